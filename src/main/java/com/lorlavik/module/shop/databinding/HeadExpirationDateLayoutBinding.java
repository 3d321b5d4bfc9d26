/*
 * Holds the fifteen views of the m_shop_head_expiration_date_layout layout: one RadioGroup, two
 * RadioButtons, one EditText, two LinearLayouts and nine TextViews. It declares no bindable
 * variables and no setters, so callers only read the view fields. They get an instance from
 * inflate or bind, both of which go through ViewDataBinding with this layout id. The concrete
 * HeadExpirationDateLayoutBindingImpl finds the views and passes them to the protected
 * constructor.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.module.shop.R;

public abstract class HeadExpirationDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDaysInput;

  @NonNull
  public final LinearLayout llCommonOptions;

  /**
   * The field name differs from its source: it is filled from the llExpirationDate parameter,
   * which the subclass takes from the slot of R.id.ll_expiration_date.
   */
  @NonNull
  public final LinearLayout expirationDateLayout;

  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RadioButton rbDays;

  @NonNull
  public final RadioGroup rgDate;

  @NonNull
  public final TextView tv14Day;

  @NonNull
  public final TextView tv7Day;

  @NonNull
  public final TextView tvDateInput;

  @NonNull
  public final TextView tvDateMustTips;

  @NonNull
  public final TextView tvDaysInput;

  @NonNull
  public final TextView tvDaysMustTips;

  @NonNull
  public final TextView tvExpirationComment;

  @NonNull
  public final TextView tvExpirationDataTitle;

  @NonNull
  public final TextView tvStockHead;

  /**
   * Views arrive in parameter order, and _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected HeadExpirationDateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDaysInput, LinearLayout llCommonOptions,
      LinearLayout llExpirationDate, RadioButton rbDate, RadioButton rbDays, RadioGroup rgDate,
      TextView tv14Day, TextView tv7Day, TextView tvDateInput, TextView tvDateMustTips,
      TextView tvDaysInput, TextView tvDaysMustTips, TextView tvExpirationComment,
      TextView tvExpirationDataTitle, TextView tvStockHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDaysInput = etDaysInput;
    this.llCommonOptions = llCommonOptions;
    this.expirationDateLayout = llExpirationDate;
    this.rbDate = rbDate;
    this.rbDays = rbDays;
    this.rgDate = rgDate;
    this.tv14Day = tv14Day;
    this.tv7Day = tv7Day;
    this.tvDateInput = tvDateInput;
    this.tvDateMustTips = tvDateMustTips;
    this.tvDaysInput = tvDaysInput;
    this.tvDaysMustTips = tvDaysMustTips;
    this.tvExpirationComment = tvExpirationComment;
    this.tvExpirationDataTitle = tvExpirationDataTitle;
    this.tvStockHead = tvStockHead;
  }

  /**
   * Uses the default component, no parent, and does not attach.
   */
  @NonNull
  public static HeadExpirationDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root, following LayoutInflater rules.
   */
  @NonNull
  public static HeadExpirationDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, which uses a null parent and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static HeadExpirationDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadExpirationDateLayoutBinding>inflateInternal(inflater, R.layout.m_shop_head_expiration_date_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadExpirationDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadExpirationDateLayoutBinding>inflateInternal(inflater, R.layout.m_shop_head_expiration_date_layout, null, false, component);
  }

  /**
   * Binds views already inflated from this layout rather than inflating new ones.
   */
  public static HeadExpirationDateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadExpirationDateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns for this layout id.
    return (HeadExpirationDateLayoutBinding)bind(component, view, R.layout.m_shop_head_expiration_date_layout);
  }
}
