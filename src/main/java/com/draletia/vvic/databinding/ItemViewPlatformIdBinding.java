/*
 * Exposes the two TextViews of the item_view_platform_id layout as firstTextView and
 * secondTextView, and builds the binding by inflating that layout or by binding a view already
 * inflated from it. The single-argument bind and the one- and three-argument inflate fall back to
 * DataBindingUtil's default component, then reach ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout's id, and the result is cast to this type.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ItemViewPlatformIdBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    protected ItemViewPlatformIdBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        // Arguments are positional and both are TextViews: the first becomes firstTextView and the
        // second secondTextView, and exchanging them still compiles but swaps which view each
        // field names.
        super(obj, view, i);
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    public static ItemViewPlatformIdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewPlatformIdBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemViewPlatformIdBinding) ViewDataBinding.bind(obj, view, R.layout.item_view_platform_id);
    }

    @NonNull
    public static ItemViewPlatformIdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewPlatformIdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemViewPlatformIdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemViewPlatformIdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_platform_id, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemViewPlatformIdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent the root comes back detached and without parent-derived layout
        // params, so the caller must add it to a container itself.
        return (ItemViewPlatformIdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_platform_id, null, false, obj);
    }
}
