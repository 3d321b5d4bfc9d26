/*
 * Holds direct references to the views of the shop_main_business_data_view layout, so callers can
 * reach them without findViewById. Instances come only from the static inflate and bind methods.
 * The inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads end in the inherited bind; overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the returned object is a
 * subclass that passes the found views to the protected constructor, which stores them in final
 * fields that never change afterwards.
 */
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
 * Extending ViewDataBinding supplies getRoot() and the static inflateInternal and bind helpers
 * that the factory methods below call.
 */
public abstract class ShopMainBusinessDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout highQualityLayout;

  @NonNull
  public final CardConstraintLayout firstCard;

  @NonNull
  public final ConstraintLayout memberLockLayout;

  @NonNull
  public final CardConstraintLayout visitorRightsLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView highQualityMemberTag;

  @NonNull
  public final ImageView ivMemberLogo;

  @NonNull
  public final ImageView scaleVisitorEntry;

  @NonNull
  public final LinearLayout columnarTip;

  @NonNull
  public final LinearLayout rankingLayout;

  @NonNull
  public final LinearLayout yesterdayInfoLayout;

  @NonNull
  public final LinearLayout columnarChartLayout;

  @NonNull
  public final LinearLayout fifthRowLayout;

  @NonNull
  public final ConstraintLayout trainLineTitleLayout;

  @NonNull
  public final LinearLayout trainLineLayout;

  @NonNull
  public final LinearLayout eighthRowLayout;

  @NonNull
  public final LinearLayout lineChartLayout;

  @NonNull
  public final CardConstraintLayout visitorCardLayout;

  @NonNull
  public final ConstraintLayout cateVisitorTipsLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * The three rank entries are held as bindings of an included layout rather than as plain views,
   * filled from firstChart, secondChart and thirdChart in that order.
   */
  @NonNull
  public final IncludeItemShopRankBinding rankingFirst;

  @NonNull
  public final IncludeItemShopRankBinding rankingSecond;

  @NonNull
  public final IncludeItemShopRankBinding rankingThird;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final RecyclerView rvYesterdayVisitor;

  @NonNull
  public final HorizonRecyclerView rvDataTabs;

  /**
   * The two scroll bars serve the columnar chart and the main line chart, taken from
   * firstScrollBar and secondScrollBar in that order; the train line chart has no scroll bar
   * field.
   */
  @NonNull
  public final ShopMainScrollBarView columnarScrollBar;

  @NonNull
  public final ShopMainScrollBarView mainLineScrollBar;

  @NonNull
  public final ShopMainColumnarView columnarView;

  /**
   * Takes firstBrokenLineView, while the first Y-value view and the first horizontal scroll view
   * go to the columnar chart, so the broken-line parameters run one ordinal behind the other chart
   * parameters and trainLineView takes the second.
   */
  @NonNull
  public final SingleBrokenLineView mainLineView;

  /**
   * Each chart pairs a Y-value view with a horizontal scroll view: the first pair goes to the
   * columnar chart, the second to the main line chart and the third to the train line chart.
   */
  @NonNull
  public final ShopMainYValueView columnarYValue;

  @NonNull
  public final VVICHorizontalScrollView hsvColumnar;

  @NonNull
  public final VVICHorizontalScrollView hsvMainLine;

  @NonNull
  public final ShopMainYValueView mainLineYValue;

  @NonNull
  public final SingleBrokenLineView trainLineView;

  @NonNull
  public final VVICHorizontalScrollView hsvTrainLine;

  @NonNull
  public final ShopMainYValueView trainLineYValue;

  @NonNull
  public final LinearLayout mainLineTip;

  @NonNull
  public final TextView tvDataTips;

  @NonNull
  public final TextView tvOtherCount;

  @NonNull
  public final TextView tvTrainTipDate;

  @NonNull
  public final TextView tvTrainTipValue;

  @NonNull
  public final TextView tvYesterdayDatapack;

  @NonNull
  public final TextView tvYesterdayImage;

  @NonNull
  public final TextView tvYesterdayUpload;

  @NonNull
  public final TextView tvYesterdayVideo;

  @NonNull
  public final TextView statTextView10;

  @NonNull
  public final LinearLayout trainLineTip;

  @NonNull
  public final ImageView visitorCardDetail;

  @NonNull
  public final TextView tvCateVisitorTips;

  @NonNull
  public final TextView tvCateVisitorTipsButton;

  @NonNull
  public final TextView tvCateVisitorTitle;

  @NonNull
  public final TextView tvColumnarTabName;

  @NonNull
  public final TextView tvColumnarTipDate;

  @NonNull
  public final TextView tvColumnarTipValue;

  @NonNull
  public final TextView tvContrastCategory;

  @NonNull
  public final TextView tvEmptyAction;

  @NonNull
  public final TextView tvEmptyExplanation;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvLinePackageCustom;

  @NonNull
  public final TextView tvLinePeriod;

  @NonNull
  public final TextView tvLineTrainCustom;

  @NonNull
  public final TextView tvMainTipContrast;

  @NonNull
  public final TextView tvMainTipDate;

  @NonNull
  public final TextView tvMainTipValue;

  @NonNull
  public final TextView tvMemberTip;

  @NonNull
  public final TextView tvRightsButton;

  @NonNull
  public final TextView tvRightsText;

  @NonNull
  public final TextView tvTaobaoCrownCount;

  @NonNull
  public final TextView tvTaobaoGoldenCount;

  @NonNull
  public final TextView tvTmallCount;

  /**
   * Declared as View, although the constructor fills it with statTextView25, a TextView; code that
   * needs text methods must cast it.
   */
  @NonNull
  public final View contrastLegend;

  /**
   * Parameters arrive in the alphabetical order of their view ids; each field takes the parameter
   * of its own view. Many share a type (ten LinearLayouts, thirty-four TextViews), so swapping two
   * still compiles but wires the wrong view. Any reordering must be matched by every caller.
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
    // Java requires the super call first; it hands the binding component, the root view and the
    // local field count to ViewDataBinding, which uses the count to size its storage for observed
    // variables before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are not filled by parameter name: highQualityLayout takes secondRowLayout,
    // columnarChartLayout takes thirdRowLayout and memberLockLayout takes mainLayout, so renaming
    // or reordering a parameter means checking every assignment below.
    this.highQualityLayout = secondRowLayout;
    this.firstCard = firstCard;
    this.memberLockLayout = mainLayout;
    this.visitorRightsLayout = thirdCard;
    this.firstImage = firstImage;
    this.highQualityMemberTag = secondImage;
    this.ivMemberLogo = firstImage;
    this.scaleVisitorEntry = fourthImage;
    this.columnarTip = fourthRowLayout;
    this.rankingLayout = eighthRowLayout;
    this.yesterdayInfoLayout = lastLayout;
    this.columnarChartLayout = thirdRowLayout;
    this.fifthRowLayout = fifthRowLayout;
    this.trainLineTitleLayout = footerLayout;
    this.trainLineLayout = ninthRowLayout;
    this.eighthRowLayout = eighthRowLayout;
    this.lineChartLayout = sixthRowLayout;
    this.visitorCardLayout = firstCard;
    this.cateVisitorTipsLayout = secondCard;
    this.emptyLayout = fifthRowLayout;
    this.rankingFirst = firstChart;
    this.rankingSecond = secondChart;
    this.rankingThird = thirdChart;
    this.blurView = blurView;
    this.rvYesterdayVisitor = recyclerView;
    this.rvDataTabs = horizonRecyclerView;
    this.columnarScrollBar = firstScrollBar;
    this.mainLineScrollBar = secondScrollBar;
    this.columnarView = columnarView;
    this.mainLineView = firstBrokenLineView;
    this.columnarYValue = firstYValueView;
    this.hsvColumnar = firstHorizontalScrollView;
    this.hsvMainLine = secondHorizontalScrollView;
    this.mainLineYValue = secondYValueView;
    this.trainLineView = secondBrokenLineView;
    this.hsvTrainLine = thirdHorizontalScrollView;
    this.trainLineYValue = thirdYValueView;
    // The three chart tips come from the fourth, seventh and tenth row layouts: columnarTip takes
    // fourthRowLayout, this one seventhRowLayout and trainLineTip tenthRowLayout.
    this.mainLineTip = seventhRowLayout;
    // Text views also map by position rather than by name; for example tvDataTips takes
    // statTextView4 and tvOtherCount takes statTextView28. The suffix counts the parameter's place
    // among the TextView parameters, not the field's place in the class.
    this.tvDataTips = statTextView4;
    this.tvOtherCount = statTextView28;
    this.tvTrainTipDate = statTextView30;
    this.tvTrainTipValue = statTextView22;
    this.tvYesterdayDatapack = statTextView12;
    this.tvYesterdayImage = statTextView2;
    this.tvYesterdayUpload = statTextView33;
    this.tvYesterdayVideo = statTextView34;
    this.statTextView10 = statTextView10;
    this.trainLineTip = tenthRowLayout;
    this.visitorCardDetail = thirdImage;
    this.tvCateVisitorTips = statTextView11;
    this.tvCateVisitorTipsButton = statTextView10;
    this.tvCateVisitorTitle = statTextView6;
    this.tvColumnarTabName = statTextView1;
    this.tvColumnarTipDate = statTextView15;
    this.tvColumnarTipValue = statTextView14;
    this.tvContrastCategory = statTextView5;
    this.tvEmptyAction = statTextView16;
    this.tvEmptyExplanation = statTextView17;
    this.tvEmptyTitle = statTextView18;
    this.tvLinePackageCustom = statTextView7;
    this.tvLinePeriod = statTextView8;
    this.tvLineTrainCustom = statTextView9;
    this.tvMainTipContrast = statTextView20;
    this.tvMainTipDate = statTextView21;
    this.tvMainTipValue = statTextView19;
    this.tvMemberTip = statTextView3;
    this.tvRightsButton = statTextView31;
    this.tvRightsText = statTextView32;
    this.tvTaobaoCrownCount = statTextView26;
    this.tvTaobaoGoldenCount = statTextView27;
    this.tvTmallCount = statTextView29;
    this.contrastLegend = statTextView25;
  }

  /**
   * Inflates with no parent and attachToRoot false through the two-argument overload, so the
   * root's XML layout attributes are not turned into LayoutParams, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static ShopMainBusinessDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the default component to the four-argument overload; a non-null root lets the XML
   * layout params be resolved against it, and attachToRoot true also adds the inflated root to it.
   */
  @NonNull
  public static ShopMainBusinessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads are deprecated, yet the non-deprecated ones delegate to them,
   * so every inflation of this binding runs through one of these two methods.
   */
  @Deprecated
  @NonNull
  public static ShopMainBusinessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under the given parent and returns the binding, typed
    // by the explicit generic argument; the layout id must stay the one whose views match the
    // fields above.
    return ViewDataBinding.<ShopMainBusinessDataBinding>inflateInternal(inflater, R.layout.shop_main_business_data_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopMainBusinessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.<ShopMainBusinessDataBinding>inflateInternal(inflater, R.layout.shop_main_business_data_view, null, false, component);
  }

  public static ShopMainBusinessDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopMainBusinessDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first and the layout id last and returns a general
    // ViewDataBinding, hence the cast to this class.
    return (ShopMainBusinessDataBinding)bind(component, view, R.layout.shop_main_business_data_view);
  }
}
