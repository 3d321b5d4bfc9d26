/*
 * Holds references to the views of the standard_detail_other_info_layout layout, plus one layout
 * variable, a Context. The static inflate and bind overloads reach ViewDataBinding.inflateInternal
 * or the inherited bind with that layout id. When no component is given, they supply
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the returned object is a
 * subclass that passes the views to the protected constructor and implements setContext, while
 * getContext only reads the protected mContext field.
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
import androidx.legacy.widget.Space;

import com.draletia.vvic.R;

public abstract class StandardDetailOtherInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView infoImage1;

  @NonNull
  public final ImageView infoImage2;

  @NonNull
  public final ImageView infoImage3;

  @NonNull
  public final ImageView infoImage4;

  @NonNull
  public final ImageView infoImage5;

  @NonNull
  public final ImageView infoImage6;

  @NonNull
  public final ImageView infoImage7;

  @NonNull
  public final LinearLayout infoRow1;

  @NonNull
  public final LinearLayout infoRow2;

  @NonNull
  public final LinearLayout infoRow3;

  @NonNull
  public final LinearLayout infoRow4;

  @NonNull
  public final LinearLayout infoRow5;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space spaceStart;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView valueTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView stockTextView;

  @NonNull
  public final TextView salesTextView;

  @NonNull
  public final TextView detailTextView1;

  @NonNull
  public final TextView detailTextView2;

  @NonNull
  public final TextView detailTextView3;

  @NonNull
  public final TextView detailTextView4;

  @NonNull
  public final TextView detailTextView5;

  @NonNull
  public final TextView detailTextView6;

  @NonNull
  public final TextView detailTextView7;

  @NonNull
  public final TextView detailTextView8;

  @NonNull
  public final TextView detailTextView9;

  @NonNull
  public final TextView detailTextView10;

  @Bindable
  protected Context mContext;

  /**
   * Each parameter goes to the field of the same name, in declaration order, so adding a view
   * means changing the field list, the parameter list and the assignments together.
   */
  protected StandardDetailOtherInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      ConstraintLayout footerLayout, ImageView infoImage1, ImageView infoImage2,
      ImageView infoImage3, ImageView infoImage4, ImageView infoImage5, ImageView infoImage6,
      ImageView infoImage7, LinearLayout infoRow1, LinearLayout infoRow2, LinearLayout infoRow3,
      LinearLayout infoRow4, LinearLayout infoRow5, ConstraintLayout contentLayout, Space spaceStart,
      Space spaceEnd, TextView titleTextView, TextView subtitleTextView, TextView valueTextView,
      TextView priceTextView, TextView discountTextView, TextView originalPriceTextView,
      TextView stockTextView, TextView salesTextView, TextView detailTextView1, TextView detailTextView2,
      TextView detailTextView3, TextView detailTextView4, TextView detailTextView5, TextView detailTextView6,
      TextView detailTextView7, TextView detailTextView8, TextView detailTextView9,
      TextView detailTextView10) {
    // The super call must come first, as Java requires, and the local field count it receives lets
    // ViewDataBinding size its storage for observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.infoImage1 = infoImage1;
    this.infoImage2 = infoImage2;
    this.infoImage3 = infoImage3;
    this.infoImage4 = infoImage4;
    this.infoImage5 = infoImage5;
    this.infoImage6 = infoImage6;
    this.infoImage7 = infoImage7;
    this.infoRow1 = infoRow1;
    this.infoRow2 = infoRow2;
    this.infoRow3 = infoRow3;
    this.infoRow4 = infoRow4;
    this.infoRow5 = infoRow5;
    this.contentLayout = contentLayout;
    this.spaceStart = spaceStart;
    this.spaceEnd = spaceEnd;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.valueTextView = valueTextView;
    this.priceTextView = priceTextView;
    this.discountTextView = discountTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.stockTextView = stockTextView;
    this.salesTextView = salesTextView;
    this.detailTextView1 = detailTextView1;
    this.detailTextView2 = detailTextView2;
    this.detailTextView3 = detailTextView3;
    this.detailTextView4 = detailTextView4;
    this.detailTextView5 = detailTextView5;
    this.detailTextView6 = detailTextView6;
    this.detailTextView7 = detailTextView7;
    this.detailTextView8 = detailTextView8;
    this.detailTextView9 = detailTextView9;
    this.detailTextView10 = detailTextView10;
  }

  /**
   * Abstract, so the subclass decides how the new Context is stored and whether the layout is
   * rebound; the annotation allows null.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    // Reads mContext directly, so the result is null whenever no Context has been stored in it.
    return mContext;
  }

  @NonNull
  public static StandardDetailOtherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the two-argument overload, using the
    // default component; the caller must attach getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandardDetailOtherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated root to root, and
    // false only uses root to resolve layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated component overloads are where every inflate path of this binding ends, since
   * the other overloads delegate to them.
   */
  @Deprecated
  @NonNull
  public static StandardDetailOtherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandardDetailOtherInfoLayoutBinding>inflateInternal(inflater, R.layout.standard_detail_other_info_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StandardDetailOtherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StandardDetailOtherInfoLayoutBinding>inflateInternal(inflater, R.layout.standard_detail_other_info_layout, null, false, component);
  }

  public static StandardDetailOtherInfoLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardDetailOtherInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this class.
    return (StandardDetailOtherInfoLayoutBinding)bind(component, view, R.layout.standard_detail_other_info_layout);
  }
}
