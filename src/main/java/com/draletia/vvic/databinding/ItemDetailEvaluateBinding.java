/*
 * Typed access to the item_detail_evaluate layout: an image, a StarBarView, and content and time
 * TextViews. Static bind wraps an already inflated root, and inflate creates a new one. Both go
 * through ViewDataBinding with this layout id and cast the result. The overloads without a
 * component supply DataBindingUtil's default component and call the deprecated ones.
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

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.StarBarView;

public abstract class ItemDetailEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final StarBarView ratingBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  /**
   * Each view argument goes into the final field of the same position, so the subclass's argument
   * order decides the mapping.
   */
  protected ItemDetailEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView image, StarBarView ratingBar, TextView contentText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ratingBar = ratingBar;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  public static ItemDetailEvaluateBinding bind(@NonNull View view) {
    // The view must be the root of item_detail_evaluate, because the result is cast to this class.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailEvaluateBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemDetailEvaluateBinding)bind(component, view, R.layout.item_detail_evaluate);
  }

  @NonNull
  public static ItemDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToParent false: the returned root is detached.
    return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // The container provides layout params; attachToParent decides whether the root is added to
    // it.
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailEvaluateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, which is then
    // cast.
    return (ItemDetailEvaluateBinding)inflateInternal(inflater, R.layout.item_detail_evaluate, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemDetailEvaluateBinding inflateWithComponentNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemDetailEvaluateBinding)inflateInternal(inflater, R.layout.item_detail_evaluate, null, false, component);
  }
}
