/*
 * Gives typed access to the views of the item_vvic_order_layout layout: a constraint root with
 * nested frame and linear sections, many text views, a recycler list, a square image and a star
 * rating bar. Subclasses find these views and hand them to the protected constructor, which stores
 * each one in a final field. The static inflate overloads fill in missing arguments with no parent
 * or the default component and converge on ViewDataBinding.inflateInternal. bind wraps a view that
 * is already inflated, through ViewDataBinding.bind. Callers read the fields directly after
 * creation.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.StarBarView;

/**
 * Abstract, so a concrete subclass carries the binding logic. Nothing in this class sets the
 * contents of any view.
 */
public abstract class ItemVvicOrderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout orderInfoLayout;
    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final TextView orderTimeText;
    @NonNull
    public final TextView orderStatusText;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView addToCartButton;
    @NonNull
    public final TextView goodsSpecText;
    @NonNull
    public final TextView goodsPriceText;
    @NonNull
    public final TextView goodsCountText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    public final SquareImageView goodsImage;
    @NonNull
    public final StarBarView ratingBar;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final TextView receiverText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView freightText;
    @NonNull
    public final TextView payText;
    @NonNull
    public final TextView refundText;
    @NonNull
    public final TextView trackText;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final TextView extraText;

    protected ItemVvicOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout rootLayout, FrameLayout contentFrame, ImageView statusIcon,
                                         LinearLayout orderInfoLayout, LinearLayout goodsLayout, LinearLayout priceLayout,
                                         LinearLayout actionLayout, LinearLayout footerLayout, TextView orderNoText,
                                         TextView orderTimeText, TextView orderStatusText, TextView shopNameText,
                                         TextView goodsNameText, TextView goodsSpecText, TextView goodsPriceText,
                                         TextView goodsCountText, TextView totalText, RecyclerView goodsList,
                                         SquareImageView goodsImage, StarBarView ratingBar, TextView commentText,
                                         TextView deliveryText, TextView receiverText, TextView addressText,
                                         TextView phoneText, TextView remarkText, TextView couponText,
                                         TextView discountText, TextView freightText, TextView payText,
                                         TextView refundText, TextView trackText, TextView helpText,
                                         TextView extraText) {
        // Must run first so the base class knows the root view and the number of local observable
        // fields before any field is used.
        super(_bindingComponent, _root, _localFieldCount);
        // These assignments are the only writes to the final fields, so the references cannot
        // change after construction.
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.statusIcon = statusIcon;
        this.orderInfoLayout = orderInfoLayout;
        this.goodsLayout = goodsLayout;
        this.priceLayout = priceLayout;
        this.actionLayout = actionLayout;
        this.footerLayout = footerLayout;
        this.orderNoText = orderNoText;
        this.orderTimeText = orderTimeText;
        this.orderStatusText = orderStatusText;
        this.shopNameText = shopNameText;
        this.addToCartButton = goodsNameText;
        this.goodsSpecText = goodsSpecText;
        this.goodsPriceText = goodsPriceText;
        this.goodsCountText = goodsCountText;
        this.totalText = totalText;
        this.goodsList = goodsList;
        this.goodsImage = goodsImage;
        this.ratingBar = ratingBar;
        this.commentText = commentText;
        this.deliveryText = deliveryText;
        this.receiverText = receiverText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.remarkText = remarkText;
        this.couponText = couponText;
        this.discountText = discountText;
        this.freightText = freightText;
        this.payText = payText;
        this.refundText = refundText;
        this.trackText = trackText;
        this.helpText = helpText;
        this.extraText = extraText;
    }

    @NonNull
    public static ItemVvicOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and the default component, which is the same as calling inflateInternal
        // with null, false and DataBindingUtil's default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVvicOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // With attachToRoot true, the inflater adds the root to the parent. With false, the parent
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVvicOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // All inflation of this binding goes through here or through the next overload. The layout
        // id ties the call to the subclass for this layout.
        return ViewDataBinding.<ItemVvicOrderLayoutBinding>inflateInternal(inflater, R.layout.item_vvic_order_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemVvicOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above but with no parent, so the returned root lacks a parent's
        // layout parameters.
        return ViewDataBinding.<ItemVvicOrderLayoutBinding>inflateInternal(inflater, R.layout.item_vvic_order_layout, null, false, component);
    }

    public static ItemVvicOrderLayoutBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVvicOrderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from item_vvic_order_layout, because the layout id
        // picks the binding class that is returned.
        return (ItemVvicOrderLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_vvic_order_layout);
    }
}
