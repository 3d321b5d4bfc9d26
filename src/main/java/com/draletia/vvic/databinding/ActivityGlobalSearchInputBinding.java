/*
 * Gives typed access to the views of the activity_global_search_input layout and to one bindable
 * GlobalSearchInputActivity variable. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload wraps a view already
 * inflated from it; overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass passes the views into the constructor and implements setActivity.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.vvicFoldLayout.VVICFoldLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalSearchInputActivity;

public abstract class ActivityGlobalSearchInputBinding extends ViewDataBinding {
  /**
   * Backing value for the layout's activity variable; getActivity returns whatever setActivity
   * last stored, or null before any call.
   */
  @Bindable
  protected GlobalSearchInputActivity activity;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final VVICFoldLayout foldLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected ActivityGlobalSearchInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchEdit, VVICFoldLayout foldLayout, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, LinearLayout linearLayout, TitleBar titleBar,
      TextView firstText, TextView secondText) {
    // _localFieldCount tells the base class how many observable local fields it tracks for
    // rebinding; the view references after it are stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.foldLayout = foldLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.linearLayout = linearLayout;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Abstract, so each concrete binding decides how storing the activity updates the layout; null
   * is accepted.
   */
  public abstract void setActivity(@Nullable GlobalSearchInputActivity activity);

  @Nullable
  public GlobalSearchInputActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityGlobalSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null root and attachToRoot false, so the
    // caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGlobalSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGlobalSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters when it is non-null.
    return ViewDataBinding.<ActivityGlobalSearchInputBinding>inflateInternal(inflater, R.layout.activity_global_search_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGlobalSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGlobalSearchInputBinding>inflateInternal(inflater, R.layout.activity_global_search_input, null, false, component);
  }

  public static ActivityGlobalSearchInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalSearchInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it; the view must come
    // from activity_global_search_input for this type to match.
    return (ActivityGlobalSearchInputBinding)bind(component, view, R.layout.activity_global_search_input);
  }
}
