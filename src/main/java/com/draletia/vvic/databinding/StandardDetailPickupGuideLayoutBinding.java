/*
 * Binds the standard_detail_pickup_guide_layout layout, exposing twenty-two views as final fields
 * plus one @Bindable layout variable holding a Context. A concrete subclass fills the views
 * through the protected constructor and supplies the setter for the variable. The getter only
 * reads the protected field. Static bind and inflate methods reach ViewDataBinding with that
 * layout id, using DataBindingUtil's default component unless one is given.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class StandardDetailPickupGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView1;

  /**
   * Declared right after textView1, yet in the constructor textView10 comes after textView9, and
   * avgShipTimeText comes last. Field order and parameter order differ.
   */
  @NonNull
  public final TextView textView10;

  /**
   * Unlike the numbered TextViews, this one carries a descriptive name. That name is the one code
   * outside this class uses.
   */
  @NonNull
  public final TextView avgShipTimeText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Starts as null. Nothing in this class assigns it, so it holds a value only after subclass or
   * same-package code, such as the setContext implementation, stores one.
   */
  @Bindable
  protected Context context;

  /**
   * Arguments arrive in this parameter order, not in the order the fields are declared. A caller
   * must follow this list: textView1 to textView10, then avgShipTimeText. Matching the field
   * layout would swap views.
   */
  protected StandardDetailPickupGuideLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, LinearLayout linearLayout1, ConstraintLayout constraintLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView avgShipTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout1 = linearLayout1;
    this.constraintLayout = constraintLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    // The last assignment stores avgShipTimeText, which matches its last place in the parameter
    // list even though its field is declared earlier.
    this.avgShipTimeText = avgShipTimeText;
  }

  /**
   * Abstract here, so its effect, including whether the value is stored and the bound views are
   * refreshed, comes from the concrete subclass.
   */
  public abstract void setContext(@Nullable Context context);

  /**
   * Returns the field as it stands, null until something has stored a Context in it. It does not
   * fall back to the root view's context.
   */
  @Nullable
  public Context getContext() {
    return context;
  }

  public static StandardDetailPickupGuideLayoutBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static StandardDetailPickupGuideLayoutBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // The root view must come from standard_detail_pickup_guide_layout, the id passed on here.
    return ViewDataBinding.<StandardDetailPickupGuideLayoutBinding>bind(bindingComponent, rootView, R.layout.standard_detail_pickup_guide_layout);
  }

  @NonNull
  public static StandardDetailPickupGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller adds the root to a hierarchy and
    // should set the Context variable if the layout relies on it.
    return inflateWithComponent(inflater,  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandardDetailPickupGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the parent at once; with false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static StandardDetailPickupGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<StandardDetailPickupGuideLayoutBinding>inflateInternal(inflater, R.layout.standard_detail_pickup_guide_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static StandardDetailPickupGuideLayoutBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<StandardDetailPickupGuideLayoutBinding>inflateInternal(inflater, R.layout.standard_detail_pickup_guide_layout, null, false, bindingComponent);
  }
}
