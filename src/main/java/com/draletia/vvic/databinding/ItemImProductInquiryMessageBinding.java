/*
 * Typed view holder for item_im_product_inquiry_message, a message row with an avatar, name, time,
 * content text and a bubble layout. One bindable variable holds the GoodsItemEntity being shown.
 * It is stored in the field messageItem but exposed through getItem and setItem. setItem is
 * abstract, so the implementing subclass must store the value and refresh the views; getItem only
 * returns the field. Static factories inflate the layout or bind an existing view. Overloads
 * without a component argument pass DataBindingUtil's default component to deprecated overloads
 * that call ViewDataBinding with the layout id.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import app.im.customcard.GoodsItemEntity;

public abstract class ItemImProductInquiryMessageBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ConstraintLayout bubbleLayout;
    /**
     * Written by subclasses in setItem and read back through getItem.
     */
    @Bindable
    protected GoodsItemEntity messageItem;

    /**
     * Views are assigned in field order; the first two arguments go to the superclass.
     */
    protected ItemImProductInquiryMessageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView avatarImage, TextView nameText, TextView timeText,
        TextView contentText, ConstraintLayout bubbleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.bubbleLayout = bubbleLayout;
    }

    /**
     * Inflates with no parent and leaves the view detached.
     */
    @NonNull
    public static ItemImProductInquiryMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemImProductInquiryMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemImProductInquiryMessageBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_im_product_inquiry_message, null, false, component);
    }

    /**
     * attachToParent true adds the row to parent; false uses parent only for layout parameters.
     */
    @NonNull
    public static ItemImProductInquiryMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemImProductInquiryMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (ItemImProductInquiryMessageBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_im_product_inquiry_message, parent, attachToParent, component);
    }

    /**
     * The view must come from item_im_product_inquiry_message, the layout id the call below
     * passes.
     */
    public static ItemImProductInquiryMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImProductInquiryMessageBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemImProductInquiryMessageBinding) ViewDataBinding.bind(component, view, R.layout.item_im_product_inquiry_message);
    }

    /**
     * Returns messageItem, or null until setItem stores a value.
     */
    @Nullable
    public GoodsItemEntity getItem() {
        return messageItem;
    }

    /**
     * Subclasses must assign messageItem and schedule the views to refresh. Null is allowed by the
     * annotation.
     */
    public abstract void setItem(@Nullable GoodsItemEntity messageItem);
}
