/*
 * Binds the star_bar_view layout, which holds five ImageView slots, and carries a bindable
 * reference to a StarBarView. Factories either inflate the layout or attach to an existing view,
 * and every path reaches ViewDataBinding with the same layout id. The StarBarView variable is set
 * through an abstract setter and read through a getter that returns the stored field.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.StarBarView;

public abstract class StarBarViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Bindable property for layout expressions; it is null until assigned, since the constructor
   * never sets it.
   */
  @Bindable
  protected StarBarView starBarView;

  /**
   * The five image views are matched by position, so swapping arguments would reorder the slots
   * they fill.
   */
  protected StarBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
  }

  /**
   * Abstract; the implementing subclass decides how the value is stored and how the layout reacts.
   */
  public abstract void setStarBarView(@Nullable StarBarView starBarView);

  @Nullable
  public StarBarView getStarBarView() {
    return starBarView;
  }

  @NonNull
  public static StarBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StarBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of star_bar_view for this class happens here.
    return ViewDataBinding.<StarBarViewBinding>inflateInternal(inflater, R.layout.star_bar_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StarBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StarBarViewBinding>inflateInternal(inflater, R.layout.star_bar_view, null, false, component);
  }

  public static StarBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarBarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the base bind call to this type.
    return (StarBarViewBinding)bind(component, view, R.layout.star_bar_view);
  }
}
