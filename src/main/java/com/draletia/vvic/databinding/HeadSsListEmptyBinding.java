/*
 * Typed access to the head_ss_list_empty layout, exposing its one TextView. The static factories
 * either bind a view that is already inflated or inflate the layout, always by that layout id
 * through ViewDataBinding. The short overloads pass DataBindingUtil's default component to the
 * deprecated overloads that take a component explicitly. A concrete subclass supplies the views
 * through the protected constructor.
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

import com.draletia.vvic.R;

public abstract class HeadSsListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  protected HeadSsListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  public static HeadSsListEmptyBinding bind(@NonNull View view) {
    // The view must be the root of a head_ss_list_empty layout, because the binding returned for
    // that layout is cast to this class.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadSsListEmptyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (HeadSsListEmptyBinding)bind(component, view, R.layout.head_ss_list_empty);
  }

  @NonNull
  public static HeadSsListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a view hierarchy.
    return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadSsListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // The container supplies layout params; when attachToParent is true, the root is also added to
    // it.
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadSsListEmptyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (HeadSsListEmptyBinding)inflateInternal(inflater, R.layout.head_ss_list_empty, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HeadSsListEmptyBinding inflateWithComponentNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag match the one-argument inflate above.
    return (HeadSsListEmptyBinding)inflateInternal(inflater, R.layout.head_ss_list_empty, null, false, component);
  }
}
