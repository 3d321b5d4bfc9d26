/*
 * Base binding for a recommend divider layout with a single title view. The static bind and
 * inflate methods resolve it through the data binding library by the item_recommend_divide_layout
 * id, using the default component when none is passed, and cast the result to this type.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.draletia.vvic.R;

public abstract class RecommendDivideBinding extends ViewDataBinding {
  @NonNull
  public final TextView recommendTitle;

  /**
   * The title field is final and set once here, so it always refers to the view passed in.
   */
  protected RecommendDivideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendTitle = recommendTitle;
  }

  /**
   * Binds an existing view of this layout rather than inflating a new one.
   */
  public static RecommendDivideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendDivideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecommendDivideBinding)bind(component, view, R.layout.item_recommend_divide_layout);
  }

  @NonNull
  public static RecommendDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static RecommendDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecommendDivideBinding)inflateInternal(inflater, R.layout.item_recommend_divide_layout, root, attachToRoot, component);
  }

  /**
   * A null parent and false give a detached view with no parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static RecommendDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecommendDivideBinding)inflateInternal(inflater, R.layout.item_recommend_divide_layout, null, false, component);
  }
}
