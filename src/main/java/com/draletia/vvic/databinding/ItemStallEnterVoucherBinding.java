/*
 * Binds the item_stall_enter_voucher layout and exposes a plain image view and a shaped avatar
 * image. The four inflate overloads reduce to two calls of ViewDataBinding.inflateInternal, one
 * with a parent from the caller and one with no parent. The two bind overloads reduce to one call
 * of ViewDataBinding.bind. Overloads without a component argument pass DataBindingUtil's default.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;

public abstract class ItemStallEnterVoucherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * Each view reference is assigned once here, from the arguments the subclass found in the
     * layout.
     */
    protected ItemStallEnterVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView imageView, ShapeableImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.avatarImage = avatarImage;
    }

    @Deprecated
    @NonNull
    public static ItemStallEnterVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStallEnterVoucherBinding>inflateInternal(inflater, R.layout.item_stall_enter_voucher, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemStallEnterVoucherBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root, so the caller must add it
        // to a container itself.
        return ViewDataBinding.<ItemStallEnterVoucherBinding>inflateInternal(inflater, R.layout.item_stall_enter_voucher, null, false, component);
    }

    @NonNull
    public static ItemStallEnterVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload above, not the four-argument one, so no parent is
        // used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStallEnterVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStallEnterVoucherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStallEnterVoucherBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for that view. The cast expects a view inflated from this layout.
        return (ItemStallEnterVoucherBinding) ViewDataBinding.bind(component, view, R.layout.item_stall_enter_voucher);
    }
}
