/*
 * Holds typed references to the views of the activity_cancel_order_result layout, so callers reach
 * them without looking each one up. Every static factory ends in one of two library calls: the
 * bind overloads end in ViewDataBinding's bind with this layout id, and the inflate overloads end
 * in inflateInternal with the same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, so the choice of
 * component is made in one place. The returned instance is cast to this abstract type, which works
 * because the library returns the binding registered for this layout id.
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

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivityCancelOrderResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView actionText1;

  @NonNull
  public final TextView actionText2;

  @NonNull
  public final TextView actionText3;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Arguments arrive by position in this order, which differs from the field declaration order:
   * rootLayout is second here but declared last. A caller must follow this parameter list, not the
   * field list, or same-typed views land in the wrong fields without a compile error.
   */
  protected ActivityCancelOrderResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, LinearLayout rootLayout,
      TextView messageText, TextView detailText, TitleBar titleBar, TextView actionText1,
      TextView actionText2, TextView actionText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.detailText = detailText;
    this.titleBar = titleBar;
    this.actionText1 = actionText1;
    this.actionText2 = actionText2;
    this.actionText3 = actionText3;
  }

  public static ActivityCancelOrderResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelOrderResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCancelOrderResultBinding)bind(component, view, R.layout.activity_cancel_order_result);
  }

  @NonNull
  public static ActivityCancelOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancelOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityCancelOrderResultBinding)inflateInternal(inflater, R.layout.activity_cancel_order_result, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCancelOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached, and layout_ attributes on
    // the root are not resolved against any parent.
    return (ActivityCancelOrderResultBinding)inflateInternal(inflater, R.layout.activity_cancel_order_result, null, false, component);
  }
}
