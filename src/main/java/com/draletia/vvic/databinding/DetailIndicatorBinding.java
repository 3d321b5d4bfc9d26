/*
 * Typed holder for the views of dialog_detail_indicator_layout. It holds a close icon, three
 * RecyclerViews, five tab TextViews and a divider, all as public final fields, and it has no
 * bindable variables. The inflate overloads create fresh views, and the bind overloads wrap an
 * existing view tree. Every path funnels into inflateInternal or the base bind helper with the
 * same layout id. Nothing here links a tab to a list, so any such pairing must be done by the
 * caller.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class DetailIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  /**
   * The five tabs are separate fields rather than an array, so code that walks over them has to
   * name each one.
   */
  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final TextView tabThree;

  @NonNull
  public final TextView tabFour;

  @NonNull
  public final TextView tabFive;

  @NonNull
  public final View divider;

  /**
   * Each argument lands in the field of the same name, and the order must match the declaration or
   * same-typed views get swapped silently.
   */
  protected DetailIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
      TextView tabOne, TextView tabTwo, TextView tabThree, TextView tabFour, TextView tabFive,
      View divider) {
    // The super call comes first and passes _localFieldCount through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
    this.divider = divider;
  }

  @NonNull
  public static DetailIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, which is null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield an unattached root without parent-derived layout params, which
    // the caller must add to a container.
    return (DetailIndicatorBinding)inflateInternal(inflater, R.layout.dialog_detail_indicator_layout, null, false, component);
  }

  @NonNull
  public static DetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // True attaches the result to root immediately, while false uses root only for layout params.
    // The layout id appears only in the deprecated overloads.
    return (DetailIndicatorBinding)inflateInternal(inflater, R.layout.dialog_detail_indicator_layout, root, attachToRoot, component);
  }

  public static DetailIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DetailIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this type only for a view inflated from dialog_detail_indicator_layout, because the
    // cast depends on it.
    return (DetailIndicatorBinding)bind(component, view, R.layout.dialog_detail_indicator_layout);
  }
}
