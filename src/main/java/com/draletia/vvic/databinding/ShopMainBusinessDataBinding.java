package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.realtimeblurview.RealtimeBlurView;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.widget.ShopMainColumnarView;
import com.draletia.vvic.ui.widget.ShopMainScrollBarView;
import com.draletia.vvic.ui.widget.ShopMainYValueView;
import com.draletia.vvic.ui.widget.SingleBrokenLineView;
import com.draletia.vvic.ui.widget.VVICHorizontalScrollView;

/**
 * Abstract binding for R.layout.shop_main_business_data_view. Each public field is a view from
 * that layout, fixed at construction and never reassigned. Get instances through inflate or bind
 * below.
 */
public abstract class ShopMainBusinessDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardConstraintLayout firstCard;

  @NonNull
  public final CardConstraintLayout secondCard;

  @NonNull
  public final CardConstraintLayout thirdCard;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final LinearLayout fourthRowLayout;

  @NonNull
  public final LinearLayout fifthRowLayout;

  @NonNull
  public final LinearLayout sixthRowLayout;

  @NonNull
  public final LinearLayout seventhRowLayout;

  @NonNull
  public final LinearLayout eighthRowLayout;

  @NonNull
  public final LinearLayout ninthRowLayout;

  @NonNull
  public final LinearLayout tenthRowLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout lastLayout;

  /**
   * These three are bindings of an included layout rather than plain views, so the views inside
   * each chart are reached through the chart binding's own fields.
   */
  @NonNull
  public final IncludeItemShopRankBinding firstChart;

  @NonNull
  public final IncludeItemShopRankBinding secondChart;

  @NonNull
  public final IncludeItemShopRankBinding thirdChart;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizonRecyclerView horizonRecyclerView;

  @NonNull
  public final ShopMainScrollBarView firstScrollBar;

  @NonNull
  public final ShopMainScrollBarView secondScrollBar;

  @NonNull
  public final ShopMainColumnarView columnarView;

  @NonNull
  public final SingleBrokenLineView firstBrokenLineView;

  @NonNull
  public final ShopMainYValueView firstYValueView;

  @NonNull
  public final VVICHorizontalScrollView firstHorizontalScrollView;

  @NonNull
  public final VVICHorizontalScrollView secondHorizontalScrollView;

  @NonNull
  public final ShopMainYValueView secondYValueView;

  @NonNull
  public final SingleBrokenLineView secondBrokenLineView;

  @NonNull
  public final VVICHorizontalScrollView thirdHorizontalScrollView;

  @NonNull
  public final ShopMainYValueView thirdYValueView;

  @NonNull
  public final TextView statTextView1;

  @NonNull
  public final TextView statTextView2;

  @NonNull
  public final TextView statTextView3;

  @NonNull
  public final TextView statTextView4;

  @NonNull
  public final TextView statTextView5;

  @NonNull
  public final TextView statTextView6;

  @NonNull
  public final TextView statTextView7;

  @NonNull
  public final TextView statTextView8;

  @NonNull
  public final TextView statTextView9;

  @NonNull
  public final TextView statTextView10;

  @NonNull
  public final TextView statTextView11;

  @NonNull
  public final TextView statTextView12;

  @NonNull
  public final TextView statTextView13;

  @NonNull
  public final TextView statTextView14;

  @NonNull
  public final TextView statTextView15;

  @NonNull
  public final TextView statTextView16;

  @NonNull
  public final TextView statTextView17;

  @NonNull
  public final TextView statTextView18;

  @NonNull
  public final TextView statTextView19;

  @NonNull
  public final TextView statTextView20;

  @NonNull
  public final TextView statTextView21;

  @NonNull
  public final TextView statTextView22;

  @NonNull
  public final TextView statTextView23;

  @NonNull
  public final TextView statTextView24;

  @NonNull
  public final TextView statTextView25;

  @NonNull
  public final TextView statTextView26;

  @NonNull
  public final TextView statTextView27;

  @NonNull
  public final TextView statTextView28;

  @NonNull
  public final TextView statTextView29;

  @NonNull
  public final TextView statTextView30;

  @NonNull
  public final TextView statTextView31;

  @NonNull
  public final TextView statTextView32;

  @NonNull
  public final TextView statTextView33;

  @NonNull
  public final TextView statTextView34;

  @NonNull
  public final View dividerView;

  /**
   * Parameters arrive in the same order as the fields are declared. Many share a type (ten
   * LinearLayouts, thirty-four TextViews), so swapping two still compiles but wires the wrong
   * view. Any reordering must be matched by every caller.
   */
  protected ShopMainBusinessDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, CardConstraintLayout firstCard,
      CardConstraintLayout secondCard, CardConstraintLayout thirdCard, ImageView firstImage,
      ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, LinearLayout firstRowLayout,
      LinearLayout secondRowLayout, LinearLayout thirdRowLayout,
      LinearLayout fourthRowLayout, LinearLayout fifthRowLayout,
      LinearLayout sixthRowLayout, LinearLayout seventhRowLayout,
      LinearLayout eighthRowLayout, LinearLayout ninthRowLayout,
      LinearLayout tenthRowLayout, ConstraintLayout footerLayout, LinearLayout lastLayout,
      IncludeItemShopRankBinding firstChart, IncludeItemShopRankBinding secondChart,
      IncludeItemShopRankBinding thirdChart, RealtimeBlurView blurView,
      RecyclerView recyclerView, HorizonRecyclerView horizonRecyclerView,
      ShopMainScrollBarView firstScrollBar, ShopMainScrollBarView secondScrollBar,
      ShopMainColumnarView columnarView, SingleBrokenLineView firstBrokenLineView,
      ShopMainYValueView firstYValueView,
      VVICHorizontalScrollView firstHorizontalScrollView,
      VVICHorizontalScrollView secondHorizontalScrollView, ShopMainYValueView secondYValueView,
      SingleBrokenLineView secondBrokenLineView,
      VVICHorizontalScrollView thirdHorizontalScrollView, ShopMainYValueView thirdYValueView,
      TextView statTextView1, TextView statTextView2,
      TextView statTextView3, TextView statTextView4, TextView statTextView5,
      TextView statTextView6, TextView statTextView7, TextView statTextView8,
      TextView statTextView9, TextView statTextView10, TextView statTextView11,
      TextView statTextView12, TextView statTextView13, TextView statTextView14,
      TextView statTextView15, TextView statTextView16, TextView statTextView17,
      TextView statTextView18, TextView statTextView19, TextView statTextView20,
      TextView statTextView21, TextView statTextView22, TextView statTextView23,
      TextView statTextView24, TextView statTextView25, TextView statTextView26,
      TextView statTextView27, TextView statTextView28, TextView statTextView29,
      TextView statTextView30, TextView statTextView31, TextView statTextView32,
      TextView statTextView33, TextView statTextView34, View dividerView) {
    // super must run before the fields are assigned, as Java requires. _localFieldCount is handed
    // to ViewDataBinding, which sizes its observable-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.fourthRowLayout = fourthRowLayout;
    this.fifthRowLayout = fifthRowLayout;
    this.sixthRowLayout = sixthRowLayout;
    this.seventhRowLayout = seventhRowLayout;
    this.eighthRowLayout = eighthRowLayout;
    this.ninthRowLayout = ninthRowLayout;
    this.tenthRowLayout = tenthRowLayout;
    this.footerLayout = footerLayout;
    this.lastLayout = lastLayout;
    this.firstChart = firstChart;
    this.secondChart = secondChart;
    this.thirdChart = thirdChart;
    this.blurView = blurView;
    this.recyclerView = recyclerView;
    this.horizonRecyclerView = horizonRecyclerView;
    this.firstScrollBar = firstScrollBar;
    this.secondScrollBar = secondScrollBar;
    this.columnarView = columnarView;
    this.firstBrokenLineView = firstBrokenLineView;
    this.firstYValueView = firstYValueView;
    this.firstHorizontalScrollView = firstHorizontalScrollView;
    this.secondHorizontalScrollView = secondHorizontalScrollView;
    this.secondYValueView = secondYValueView;
    this.secondBrokenLineView = secondBrokenLineView;
    this.thirdHorizontalScrollView = thirdHorizontalScrollView;
    this.thirdYValueView = thirdYValueView;
    this.statTextView1 = statTextView1;
    this.statTextView2 = statTextView2;
    this.statTextView3 = statTextView3;
    this.statTextView4 = statTextView4;
    this.statTextView5 = statTextView5;
    this.statTextView6 = statTextView6;
    this.statTextView7 = statTextView7;
    this.statTextView8 = statTextView8;
    this.statTextView9 = statTextView9;
    this.statTextView10 = statTextView10;
    this.statTextView11 = statTextView11;
    this.statTextView12 = statTextView12;
    this.statTextView13 = statTextView13;
    this.statTextView14 = statTextView14;
    this.statTextView15 = statTextView15;
    this.statTextView16 = statTextView16;
    this.statTextView17 = statTextView17;
    this.statTextView18 = statTextView18;
    this.statTextView19 = statTextView19;
    this.statTextView20 = statTextView20;
    this.statTextView21 = statTextView21;
    this.statTextView22 = statTextView22;
    this.statTextView23 = statTextView23;
    this.statTextView24 = statTextView24;
    this.statTextView25 = statTextView25;
    this.statTextView26 = statTextView26;
    this.statTextView27 = statTextView27;
    this.statTextView28 = statTextView28;
    this.statTextView29 = statTextView29;
    this.statTextView30 = statTextView30;
    this.statTextView31 = statTextView31;
    this.statTextView32 = statTextView32;
    this.statTextView33 = statTextView33;
    this.statTextView34 = statTextView34;
    this.dividerView = dividerView;
  }

  /**
   * Shortest form: uses the default binding component and no parent container. The root therefore
   * gets no layout params from a parent until it is added to one.
   */
  @NonNull
  public static ShopMainBusinessDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the inflated view is already added to root, and adding it again
   * throws. If root is null, attachToRoot has no effect and no parent layout params are applied.
   */
  @NonNull
  public static ShopMainBusinessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is kept only for older callers; new code should use the overloads that
   * take DataBindingUtil.getDefaultComponent(). Every inflate path ends here or in the next
   * method, with the same layout id.
   */
  @Deprecated
  @NonNull
  public static ShopMainBusinessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopMainBusinessDataBinding>inflateInternal(inflater, R.layout.shop_main_business_data_view, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ShopMainBusinessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopMainBusinessDataBinding>inflateInternal(inflater, R.layout.shop_main_business_data_view, null, false, component);
  }

  /**
   * view must be the root of an inflated shop_main_business_data_view. A view from another layout
   * is rejected with an exception, not bound and not returned as null.
   */
  public static ShopMainBusinessDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopMainBusinessDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout.
    return (ShopMainBusinessDataBinding)bind(component, view, R.layout.shop_main_business_data_view);
  }
}
