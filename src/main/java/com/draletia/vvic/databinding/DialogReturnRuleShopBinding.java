/*
 * Maps the views of dialog_return_rule_shop_layout onto final fields: a CardConstraintLayout card,
 * a shop image, a title, eight numbered rule texts and two divider views. Instances come from the
 * static bind and inflate methods, since the class is abstract and its constructor protected. Each
 * path ends in one library call keyed by R.layout.dialog_return_rule_shop_layout. Overloads that
 * omit the component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones.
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

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public abstract class DialogReturnRuleShopBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView ruleText1;

  @NonNull
  public final TextView ruleText2;

  @NonNull
  public final TextView ruleText3;

  @NonNull
  public final TextView ruleText4;

  @NonNull
  public final TextView ruleText5;

  @NonNull
  public final TextView ruleText6;

  @NonNull
  public final TextView ruleText7;

  @NonNull
  public final TextView ruleText8;

  @NonNull
  public final CardConstraintLayout cardLayout;

  @NonNull
  public final View topDivider;

  /**
   * The rule texts are positional: ruleText1 through ruleText8 take the fourth through eleventh
   * view arguments, so reordering them in a call shifts text into the wrong field without any
   * compile error. topDivider precedes bottomDivider here, the reverse of their field order.
   */
  protected DialogReturnRuleShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardConstraintLayout cardLayout, ImageView shopImage, TextView titleText, TextView ruleText1,
      TextView ruleText2, TextView ruleText3, TextView ruleText4, TextView ruleText5,
      TextView ruleText6, TextView ruleText7, TextView ruleText8, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.shopImage = shopImage;
    this.titleText = titleText;
    this.ruleText1 = ruleText1;
    this.ruleText2 = ruleText2;
    this.ruleText3 = ruleText3;
    this.ruleText4 = ruleText4;
    this.ruleText5 = ruleText5;
    this.ruleText6 = ruleText6;
    this.ruleText7 = ruleText7;
    this.ruleText8 = ruleText8;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public static DialogReturnRuleShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReturnRuleShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the library returning the binding registered for this layout
    // id.
    return (DialogReturnRuleShopBinding)bind(component, view, R.layout.dialog_return_rule_shop_layout);
  }

  @NonNull
  public static DialogReturnRuleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReturnRuleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReturnRuleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params for the root, and attachToParent true also adds the root to
    // parent.
    return (DialogReturnRuleShopBinding)inflateInternal(inflater, R.layout.dialog_return_rule_shop_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogReturnRuleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogReturnRuleShopBinding)inflateInternal(inflater, R.layout.dialog_return_rule_shop_layout, null, false, component);
  }
}
