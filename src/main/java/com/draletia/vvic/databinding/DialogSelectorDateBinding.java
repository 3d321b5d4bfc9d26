/*
 * Binds the dialog_selector_date_vc layout, which has three WheelView pickers, six TextViews, two
 * ConstraintLayouts, a content LinearLayout and two plain views. It also carries one bindable
 * variable, a DateRangeDialog. Static factories inflate the layout or bind an existing view, and
 * each overload without a component forwards DataBindingUtil.getDefaultComponent() to its
 * component-taking variant. After creation, the caller passes the dialog in through setDialog;
 * getDialog returns whatever is currently in the protected field.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.wheelview.WheelView;
import com.draletia.vvic.dialog.DateRangeDialog;

public abstract class DialogSelectorDateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final WheelView wheelFirst;

  @NonNull
  public final WheelView wheelSecond;

  @NonNull
  public final WheelView wheelThird;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @Bindable
  protected DateRangeDialog dialog;

  /**
   * Each view argument is stored in the field of the same name, in the declared order; the wheels
   * are wheelFirst to wheelThird and the texts are textFirst to textSixth.
   */
  protected DialogSelectorDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintFirst, ConstraintLayout constraintSecond,
      LinearLayout layoutContent, WheelView wheelFirst, WheelView wheelSecond, WheelView wheelThird,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth, TextView textSixth, View viewFirst, View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintFirst = constraintFirst;
    this.constraintSecond = constraintSecond;
    this.layoutContent = layoutContent;
    this.wheelFirst = wheelFirst;
    this.wheelSecond = wheelSecond;
    this.wheelThird = wheelThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  public abstract void setDialog(@Nullable DateRangeDialog dialog);

  @Nullable
  public DateRangeDialog getDialog() {
    // Plain read of the field, with no copy; null when setDialog has not been called or was given
    // null.
    return dialog;
  }

  @NonNull
  public static DialogSelectorDateBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectorDateBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot untouched and only fills in the default component.
    return inflateViewWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectorDateBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectorDateBinding>inflateInternal(inflater, com.draletia.vvic.R.layout.dialog_selector_date_vc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectorDateBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: root null and attachToRoot false, so the caller must add the returned
    // root view to a window or container itself.
    return ViewDataBinding.<DialogSelectorDateBinding>inflateInternal(inflater, com.draletia.vvic.R.layout.dialog_selector_date_vc, null, false, component);
  }

  public static DialogSelectorDateBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectorDateBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by the dialog_selector_date_vc id and casts it. The view must have been
    // inflated from that layout for the cast to match.
    return (DialogSelectorDateBinding)bind(component, view, com.draletia.vvic.R.layout.dialog_selector_date_vc);
  }
}
