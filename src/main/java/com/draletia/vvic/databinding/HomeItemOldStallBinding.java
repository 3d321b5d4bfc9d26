/*
 * Holds the typed view references for the home_item_old_stall layout: one size-adjustable image,
 * three image views and three text views. Its static methods are the only ways shown to obtain an
 * instance. Each inflate overload builds a new view tree from the layout, and each bind overload
 * attaches to a view tree that was already inflated. The overloads without a component argument
 * pass DataBindingUtil's default component into the overloads that take one, so every path ends in
 * a single inflateInternal or bind call.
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

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;

/**
 * Abstract, so the concrete subclass is what inflateInternal or bind actually returns; callers
 * only see this type after the cast.
 */
public abstract class HomeItemOldStallBinding extends ViewDataBinding {
    @NonNull
    public final CustomSizeImageView sizeImage;
    @NonNull
    public final ImageView stallImage;
    @NonNull
    public final ImageView stallIcon;
    @NonNull
    public final ImageView stallBadge;
    @NonNull
    public final TextView stallTitle;
    @NonNull
    public final TextView stallPrice;
    @NonNull
    public final TextView stallCount;

    /**
     * The view arguments are stored in parameter order, so the subclass must pass them in this
     * exact sequence or the fields will point at the wrong widgets.
     */
    protected HomeItemOldStallBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CustomSizeImageView sizeImage, ImageView stallImage, ImageView stallIcon,
                                      ImageView stallBadge, TextView stallTitle, TextView stallPrice,
                                      TextView stallCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sizeImage = sizeImage;
        this.stallImage = stallImage;
        this.stallIcon = stallIcon;
        this.stallBadge = stallBadge;
        this.stallTitle = stallTitle;
        this.stallPrice = stallPrice;
        this.stallCount = stallCount;
    }

    /**
     * The new tree has no parent and is not attached, so layout params from a parent are not
     * applied.
     */
    @NonNull
    public static HomeItemOldStallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemOldStallBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // The cast throws ClassCastException if the layout resolves to a binding of another type.
        return (HomeItemOldStallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_old_stall, null, false, component);
    }

    @NonNull
    public static HomeItemOldStallBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemOldStallBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return (HomeItemOldStallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_old_stall, root, attachToRoot, component);
    }

    /**
     * Use this when the view was inflated elsewhere, for example by a RecyclerView adapter, and
     * only the references are needed.
     */
    public static HomeItemOldStallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemOldStallBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this view against home_item_old_stall and casts the result; a
        // view from another layout makes the cast fail.
        return (HomeItemOldStallBinding)bind(component, view, R.layout.home_item_old_stall);
    }
}
