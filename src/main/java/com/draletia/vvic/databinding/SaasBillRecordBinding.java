/*
 * Gives typed, non-null references to the views of the activity_saas_bill_record layout, among
 * them a search field with two image buttons, a pull-to-refresh record list, total and summary
 * labels and a state view. It holds no bindable data. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind with that
 * layout id, defaulting the component to DataBindingUtil.getDefaultComponent().
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class SaasBillRecordBinding extends ViewDataBinding {
  /**
   * Fields are final and set once, so each binding keeps the views it was built with for its whole
   * life.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final PullToRefreshRecyclerView recordList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Arguments map one to one onto the fields of the same name; backButton and clearButton, and
   * totalText and summaryText, share types and would swap silently if reordered.
   */
  protected SaasBillRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView backButton, ImageView clearButton, LinearLayout contentLayout,
      RelativeLayout headerLayout, PullToRefreshRecyclerView recordList, TitleBar titleBar,
      TextView totalText, TextView summaryText, VVICStateView stateView) {
    // Must come first in Java; passes the component, root and observable local field count up to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.recordList = recordList;
    this.titleBar = titleBar;
    this.totalText = totalText;
    this.summaryText = summaryText;
    this.stateView = stateView;
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static SaasBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root lends its layout params and, with attachToRoot true, receives the view; with
   * root null, attachToRoot is ignored.
   */
  @NonNull
  public static SaasBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,  boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaasBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; accepts a possibly null component and the fixed layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_saas_bill_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SaasBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_saas_bill_record, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of activity_saas_bill_record.
   */
  public static SaasBillRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaasBillRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding type that ViewDataBinding.bind returns.
    return (SaasBillRecordBinding)bind(component, view, R.layout.activity_saas_bill_record);
  }
}
