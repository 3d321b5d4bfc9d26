/*
 * Holds typed references to an ImageView, a CustomSizeImageView and a TextView from
 * activity_awake_screen_ad_layout, and offers static ways to inflate that layout or attach to a
 * view already built from it. Each short factory passes DataBindingUtil.getDefaultComponent() to a
 * deprecated overload that takes an explicit component. Only those overloads use the layout id:
 * they call ViewDataBinding's inflateInternal or bind and cast the result to this type. The class
 * is abstract, so the object returned is a concrete subclass, and its three views are handed to
 * the constructor once and never reassigned.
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

public abstract class ActivityAwakeScreenAdBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CustomSizeImageView customImageView;

    @NonNull
    public final TextView textView;

    /**
     * Java requires the super call first, so ViewDataBinding receives the root and localFieldCount
     * before the final view fields are set; these fields are assigned nowhere else.
     */
    protected ActivityAwakeScreenAdBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView, CustomSizeImageView customImageView, TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.customImageView = customImageView;
        this.textView = textView;
    }

    @NonNull
    public static ActivityAwakeScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the root comes back detached
        // and its layout parameters are not resolved against any parent; the caller must place the
        // view itself.
        return inflateNoAutoBind(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view that was already inflated from activity_awake_screen_ad_layout instead of
     * creating one, using the same default component as the inflate variants.
     */
    public static ActivityAwakeScreenAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAwakeScreenAdBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityAwakeScreenAdBinding) bind(component, view, R.layout.activity_awake_screen_ad_layout);
    }
    @NonNull
    public static ActivityAwakeScreenAdBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAwakeScreenAdBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityAwakeScreenAdBinding) inflateInternal(inflater, R.layout.activity_awake_screen_ad_layout,
            parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static ActivityAwakeScreenAdBinding inflateNoAutoBind(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAwakeScreenAdBinding) inflateInternal(inflater, R.layout.activity_awake_screen_ad_layout,
            null, false, component);
    }
}
