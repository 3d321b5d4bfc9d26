/*
 * Declares the typed binding for the item_industrial_tow_goode layout, which exposes a single
 * TextView. Each factory without a component argument uses DataBindingUtil's default component and
 * delegates to a deprecated variant. Those variants inflate the layout, or bind an existing view,
 * through ViewDataBinding with this layout id.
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

public abstract class IndustrialTowGoodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * The view passed as theEnd becomes the public textView. imageCount goes to the superclass as
     * its third argument.
     */
    protected IndustrialTowGoodeBinding(Object component, View rootView, int imageCount, TextView theEnd) {
        super(component, rootView, imageCount);
        this.textView = theEnd;
    }

    @Deprecated
    @NonNull
    public static IndustrialTowGoodeBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object viewGroup) {

        // Inflates with a null parent and attachToParent false, so the caller must add the
        // returned root to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_industrial_tow_goode, null, false, viewGroup);
    }

    @Deprecated
    @NonNull
    public static IndustrialTowGoodeBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup view,
            boolean z,
            @Nullable Object component) {

        // With z true the root is attached to view. With z false, view only provides layout params
        // and the caller still owns attaching the root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_industrial_tow_goode, view, z, component);
    }

    @NonNull
    public static IndustrialTowGoodeBinding inflate(@NonNull LayoutInflater inflater) {

        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndustrialTowGoodeBinding inflateWithRoot(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup view,
            boolean z) {

        return inflateWithRootAndComponent(inflater, view, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IndustrialTowGoodeBinding bindWithComponent(
            @NonNull View view,
            @Nullable Object component) {

        // The cast holds only for a view inflated from item_industrial_tow_goode, since
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (IndustrialTowGoodeBinding) ViewDataBinding.bind(component, view, R.layout.item_industrial_tow_goode);
    }

    public static IndustrialTowGoodeBinding bind(@NonNull View view) {

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
