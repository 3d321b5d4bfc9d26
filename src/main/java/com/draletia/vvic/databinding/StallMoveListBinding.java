/*
 * Binds the activity_stall_move_list layout, which holds a title bar, a state view, a container
 * with a RecyclerView, and title and hint labels. Screen code obtains it through the static
 * inflate methods or, for a view tree that already exists, through bind. All of them reach
 * ViewDataBinding with R.layout.activity_stall_move_list, filling in DataBindingUtil's default
 * component when none is given. The binding holds no adapter or data of its own, so the caller
 * sets up recyclerList and switches stateView between the list and other states.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class StallMoveListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelHint;

  /**
   * Stores the six views in final fields after the superclass records the root, component and
   * local field count.
   */
  protected StallMoveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listLayout, RecyclerView recyclerList, VVICStateView stateView,
      TitleBar titleBar, TextView labelTitle, TextView labelHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.recyclerList = recyclerList;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.labelTitle = labelTitle;
    this.labelHint = labelHint;
  }

  @NonNull
  public static StallMoveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload: no parent, no attachment, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StallMoveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StallMoveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Setting attachToRoot to true also adds the inflated tree to root, which must then be
    // non-null.
    return ViewDataBinding.<StallMoveListBinding>inflateInternal(inflater, R.layout.activity_stall_move_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StallMoveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StallMoveListBinding>inflateInternal(inflater, R.layout.activity_stall_move_list, null, false, component);
  }

  public static StallMoveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StallMoveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_stall_move_list; the cast narrows the general binding to
    // this type.
    return (StallMoveListBinding)bind(component, view, R.layout.activity_stall_move_list);
  }
}
