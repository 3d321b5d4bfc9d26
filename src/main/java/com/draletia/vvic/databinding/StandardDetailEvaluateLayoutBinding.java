/*
 * Binds the standard_detail_evaluate_layout layout to one EvaluationVoV2Entity variable and
 * exposes its RecyclerView and three text views. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view; overloads without
 * a component use DataBindingUtil.getDefaultComponent(). A concrete subclass implements
 * setEvaluation.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.EvaluationVoV2Entity;

public abstract class StandardDetailEvaluateLayoutBinding extends ViewDataBinding {
  /**
   * Backing value for the layout's evaluation variable; null until setEvaluation stores an entity.
   */
  @Bindable
  protected EvaluationVoV2Entity evaluation;

  /**
   * Nested list; the caller must set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  protected StandardDetailEvaluateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Abstract, so the concrete binding decides how a new evaluation reaches the layout's
   * expressions; null is accepted.
   */
  public abstract void setEvaluation(@Nullable EvaluationVoV2Entity evaluation);

  @Nullable
  public EvaluationVoV2Entity getEvaluation() {
    return evaluation;
  }

  @NonNull
  public static StandardDetailEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and attachToRoot false, so the caller attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandardDetailEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StandardDetailEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<StandardDetailEvaluateLayoutBinding>inflateInternal(inflater, R.layout.standard_detail_evaluate_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StandardDetailEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StandardDetailEvaluateLayoutBinding>inflateInternal(inflater, R.layout.standard_detail_evaluate_layout, null, false, component);
  }

  public static StandardDetailEvaluateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardDetailEvaluateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the generic binding; the view must have been inflated from this layout.
    return (StandardDetailEvaluateLayoutBinding)bind(component, view, R.layout.standard_detail_evaluate_layout);
  }
}
