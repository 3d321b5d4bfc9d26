/*
 * Binds the views of the stall_home_filter_layout layout, which include two EditTexts, three
 * NewStyleFilterSpamLayout filters and two TextViews. It also carries one bindable Context
 * variable. Instances come from static factories that inflate R.layout.stall_home_filter_layout or
 * bind an existing view, with the default binding component filled in when none is passed. After
 * creation, setContext supplies the variable and getContext reads it back. Storing that value is
 * left to the concrete subclass the library creates.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

public abstract class StallHomeFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText minPriceEdit;

  @NonNull
  public final EditText maxPriceEdit;

  @NonNull
  public final NewStyleFilterSpamLayout brandFilter;

  @NonNull
  public final NewStyleFilterSpamLayout styleFilter;

  @NonNull
  public final NewStyleFilterSpamLayout sizeFilter;

  @NonNull
  public final TextView resetView;

  @NonNull
  public final TextView confirmView;

  @Bindable
  protected Context mContext;

  /**
   * Receives the seven views in field order and stores each once. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected StallHomeFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText minPriceEdit, EditText maxPriceEdit, NewStyleFilterSpamLayout brandFilter,
      NewStyleFilterSpamLayout styleFilter, NewStyleFilterSpamLayout sizeFilter,
      TextView resetView, TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minPriceEdit = minPriceEdit;
    this.maxPriceEdit = maxPriceEdit;
    this.brandFilter = brandFilter;
    this.styleFilter = styleFilter;
    this.sizeFilter = sizeFilter;
    this.resetView = resetView;
    this.confirmView = confirmView;
  }

  /**
   * Forwards with the default component, ending in inflateInternal with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static StallHomeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StallHomeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StallHomeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.stall_home_filter_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static StallHomeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.stall_home_filter_layout, null, false, bindingComponent);
  }

  /**
   * Uses the default component. The view must come from stall_home_filter_layout for the cast in
   * the two-argument bind to hold.
   */
  public static StallHomeFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StallHomeFilterLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (StallHomeFilterLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.stall_home_filter_layout);
  }

  /**
   * Returns mContext as stored, which is null before setContext has put a value there.
   */
  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Abstract, so storing the Context and scheduling any rebinding happen in the library's concrete
   * subclass rather than here.
   */
  public abstract void setContext(@Nullable Context context);
}
