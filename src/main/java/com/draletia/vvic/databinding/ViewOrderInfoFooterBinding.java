/*
 * Gives typed access to the views of the view_order_info_footer_layout layout: a constraint
 * layout, a list, three linear layouts, two icons and twelve text views. Instances come from
 * inflate, which builds the layout, or from bind, which wraps an existing root. Both end in
 * ViewDataBinding with this layout id and, unless a component is given, DataBindingUtil's default
 * component. Every view field is final and is set only in the constructor, so it refers to the
 * same view for the whole life of the binding.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ViewOrderInfoFooterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final RecyclerView list;
    /**
     * A LinearLayout named root. The binding's overall root view is the separate _root argument,
     * which super keeps and getRoot() returns.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView payText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView shippingText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    /**
     * Parameters are grouped by view type (constraint layout, images, linear layouts, list, text
     * views), while the fields are declared in another order. Each argument is still stored in the
     * field of the same name.
     */
    protected ViewOrderInfoFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout footerLayout, ImageView leftIcon, ImageView rightIcon, LinearLayout root, LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView list, TextView totalText, TextView timeText, TextView payText, TextView couponText, TextView shippingText, TextView feeText, TextView pointsText, TextView remarkText, TextView priceText, TextView actionText, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.list = list;
        this.root = root;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.totalText = totalText;
        this.timeText = timeText;
        this.payText = payText;
        this.couponText = couponText;
        this.shippingText = shippingText;
        this.feeText = feeText;
        this.pointsText = pointsText;
        this.remarkText = remarkText;
        this.priceText = priceText;
        this.actionText = actionText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    public static ViewOrderInfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal through the component overload with a null parent and
        // attachToRoot false, leaving attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderInfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewOrderInfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only supplies layout parameters; with true, the
        // inflated views are added to root.
        return (ViewOrderInfoFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_order_info_footer_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewOrderInfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewOrderInfoFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_order_info_footer_layout, null, false, component);
    }

    public static ViewOrderInfoFooterBinding bind(@NonNull View view) {
        // Requires a view already inflated from view_order_info_footer_layout, since that layout
        // id decides which binding is built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewOrderInfoFooterBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ViewOrderInfoFooterBinding) ViewDataBinding.bind(component, view, R.layout.view_order_info_footer_layout);
    }
}
