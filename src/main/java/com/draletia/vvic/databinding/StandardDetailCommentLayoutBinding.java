package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.ClickableHorizontalScrollView;

/**
 * Views of standard_detail_comment_layout plus one layout variable, the Context.
 */
public abstract class StandardDetailCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ClickableHorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View divider;

  @Bindable
  protected Context mContext;

  /**
   * Positional arguments; firstText and secondText share a type and can be swapped without a
   * compile error.
   */
  protected StandardDetailCommentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ClickableHorizontalScrollView scrollView,
      LinearLayout contentLayout, TextView firstText, TextView secondText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
  }

  /**
   * Uses the default component; the view must be the root of an inflated
   * standard_detail_comment_layout.
   */
  public static StandardDetailCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}, which uses the DataBindingComponent returned by
   * {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  public static StandardDetailCommentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StandardDetailCommentLayoutBinding)bind(component, view, R.layout.standard_detail_comment_layout);
  }

  @NonNull
  public static StandardDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandardDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout parameters; attachToParent decides whether the root is
    // also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static StandardDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (StandardDetailCommentLayoutBinding)inflateInternal(inflater, R.layout.standard_detail_comment_layout, parent, attachToParent, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}, which uses the
   * DataBindingComponent returned by {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static StandardDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StandardDetailCommentLayoutBinding)inflateInternal(inflater, R.layout.standard_detail_comment_layout, null, false, component);
  }

  @Nullable
  public Context getContext() {
    // Null until a context has been set.
    return mContext;
  }

  /**
   * Implemented by the concrete subclass; the argument may be null.
   */
  public abstract void setContext(@Nullable Context context);
}
