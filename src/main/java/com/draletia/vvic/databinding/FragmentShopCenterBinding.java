/*
 * Gives typed access to the shop center fragment layout: a banner, a horizontal strip of icons,
 * numbered menu items, several row layouts, a tab bar, a nested scroll view, a swipe refresh
 * layout, two title views, statistic texts, two view flippers and a state view, plus the child
 * binding of an included search bar. Every factory routes to bind or inflateInternal with
 * R.layout.fragment_shop_center, and the protected constructor only stores the views it receives.
 * There is no bindable variable, so the owning screen fills and wires each widget through these
 * public fields.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopMainTitleView;
import com.draletia.vvic.ui.widget.ShopCenterTabBar;

public abstract class FragmentShopCenterBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A child binding for an included layout rather than a View; its widgets are reached through its
   * own fields and its top view through getRoot.
   */
  @NonNull
  public final ShopMainCateDistributeBinding searchBar;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final HorizontalScrollView scrollHorizontal;

  /**
   * imageIcon1 to imageIcon6 differ only by number, so which icon each one is depends on the order
   * they are passed to the constructor.
   */
  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon2;

  @NonNull
  public final ImageView imageIcon3;

  @NonNull
  public final ImageView imageIcon4;

  @NonNull
  public final ImageView imageIcon5;

  @NonNull
  public final ImageView imageIcon6;

  /**
   * Typed as a plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * menuItem1 to menuItem10 are all LinearLayouts whose number matches their slot in the
   * constructor call; code that handles them by index must keep that mapping.
   */
  @NonNull
  public final LinearLayout menuItem1;

  @NonNull
  public final LinearLayout menuItem2;

  @NonNull
  public final LinearLayout menuItem3;

  @NonNull
  public final LinearLayout menuItem4;

  @NonNull
  public final LinearLayout menuItem5;

  @NonNull
  public final LinearLayout menuItem6;

  @NonNull
  public final LinearLayout menuItem7;

  @NonNull
  public final LinearLayout menuItem8;

  @NonNull
  public final LinearLayout menuItem9;

  @NonNull
  public final LinearLayout menuItem10;

  /**
   * The six row layouts come straight after menuItem10 with the same type, so the menu and row
   * groups form one run of sixteen LinearLayout arguments.
   */
  @NonNull
  public final LinearLayout orderRow;

  @NonNull
  public final LinearLayout couponRow;

  @NonNull
  public final LinearLayout pointRow;

  @NonNull
  public final LinearLayout payRow;

  @NonNull
  public final LinearLayout addressRow;

  @NonNull
  public final LinearLayout cardRow;

  @NonNull
  public final RelativeLayout bannerRelative;

  @NonNull
  public final RelativeLayout badgeRelative;

  @NonNull
  public final RelativeLayout tipRelative;

  @NonNull
  public final ShopCenterTabBar tabBar;

  @NonNull
  public final VVICNestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * titleBar and subTitleBar share the ShopMainTitleView type, so their argument order alone keeps
   * the two apart.
   */
  @NonNull
  public final ShopMainTitleView titleBar;

  @NonNull
  public final ShopMainTitleView subTitleBar;

  /**
   * Seven statistic TextViews follow in a row; like the other same-typed groups, each field's
   * widget is fixed only by position.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView goodsText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView sellText;

  /**
   * A ViewFlipper shows one child at a time and moves on only when flipping is started or showNext
   * is called, so content added here does not rotate by itself.
   */
  @NonNull
  public final ViewFlipper flipperNotice;

  @NonNull
  public final ViewFlipper flipperDeal;

  @NonNull
  public final VVICStateView stateView;

  /**
   * Every view arrives by position, and long runs share a type (six ImageViews, sixteen
   * LinearLayouts, seven TextViews). A reordered call still compiles but binds fields to the wrong
   * widgets, so argument order must match field order exactly.
   */
  protected FragmentShopCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShopMainCateDistributeBinding searchBar, XBanner banner, FrameLayout frameContainer,
      HorizontalScrollView scrollHorizontal, ImageView imageIcon1, ImageView imageIcon2,
      ImageView imageIcon3, ImageView imageIcon4, ImageView imageIcon5, ImageView imageIcon6,
      View divider, LinearLayout menuItem1, LinearLayout menuItem2, LinearLayout menuItem3,
      LinearLayout menuItem4, LinearLayout menuItem5, LinearLayout menuItem6,
      LinearLayout menuItem7, LinearLayout menuItem8, LinearLayout menuItem9,
      LinearLayout menuItem10, LinearLayout orderRow, LinearLayout couponRow,
      LinearLayout pointRow, LinearLayout payRow, LinearLayout addressRow, LinearLayout cardRow,
      RelativeLayout bannerRelative, RelativeLayout badgeRelative, RelativeLayout tipRelative,
      ShopCenterTabBar tabBar, VVICNestedScrollView scrollView, SwipeRefreshLayout swipeRefresh,
      ShopMainTitleView titleBar, ShopMainTitleView subTitleBar, TextView nameText,
      TextView levelText, TextView followText, TextView fansText, TextView goodsText,
      TextView orderText, TextView sellText, ViewFlipper flipperNotice, ViewFlipper flipperDeal,
      VVICStateView stateView) {
    // The base is set up with the local field count before any of the many field assignments
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.banner = banner;
    this.frameContainer = frameContainer;
    this.scrollHorizontal = scrollHorizontal;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.imageIcon5 = imageIcon5;
    this.imageIcon6 = imageIcon6;
    this.divider = divider;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.menuItem8 = menuItem8;
    this.menuItem9 = menuItem9;
    this.menuItem10 = menuItem10;
    this.orderRow = orderRow;
    this.couponRow = couponRow;
    this.pointRow = pointRow;
    this.payRow = payRow;
    this.addressRow = addressRow;
    this.cardRow = cardRow;
    this.bannerRelative = bannerRelative;
    this.badgeRelative = badgeRelative;
    this.tipRelative = tipRelative;
    this.tabBar = tabBar;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.subTitleBar = subTitleBar;
    this.nameText = nameText;
    this.levelText = levelText;
    this.followText = followText;
    this.fansText = fansText;
    this.goodsText = goodsText;
    this.orderText = orderText;
    this.sellText = sellText;
    this.flipperNotice = flipperNotice;
    this.flipperDeal = flipperDeal;
    this.stateView = stateView;
  }

  public static FragmentShopCenterBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which is null when none has been registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes fragment_shop_center maps to this binding class for the given root.
    return (FragmentShopCenterBinding)bind(component, view, R.layout.fragment_shop_center);
  }

  @NonNull
  public static FragmentShopCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the two-argument overload, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root immediately; false uses root only to build the top
    // view's layout parameters.
    return (FragmentShopCenterBinding)inflateInternal(inflater, R.layout.fragment_shop_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the top view's layout_ attributes are dropped until it is added to a
    // container with its own parameters.
    return (FragmentShopCenterBinding)inflateInternal(inflater, R.layout.fragment_shop_center, null, false, component);
  }
}
