/*
 * Holds references to the views of standard_detail_indicator_layout: a ConstraintLayout root,
 * three RecyclerViews, three TextViews and a divider View, plus one bindable Context variable. The
 * views are wired once through the constructor and stay final. The Context is read through
 * getContext and set through the abstract setContext, which a concrete subclass implements. bind
 * wraps an existing view and inflate builds a new tree; both paths go to ViewDataBinding with this
 * layout id and use DataBindingUtil.getDefaultComponent() unless a component is given.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class StandardDetailIndicatorBinding extends ViewDataBinding {
  @Bindable
  protected Context mContext;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The three RecyclerViews come first, then the three TextViews, each in first-second-third
   * order, with the divider last. Parameters of the same type are matched only by position, so
   * callers must keep this order.
   */
  protected StandardDetailIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, RecyclerView thirdRecyclerView, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.divider = divider;
  }

  /**
   * Reads the stored field directly, so the result is null while nothing has assigned mContext.
   */
  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setContext(@Nullable Context context);

  public static StandardDetailIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardDetailIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (StandardDetailIndicatorBinding)bind(component, view, R.layout.standard_detail_indicator_layout);
  }

  @NonNull
  public static StandardDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandardDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandardDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (StandardDetailIndicatorBinding)inflateInternal(inflater, R.layout.standard_detail_indicator_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static StandardDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the inflated root detached for the caller to
    // place.
    return (StandardDetailIndicatorBinding)inflateInternal(inflater, R.layout.standard_detail_indicator_layout, null, false, component);
  }
}
