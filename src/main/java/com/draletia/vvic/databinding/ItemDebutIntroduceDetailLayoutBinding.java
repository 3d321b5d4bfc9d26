/*
 * Gives typed access to the three views of the item_debut_introduce_detail_layout layout: a cover
 * ImageView and title and description TextViews. The inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an existing tree through
 * ViewDataBinding.bind; each overload lacking a component passes
 * DataBindingUtil.getDefaultComponent() on to a deprecated overload that takes one.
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

import com.draletia.vvic.R;

public abstract class ItemDebutIntroduceDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive as cover, title, description and are stored by name after the base
   * constructor takes the first three.
   */
  protected ItemDebutIntroduceDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static ItemDebutIntroduceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDebutIntroduceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only lends layout parameters; true also
    // adds the result to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDebutIntroduceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the framework maps this layout to another binding
    // type.
    return ((ItemDebutIntroduceDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_debut_introduce_detail_layout, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ItemDebutIntroduceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ((ItemDebutIntroduceDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_debut_introduce_detail_layout, null, false, component));
  }

  public static ItemDebutIntroduceDetailLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDebutIntroduceDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind expects the component before the view and the layout id.
    return ((ItemDebutIntroduceDetailLayoutBinding)ViewDataBinding.bind(component, view, R.layout.item_debut_introduce_detail_layout));
  }
}
