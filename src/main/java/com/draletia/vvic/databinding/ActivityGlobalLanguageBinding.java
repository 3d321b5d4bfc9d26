/*
 * Holds typed references to the four views of the activity_global_language layout and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in the data binding library, through inflateInternal or ViewDataBinding.bind, with
 * R.layout.activity_global_language, and that layout id decides which concrete subclass the
 * library creates. The shorter overloads only fill in DataBindingUtil.getDefaultComponent() and
 * fixed root arguments before forwarding. Callers read the view fields once a factory returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivityGlobalLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tipText;

  /**
   * Protected so that only a subclass can call it. The view arguments arrive already found in the
   * inflated tree and are stored once in the final fields, while _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected ActivityGlobalLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatarImage, RecyclerView languageList,
      TitleBar titleBar, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.languageList = languageList;
    this.titleBar = titleBar;
    this.tipText = tipText;
  }

  /**
   * Chains to the two-argument inflate, so the call ends as inflateInternal(inflater, layout,
   * null, false, defaultComponent). Nothing is attached, and with no parent the XML root's layout
   * params are not applied.
   */
  @NonNull
  public static ActivityGlobalLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGlobalLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGlobalLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_language, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityGlobalLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_language, null, false, bindingComponent);
  }

  public static ActivityGlobalLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalLanguageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityGlobalLanguageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_global_language);
  }
}
