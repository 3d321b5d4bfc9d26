/*
 * Binds the item_apply_for_after_progress layout, holding a start and an end TextView and two
 * plain View lines, a left one and a right one. Static inflate methods build a new tree from the
 * layout resource and bind methods wrap an existing one, with the convenience overloads adding
 * DataBindingUtil.getDefaultComponent() before calling the deprecated component-taking forms.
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

public abstract class ItemApplyForAfterProgressBinding extends ViewDataBinding {
  /**
   * Both lines are typed as plain View, so only View methods such as visibility or background
   * changes apply without a cast.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView endText;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView startText;

  /**
   * Views are passed in start, end, left, right order and stored by name.
   */
  protected ItemApplyForAfterProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView startText, TextView endText, View leftLine, View rightLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startText = startText;
    this.endText = endText;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
  }

  @NonNull
  public static ItemApplyForAfterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemApplyForAfterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only provides layout parameters, which matters when
    // the item is measured inside a list parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplyForAfterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if this layout id maps to any other binding class.
    return ((ItemApplyForAfterProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_apply_for_after_progress, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ItemApplyForAfterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ItemApplyForAfterProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_apply_for_after_progress, null, false, component));
  }

  public static ItemApplyForAfterProgressBinding bind(@NonNull View view) {
    // Binds an existing tree of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplyForAfterProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Component first, then view and layout id.
    return ((ItemApplyForAfterProgressBinding)ViewDataBinding.bind(component, view, R.layout.item_apply_for_after_progress));
  }
}
