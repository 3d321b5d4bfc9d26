/*
 * Wraps the global_favorites_header_view layout and exposes one view, layoutContent, a
 * LinearLayout. Static factories inflate the layout, with or without a parent, or bind to a view
 * already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class GlobalFavoritesHeaderViewBinding extends ViewDataBinding {
  /**
   * The only view field. Callers add or read the header's content through this LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Stores the single LinearLayout after the base constructor has taken the component, root and
   * local field count.
   */
  protected GlobalFavoritesHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static GlobalFavoritesHeaderViewBinding inflateView(@NonNull LayoutInflater inflater) {
    // Default component, no parent and no attaching.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlobalFavoritesHeaderViewBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot are forwarded as given.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GlobalFavoritesHeaderViewBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<GlobalFavoritesHeaderViewBinding>inflateInternal(inflater, R.layout.global_favorites_header_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GlobalFavoritesHeaderViewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root fixed to null and attachToRoot fixed to false, so the result is unattached.
    return ViewDataBinding.<GlobalFavoritesHeaderViewBinding>inflateInternal(inflater, R.layout.global_favorites_header_view, null, false, component);
  }

  public static GlobalFavoritesHeaderViewBinding bindView(@NonNull View view) {
    // The return is not annotated @NonNull, unlike the inflate factories.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalFavoritesHeaderViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Resolves and casts the binding for global_favorites_header_view; the view should come from
    // that layout.
    return (GlobalFavoritesHeaderViewBinding)bind(component, view, R.layout.global_favorites_header_view);
  }
}
