/*
 * Exposes two image views, two text views and a plain separator View from
 * item_new_user_bible_layout, with static factories that inflate the layout or bind an existing
 * view. The overloads without a component supply DataBindingUtil's default component and route to
 * the deprecated overloads, which pass the layout id to inflateInternal or bind.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class ItemNewUserBibleLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * Typed as View, so only base View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Only a subclass can call this, handing in the views in parameter order; swapping two arguments
   * of the same type would silently swap the fields.
   */
  protected ItemNewUserBibleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewFirst, ImageView imageViewSecond,
      TextView textViewFirst, TextView textViewSecond, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.separator = separator;
  }

  @NonNull
  public static ItemNewUserBibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root provides layout parameters only and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewUserBibleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewUserBibleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewUserBibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewUserBibleLayoutBinding>inflateInternal(inflater, R.layout.item_new_user_bible_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewUserBibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewUserBibleLayoutBinding>inflateInternal(inflater, R.layout.item_new_user_bible_layout, null, false, component);
  }

  @Deprecated
  public static ItemNewUserBibleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding returned by bind; the layout id decides which binding is
    // built.
    return (ItemNewUserBibleLayoutBinding)bind(component, view, R.layout.item_new_user_bible_layout);
  }
}
