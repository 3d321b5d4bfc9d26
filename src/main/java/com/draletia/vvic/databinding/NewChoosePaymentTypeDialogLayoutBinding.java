/*
 * Gives typed access to the views of the new_choose_payment_type_dialog_layout layout, including a
 * countdown, a switch, a list, a state view and several text views. The class has no bindable
 * variables, so a caller fills the views directly through the final fields. All inflate factories
 * end in ViewDataBinding.inflateInternal and both bind factories end in ViewDataBinding.bind with
 * the same layout id. The constructor takes views in a fixed order that must match the field
 * assignments, because several parameters share a type and a swap would not be caught by the
 * compiler.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.countdownview.CountdownView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.draletia.vvic.R;

public abstract class NewChoosePaymentTypeDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Holds the view passed as the textView6 constructor argument, so code reaches that view only by
   * this name and there is no textView6 field.
   */
  @NonNull
  public final TextView useBalanceView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Seventeen views arrive in declaration order. The nine TextView parameters are matched only by
   * position, so adding or reordering one shifts every later assignment.
   */
  protected NewChoosePaymentTypeDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView countdownView, FrameLayout frameLayout,
      ImageView firstImageView, ImageView secondImageView, RelativeLayout relativeLayout,
      RecyclerView recyclerView, Switch switchView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, VVICStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.frameLayout = frameLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    // Stores the sixth TextView argument under the name useBalanceView instead of a field that
    // repeats the parameter name.
    this.useBalanceView = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.stateView = stateView;
  }

  @NonNull
  public static NewChoosePaymentTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so a dialog using this binding must
    // install getRoot() as its content itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewChoosePaymentTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewChoosePaymentTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this layout for the class passes through here; root only supplies layout
    // params unless attachToRoot is true.
    return ViewDataBinding.<NewChoosePaymentTypeDialogLayoutBinding>inflateInternal(inflater, R.layout.new_choose_payment_type_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewChoosePaymentTypeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewChoosePaymentTypeDialogLayoutBinding>inflateInternal(inflater, R.layout.new_choose_payment_type_dialog_layout, null, false, component);
  }

  public static NewChoosePaymentTypeDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewChoosePaymentTypeDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind call to this type.
    return (NewChoosePaymentTypeDialogLayoutBinding)bind(component, view, R.layout.new_choose_payment_type_dialog_layout);
  }
}
