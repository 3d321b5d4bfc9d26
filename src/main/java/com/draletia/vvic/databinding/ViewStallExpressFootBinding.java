/*
 * Holds final references to the four views of the view_stall_express_foot layout: a LinearLayout,
 * a RecyclerView and two TextViews. Static factories inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and there are no bindable variables.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class ViewStallExpressFootBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView expressRecycler;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView feeText;

    /**
     * Stores the views in argument order. totalText and feeText share a type, so swapping those
     * two arguments compiles but exchanges the views.
     */
    protected ViewStallExpressFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout footerLayout, RecyclerView expressRecycler, TextView totalText, TextView feeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.expressRecycler = expressRecycler;
        this.totalText = totalText;
        this.feeText = feeText;
    }

  @NonNull
  public static ViewStallExpressFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent view, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStallExpressFootBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout parameters, and attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStallExpressFootBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStallExpressFootBinding>inflateInternal(inflater, R.layout.view_stall_express_foot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStallExpressFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result stays detached.
    return ViewDataBinding.<ViewStallExpressFootBinding>inflateInternal(inflater, R.layout.view_stall_express_foot, null, false, component);
  }

  public static ViewStallExpressFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStallExpressFootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an inflated view_stall_express_foot layout.
    return (ViewStallExpressFootBinding)bind(component, view, R.layout.view_stall_express_foot);
  }
}
