/*
 * Gives typed access to a PullToRefreshRecyclerView and a VVICStateView in the
 * fragment_s_s_o_product_choose layout. The inflate overloads create the tree and bind wraps an
 * existing one. The overloads without a component argument add DataBindingUtil's default component
 * and forward to the deprecated ones, which call ViewDataBinding with this layout resource.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public abstract class FragmentSsoProductChooseBinding extends ViewDataBinding {

  @NonNull
  public final PullToRefreshRecyclerView listView;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Stores the two resolved views once after the super call; their types differ, so swapped
   * arguments would not compile.
   */
  protected FragmentSsoProductChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullToRefreshRecyclerView listView, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView=listView;
    this.stateView=stateView;
  }

  @NonNull
  public static FragmentSsoProductChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSsoProductChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must place the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_s_s_o_product_choose, null, false, component);
  }

  @NonNull
  public static FragmentSsoProductChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSsoProductChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_s_s_o_product_choose, root, attachToRoot, component);
  }

  public static FragmentSsoProductChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSsoProductChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a root view inflated from this layout, since the result is cast to this
    // binding type.
    return (FragmentSsoProductChooseBinding) ViewDataBinding.bind(component, view, R.layout.fragment_s_s_o_product_choose);
  }
}
