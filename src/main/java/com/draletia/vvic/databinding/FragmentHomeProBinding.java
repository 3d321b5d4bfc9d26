/*
 * Holds the views of the fragment_home_pro layout in public final fields. These include an app bar
 * with collapsing toolbar, toolbar and title bar, two text banners and an auto banner, ten
 * ImageViews and ten TextViews numbered one to ten, six RecyclerViews, a ViewPager2, a
 * pull-to-refresh coordinator, a state view, and the bindings of four included layouts. Static
 * factories inflate that layout or attach to an existing root through ViewDataBinding. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The class declares
 * no bindable variables or setters, so callers use it only to reach views after inflating or
 * binding.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.banner.AutoBannerVP;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshCoordinatorLayout;
import com.lorlavik.lib.ui.textBanner.TextBanner;
import com.lorlavik.lib.ui.view.RedDotView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class FragmentHomeProBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AutoBannerVP autoBannerView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ConstraintLayout containerFour;

  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ConstraintLayout containerThree;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final PopupFilterView filterView;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  /**
   * itemOne through itemSix are IncludeHomeTabBarBinding objects, nested bindings of an included
   * layout. Reach each tab's views through that object's own fields, because this class has no
   * direct field for them.
   */
  @NonNull
  public final IncludeHomeTabBarBinding itemFive;

  @NonNull
  public final IncludeHomeTabBarBinding itemFour;

  @NonNull
  public final IncludeHomeTabBarBinding itemOne;

  @NonNull
  public final IncludeHomeTabBarBinding itemSix;

  @NonNull
  public final IncludeHomeTabBarBinding itemThree;

  @NonNull
  public final IncludeHomeTabBarBinding itemTwo;

  @NonNull
  public final LinearLayout layoutEight;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutSeven;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  /**
   * refreshLayout is typed as PullToRefreshCoordinatorLayout rather than as a plain layout class,
   * so its pull-to-refresh members are reachable without a cast.
   */
  @NonNull
  public final PullToRefreshCoordinatorLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerFive;

  @NonNull
  public final RecyclerView recyclerFour;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerSix;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RedDotView redDotView;

  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final VVICStateView stateView;

  @NonNull
  public final TextBanner textBannerOne;

  @NonNull
  public final TextBanner textBannerTwo;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * includeHeader holds a FeedMyFavoriteBinding, so the header views come from that layout's
   * binding and not from fields of this class.
   */
  @NonNull
  public final FeedMyFavoriteBinding includeHeader;

  /**
   * dividerOne, dividerTwo and dividerThree are typed only as View, so only View methods such as
   * setVisibility are reachable without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * includeSearch holds an IncludeImMsgBinding and includeLoading holds a LoginTipsLayoutBinding,
   * so their views belong to those layouts and each field's type, not its name, tells which layout
   * it wraps.
   */
  @NonNull
  public final IncludeImMsgBinding includeSearch;

  @NonNull
  public final LoginTipsLayoutBinding includeLoading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order is unrelated to the order of the field declarations, and each parameter is
   * stored in the field of the same name. A subclass must therefore match positions exactly. For
   * example, iconOne through iconTen arrive as ten consecutive ImageView arguments, but textOne
   * through textTen come only after titleText and textBannerOne, and autoBannerView and stateView
   * are the last two. Swapping two adjacent arguments of the same type compiles but attaches the
   * wrong view to a field.
   */
  protected FragmentHomeProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout topContainer, ConstraintLayout middleContainer,
      CardView cardContainer, ConstraintLayout bottomContainer,
      FeedMyFavoriteBinding includeHeader, FrameLayout frameOne, FrameLayout frameTwo,
      FrameLayout frameThree, FrameLayout frameFour, IncludeImMsgBinding includeSearch,
      LoginTipsLayoutBinding includeLoading, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix,
      ImageView iconSeven, ImageView iconEight, ImageView iconNine, ImageView iconTen,
      LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree,
      LinearLayout layoutFour, LinearLayout layoutFive, ConstraintLayout containerOne,
      ConstraintLayout containerTwo, LinearLayout layoutSix, LinearLayout layoutSeven,
      RelativeLayout relativeOne, PopupFilterView filterView,
      PullToRefreshCoordinatorLayout refreshLayout, ConstraintLayout containerThree,
      RelativeLayout relativeTwo, ConstraintLayout containerFour, RecyclerView recyclerOne,
      RecyclerView recyclerTwo, RecyclerView recyclerThree, RecyclerView recyclerFour,
      RecyclerView recyclerFive, RecyclerView recyclerSix, IncludeHomeTabBarBinding itemOne,
      IncludeHomeTabBarBinding itemTwo, IncludeHomeTabBarBinding itemThree, IncludeHomeTabBarBinding itemFour,
      IncludeHomeTabBarBinding itemFive, IncludeHomeTabBarBinding itemSix, TitleBar titleBar, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView titleText, TextBanner textBannerOne,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen,
      TextBanner textBannerTwo, View dividerOne, View dividerTwo, ViewPager2 viewPager,
      RedDotView redDotView, LinearLayout layoutEight, View dividerThree,
      AutoBannerVP autoBannerView, VVICStateView stateView) {
    // super has to run before any field store. _localFieldCount passes through to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.autoBannerView = autoBannerView;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.cardContainer = cardContainer;
    this.bottomContainer = bottomContainer;
    // The three nested include bindings are stored as they are received, so callers share the same
    // instances that the subclass passes in.
    this.includeHeader = includeHeader;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.includeSearch = includeSearch;
    this.includeLoading = includeLoading;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.relativeOne = relativeOne;
    this.filterView = filterView;
    this.refreshLayout = refreshLayout;
    this.containerThree = containerThree;
    this.relativeTwo = relativeTwo;
    this.containerFour = containerFour;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.recyclerFour = recyclerFour;
    this.recyclerFive = recyclerFive;
    this.recyclerSix = recyclerSix;
    // Each of the six tab bindings is assigned to its matching field, in the order one to six.
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.textBannerOne = textBannerOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textBannerTwo = textBannerTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.viewPager = viewPager;
    this.redDotView = redDotView;
    this.layoutEight = layoutEight;
    this.dividerThree = dividerThree;
    // After this store, every field declared above has received exactly one constructor argument,
    // and none is reassigned later because all of them are final.
    this.stateView = stateView;
  }

  @NonNull
  public static FragmentHomeProBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the same as the two-argument form with the default component, so
    // it returns a root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean that the returned root has no parent and no
    // parent-derived layout parameters. The caller must attach it, for example as a fragment's
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_pro, null, false, component);
  }

  @NonNull
  public static FragmentHomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload exists so callers can pass a parent without choosing a binding component, and
    // the default component is supplied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root immediately. With false, root
    // only shapes the layout parameters of the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_pro, root, attachToRoot, component);
  }

  public static FragmentHomeProBinding bind(@NonNull View view) {
    // bind expects a view already inflated from fragment_home_pro and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeProBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this view and layout id is a
    // FragmentHomeProBinding, so pass only the root of this layout.
    return (FragmentHomeProBinding)bind(component, view, R.layout.fragment_home_pro);
  }
}
