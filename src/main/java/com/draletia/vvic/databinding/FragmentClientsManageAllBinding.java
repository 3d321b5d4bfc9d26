/*
 * Exposes the views of fragment_clients_manage_all and one bindable variable, mHandler, which
 * holds a ClientsManageAllFragment. The constructor fills twelve final view fields once.
 * setHandler is abstract, so storing the handler and refreshing the expressions that use it is
 * left to a concrete subclass, while getHandler just reads the field. Static bind and inflate are
 * the ways to obtain an instance, each ending in a library call keyed by
 * R.layout.fragment_clients_manage_all, with DataBindingUtil.getDefaultComponent() used when no
 * component is passed.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.fragment.ClientsManageAllFragment;

/**
 * Holds the views of fragment_clients_manage_all plus one layout variable, handler, of type
 * ClientsManageAllFragment.
 */
public abstract class FragmentClientsManageAllBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final PullToRefreshRecyclerView refreshList;

  @NonNull
  public final TextView tabAllText;

  @NonNull
  public final TextView tabNewText;

  @NonNull
  public final TextView tabHotText;

  @NonNull
  public final TextView tabOtherText;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @Bindable
  protected ClientsManageAllFragment mHandler;

  /**
   * contentLayout and emptyLayout are both ConstraintLayout, and the four tab text views are all
   * TextView, so passing them out of order compiles but binds the wrong views. The order here is
   * not the field order.
   */
  protected FragmentClientsManageAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout emptyLayout,
      EditText searchInput, RelativeLayout searchLayout, ImageView clearIcon, ImageView filterIcon,
      PullToRefreshRecyclerView refreshList, TextView tabAllText, TextView tabNewText,
      TextView tabHotText, TextView tabOtherText, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.clearIcon = clearIcon;
    this.filterIcon = filterIcon;
    this.refreshList = refreshList;
    this.tabAllText = tabAllText;
    this.tabNewText = tabNewText;
    this.tabHotText = tabHotText;
    this.tabOtherText = tabOtherText;
    this.stateView = stateView;
  }

  public abstract void setHandler(@Nullable ClientsManageAllFragment handler);

  /**
   * Returns the field directly, so the result is null until mHandler has been assigned.
   */
  @Nullable
  public ClientsManageAllFragment getHandler() {
    return mHandler;
  }

  public static FragmentClientsManageAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientsManageAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClientsManageAllBinding)bind(component, view, R.layout.fragment_clients_manage_all);
  }

  @NonNull
  public static FragmentClientsManageAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClientsManageAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClientsManageAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentClientsManageAllBinding)inflateInternal(inflater, R.layout.fragment_clients_manage_all, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentClientsManageAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToParent mean the root comes back detached from any view
    // group.
    return (FragmentClientsManageAllBinding)inflateInternal(inflater, R.layout.fragment_clients_manage_all, null, false, component);
  }
}
