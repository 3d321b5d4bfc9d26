/*
 * Holds typed references to the views of the activity_cancel_order layout, and creates that holder
 * either by inflating the layout or by binding a view that is already inflated. Each inflate and
 * bind overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated sibling. Only those deprecated siblings name the layout id and call
 * into ViewDataBinding. The constructor is protected, so a subclass supplies every view as a
 * positional argument and each is stored once in a final field.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CancelOrderFeeView;

public abstract class CancelOrderActivityBinding extends ViewDataBinding {
  /**
   * The three fee views are typed as CancelOrderFeeView, so callers reach that class's own methods
   * without a cast.
   */
  @NonNull
  public final CancelOrderFeeView cancelFeeViewOne;

  @NonNull
  public final CancelOrderFeeView cancelFeeViewTwo;

  @NonNull
  public final CancelOrderFeeView cancelFeeViewThree;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final RelativeLayout relativeLayoutThree;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  /**
   * Filled from the constructor parameter named textViewTwo, so there is no textViewTwo field;
   * read this field for that view.
   */
  @NonNull
  public final TextView textViewRefundNote;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final TextView textViewTen;

  @NonNull
  public final TextView textViewEleven;

  @NonNull
  public final TextView textViewTwelve;

  protected CancelOrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CancelOrderFeeView cancelFeeViewOne, CancelOrderFeeView cancelFeeViewTwo,
      CancelOrderFeeView cancelFeeViewThree, EditText editText, ImageView imageView,
      LinearLayout linearLayout, RelativeLayout relativeLayoutOne,
      RelativeLayout relativeLayoutTwo, RelativeLayout relativeLayoutThree,
      ConstraintLayout constraintLayout, TextView textViewOne,
      ShapeableImageView shapeableImageView, TextView textViewTwo, TextView textViewThree,
      ScrollView scrollView, TitleBar titleBar, TextView textViewFour, TextView textViewFive,
      TextView textViewSix, TextView textViewSeven, TextView textViewEight, TextView textViewNine,
      TextView textViewTen, TextView textViewEleven, TextView textViewTwelve) {
    // The component, root view and local field count go to ViewDataBinding unchanged before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelFeeViewOne = cancelFeeViewOne;
    this.cancelFeeViewTwo = cancelFeeViewTwo;
    this.cancelFeeViewThree = cancelFeeViewThree;
    this.editText = editText;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.relativeLayoutOne = relativeLayoutOne;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.relativeLayoutThree = relativeLayoutThree;
    this.constraintLayout = constraintLayout;
    this.textViewOne = textViewOne;
    this.shapeableImageView = shapeableImageView;
    // The only assignment here whose parameter and field names differ.
    this.textViewRefundNote = textViewTwo;
    this.textViewThree = textViewThree;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
    this.textViewSeven = textViewSeven;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.textViewTen = textViewTen;
    this.textViewEleven = textViewEleven;
    this.textViewTwelve = textViewTwelve;
  }

  @NonNull
  public static CancelOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancelOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses the root to build layout
    // parameters but leaves the inflated view detached.
    return (CancelOrderActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancel_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CancelOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CancelOrderActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancel_order, null, false, component);
  }

  public static CancelOrderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelOrderActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order (component, view, layout id) matches ViewDataBinding's three-argument
    // static bind, not this class's bind(View, Object), so the call does not recurse.
    return (CancelOrderActivityBinding)bind(component, view, R.layout.activity_cancel_order);
  }
}
