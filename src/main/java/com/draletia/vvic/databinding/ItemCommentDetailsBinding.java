/*
 * Exposes the widgets of the item_comment_details_layout layout as final fields: a card root, a
 * square image, a nested RecyclerView, a star bar, nine text views and a divider. Instances come
 * only from the static factories. The inflate overloads create a new view tree, while the bind
 * overloads attach to an existing one. Every overload without a component argument looks up
 * DataBindingUtil's default component and delegates, so the layout id appears only in the two
 * inflateInternal calls and the one bind call.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.StarBarView;

/**
 * All fields are assigned once in the constructor and never change, so a holder can cache this
 * object for the lifetime of its view.
 */
public abstract class ItemCommentDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final SquareImageView squareImage;
    /**
     * This nested list is a separate RecyclerView; its adapter and layout manager are not set
     * here.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StarBarView starBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView tagText;
    /**
     * Filled from the constructor's detailText argument, not from a parameter named itemNameText.
     */
    @NonNull
    public final TextView itemNameText;
    @NonNull
    public final View divider;

    /**
     * Arguments are positional. The fourteenth view argument, detailText, is stored in
     * itemNameText, so a subclass must pass the views in this order.
     */
    protected ItemCommentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CardView cardRoot, SquareImageView squareImage,
                                        RecyclerView recyclerView, StarBarView starBar, TextView titleText,
                                        TextView contentText, TextView timeText, TextView nameText,
                                        TextView countText, TextView priceText, TextView statusText,
                                        TextView tagText, TextView detailText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.squareImage = squareImage;
        this.recyclerView = recyclerView;
        this.starBar = starBar;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.countText = countText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.tagText = tagText;
        // This is the one place where the parameter name and the field name differ.
        this.itemNameText = detailText;
        this.divider = divider;
    }

    @NonNull
    public static ItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Returns a detached tree; the caller attaches the root, for example as a card inside a
        // list.
        return (ItemCommentDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_details_layout, null, false, component);
    }

    @NonNull
    public static ItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Typical use is an adapter's onCreateViewHolder, with the list as root and attachToRoot
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        return (ItemCommentDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_details_layout, root, attachToRoot, component);
    }

    public static ItemCommentDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // A view from a different layout makes the cast throw ClassCastException.
        return (ItemCommentDetailsBinding)bind(component, view, R.layout.item_comment_details_layout);
    }
}
