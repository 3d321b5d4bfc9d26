/*
 * Gives typed access to the views of the fragment_shop_workbench layout. That layout nests two
 * included sub-layouts, each reached through its own binding object, and wraps its content in a
 * SwipeRefreshLayout and a VVICNestedScrollView. Instances come from inflate or bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the component-taking
 * form, which names this layout to ViewDataBinding. All fields are final and set once in the
 * constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.layout.CustomSizeCardView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopMainTitleView;
import com.draletia.vvic.ui.widget.ShopCenterAnchorTabBar;

/**
 * Abstract; obtain instances through the static inflate and bind methods.
 */
public abstract class FragmentShopWorkbenchBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View. Its views are reached through its own fields, for example
   * includedHeader.getRoot().
   */
  @NonNull
  public final IncludeShopWorkbenchCreditStatusBinding includedHeader;

  @NonNull
  public final XBanner bannerView;

  /**
   * One of two ShopCenterAnchorTabBar fields. The other is secondTabBar, and the two are distinct
   * objects.
   */
  @NonNull
  public final ShopCenterAnchorTabBar tabBar;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final CustomSizeCardView cardView;

  /**
   * Typed as IncludeShopCenterWorkbenchHeadBinding despite its name. Read the type, not the name,
   * when deciding which included layout this is.
   */
  @NonNull
  public final IncludeShopCenterWorkbenchHeadBinding includedFooter;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CustomSizeImageView bannerImage;

  @NonNull
  public final VVICNestedScrollView scrollView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * recyclerView, goodsList and rankList share the RecyclerView type and differ only by name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final ShopCenterAnchorTabBar secondTabBar;

  @NonNull
  public final VVICStateView stateView;

  /**
   * The refresh container for this screen. Its indicator and listener are not set in this class.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * titleViewOne through titleViewFour are four separate ShopMainTitleView instances, told apart
   * only by their suffix.
   */
  @NonNull
  public final ShopMainTitleView titleViewOne;

  @NonNull
  public final ShopMainTitleView titleViewTwo;

  @NonNull
  public final ShopMainTitleView titleViewThree;

  @NonNull
  public final ShopMainTitleView titleViewFour;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView hintText;

  /**
   * The constructor takes two binding objects and twenty-four views, all by position. Several
   * types repeat: four ShopMainTitleViews, four TextViews, three RecyclerViews, two tab bars and
   * two ImageViews. Changing the order of same-typed arguments still compiles but assigns the
   * views to the wrong fields.
   */
  protected FragmentShopWorkbenchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeShopWorkbenchCreditStatusBinding includedHeader,
      XBanner bannerView, ShopCenterAnchorTabBar tabBar, FrameLayout containerLayout,
      CustomSizeCardView cardView, IncludeShopCenterWorkbenchHeadBinding includedFooter,
      ImageView backgroundImage, ImageView logoImage, CustomSizeImageView bannerImage,
      VVICNestedScrollView scrollView, LinearLayout linearContainer, ConstraintLayout rootLayout,
      RecyclerView recyclerView, RecyclerView goodsList, RecyclerView rankList,
      ShopCenterAnchorTabBar secondTabBar, VVICStateView stateView,
      SwipeRefreshLayout refreshLayout, ShopMainTitleView titleViewOne,
      ShopMainTitleView titleViewTwo, ShopMainTitleView titleViewThree,
      ShopMainTitleView titleViewFour, TextView summaryText, TextView dateText, TextView rankText,
      TextView hintText) {
    // Must precede the field assignments; the base class records the root view and component
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.bannerView = bannerView;
    this.tabBar = tabBar;
    this.containerLayout = containerLayout;
    this.cardView = cardView;
    this.includedFooter = includedFooter;
    this.backgroundImage = backgroundImage;
    this.logoImage = logoImage;
    this.bannerImage = bannerImage;
    this.scrollView = scrollView;
    this.linearContainer = linearContainer;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.goodsList = goodsList;
    this.rankList = rankList;
    this.secondTabBar = secondTabBar;
    this.stateView = stateView;
    this.refreshLayout = refreshLayout;
    this.titleViewOne = titleViewOne;
    this.titleViewTwo = titleViewTwo;
    this.titleViewThree = titleViewThree;
    this.titleViewFour = titleViewFour;
    this.summaryText = summaryText;
    this.dateText = dateText;
    this.rankText = rankText;
    this.hintText = hintText;
  }

  /**
   * Inflates detached with the default component. The caller attaches getRoot(), for example by
   * returning it from onCreateView.
   */
  @NonNull
  public static FragmentShopWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is true, the tree is added to root. A null root leaves
    // the result detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument route names fragment_shop_workbench here. The nested include bindings
    // belong to the object built from this layout.
    return ViewDataBinding.<FragmentShopWorkbenchBinding>inflateInternal(inflater, R.layout.fragment_shop_workbench, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShopWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentShopWorkbenchBinding>inflateInternal(inflater, R.layout.fragment_shop_workbench, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_shop_workbench instead of inflating it again.
   */
  public static FragmentShopWorkbenchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopWorkbenchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base class's protected bind to this type.
    return (FragmentShopWorkbenchBinding)bind(component, view, R.layout.fragment_shop_workbench);
  }
}
