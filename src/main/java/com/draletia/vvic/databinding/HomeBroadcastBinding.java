/*
 * Declares the typed binding for the item_home_broadcast layout, which exposes one TextView. The
 * inflate and bind factories without a component argument pass DataBindingUtil's default component
 * to their deprecated counterparts. Those counterparts call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The data binding runtime resolves which concrete
 * binding class to return from that id.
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

public abstract class HomeBroadcastBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * imageCount goes unchanged to ViewDataBinding as its third argument. ViewDataBinding uses
     * that argument as the count of observed local fields.
     */
    protected HomeBroadcastBinding(Object component, View rootView, int imageCount, TextView textView) {
        super(component, rootView, imageCount);
        this.textView = textView;
    }

    @Deprecated
    @NonNull
    public static HomeBroadcastBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object viewGroup) {

        // There is no parent and attachToParent is false, so the returned root is detached. Its
        // layout params are not taken from any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_broadcast, null, false, viewGroup);
    }

    @Deprecated
    @NonNull
    public static HomeBroadcastBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup view,
            boolean z,
            @Nullable Object component) {

        // When z is true and view is non-null, the inflated root is added to view. When z is
        // false, view is only used to build layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_broadcast, view, z, component);
    }

    @NonNull
    public static HomeBroadcastBinding inflate(@NonNull LayoutInflater inflater) {

        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBroadcastBinding inflateWithRoot(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup view,
            boolean z) {

        return inflateWithRootAndComponent(inflater, view, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBroadcastBinding bindWithComponent(
            @NonNull View view,
            @Nullable Object component) {

        // The cast works only if view was inflated from item_home_broadcast, because bind resolves
        // the binding class from that layout id.
        return (HomeBroadcastBinding) ViewDataBinding.bind(component, view, R.layout.item_home_broadcast);
    }

    public static HomeBroadcastBinding bind(@NonNull View view) {

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
