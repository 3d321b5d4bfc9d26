package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

/**
 * Holds non-null references to the coupon item views. Which subclass is built is decided by the
 * layout id passed to inflateInternal and bind.
 */
public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final CardConstraintLayout couponLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final TextView useText;

  @NonNull
  public final TextView statusText;

  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectCheckBox, CardConstraintLayout couponLayout, TextView valueText,
      TextView titleText, TextView expireText, TextView conditionText, TextView useText,
      TextView statusText) {
    // _localFieldCount is the number of observed fields the subclass will track. It fixes the size
    // of the base class's listener table.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckBox = selectCheckBox;
    this.couponLayout = couponLayout;
    this.valueText = valueText;
    this.titleText = titleText;
    this.expireText = expireText;
    this.conditionText = conditionText;
    this.useText = useText;
    this.statusText = statusText;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or none if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload resolves to this layout id. All of them must change if the
    // layout is renamed.
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.item_s_o_d_f_coupon_qghy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.item_s_o_d_f_coupon_qghy, null, false, component);
  }

  public static CouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_s_o_d_f_coupon_qghy for this cast to hold.
    return (CouponItemBinding)bind(component, view, R.layout.item_s_o_d_f_coupon_qghy);
  }
}
