/*
 * Typed view holder for home_quick_entrance_item, a layout with an icon, a tip icon, a Lottie
 * animation view, two text views and a plain View. Static factories inflate the layout or bind an
 * existing view. Overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads, which call ViewDataBinding with R.layout.home_quick_entrance_item
 * and cast the result. There are no bindable variables, so callers set view content directly
 * through the public fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draletia.vvic.R;

public abstract class HomeQuickEntranceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivTipIcon;
    @NonNull
    public final LottieAnimationView lottieIcon;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View redPoint;

    /**
     * Assigns views by position, so the parameter names do not match the fields: titleText fills
     * tvTip, subtitleText fills tvName and divider fills redPoint.
     */
    protected HomeQuickEntranceItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView iconImage, ImageView ivTipIcon,
        LottieAnimationView animationView, TextView titleText, TextView subtitleText,
        View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = iconImage;
        this.ivTipIcon = ivTipIcon;
        this.lottieIcon = animationView;
        this.tvTip = titleText;
        this.tvName = subtitleText;
        this.redPoint = divider;
    }

    /**
     * Inflates without a parent and leaves the view detached.
     */
    @NonNull
    public static HomeQuickEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeQuickEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (HomeQuickEntranceItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.home_quick_entrance_item, null, false, component);
    }

    /**
     * Pass attachToParent false when a list adapter will add the view itself; true adds the root
     * to parent right away.
     */
    @NonNull
    public static HomeQuickEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeQuickEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (HomeQuickEntranceItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.home_quick_entrance_item, parent, attachToParent, component);
    }

    /**
     * Wraps a view already inflated from home_quick_entrance_item, using the default binding
     * component.
     */
    public static HomeQuickEntranceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeQuickEntranceItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (HomeQuickEntranceItemBinding) ViewDataBinding.bind(component, view, R.layout.home_quick_entrance_item);
    }
}
