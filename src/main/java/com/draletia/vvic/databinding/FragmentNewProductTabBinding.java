/*
 * Collects typed references to the many views of the fragment_new_product_tab layout. These
 * include containers, sort and filter rows, popup filter views, empty, loading and error panels,
 * two horizontal tab lists, a staggered product grid and a state view. The constructor stores each
 * view once in a final field, so every reference stays fixed to the single root the binding was
 * made for. Static factories either inflate the layout or bind an existing root. Those without a
 * component argument fetch DataBindingUtil's default component and forward to deprecated
 * WithComponent variants, which are the only ones that name the layout id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.CustomRelativeLayoutInVP2;
import com.lorlavik.lib.ui.view.HorizonRecyclerView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public abstract class FragmentNewProductTabBinding extends ViewDataBinding {
   @NonNull
   public final CustomRelativeLayoutInVP2 pageContainer;
   @NonNull
   public final FrameLayout frameBanner;
   @NonNull
   public final FrameLayout frameCategory;
   @NonNull
   public final FrameLayout frameSort;
   @NonNull
   public final FrameLayout frameFilter;
   @NonNull
   public final FrameLayout frameSearch;
   @NonNull
   public final HorizontalScrollView tabScroll;
   @NonNull
   public final TextView titleText;
   /**
    * The three arrows share one type and are told apart only by position, so the order of the
    * constructor arguments decides which arrow each field holds.
    */
   @NonNull
   public final ImageView arrowOne;
   @NonNull
   public final ImageView arrowTwo;
   @NonNull
   public final ImageView arrowThree;
   @NonNull
   public final FilterMenuLayout filterMenu;
   /**
    * Seven rows of one type are stored in constructor order, so a swapped argument would compile
    * and bind the wrong row to a field.
    */
   @NonNull
   public final LinearLayout layoutDefaultSort;
   @NonNull
   public final LinearLayout layoutSalesSort;
   @NonNull
   public final LinearLayout layoutNewSort;
   @NonNull
   public final LinearLayout layoutBrandSort;
   @NonNull
   public final LinearLayout layoutStyleSort;
   @NonNull
   public final LinearLayout layoutSizeSort;
   @NonNull
   public final LinearLayout layoutColorSort;
   @NonNull
   public final FrameLayout frameHeader;
   @NonNull
   public final LinearLayout layoutTopBar;
   @NonNull
   public final LinearLayout layoutBottomBar;
   @NonNull
   public final PopupFilterView popupCategory;
   @NonNull
   public final PopupFilterView popupBrand;
   @NonNull
   public final PopupFilterView popupPrice;
   /**
    * The empty, loading and error panels are three independent views. The binding sets none of
    * their visibility, so showing one and hiding the others is left to the caller.
    */
   @NonNull
   public final RelativeLayout rlEmptyState;
   @NonNull
   public final RelativeLayout rlLoading;
   @NonNull
   public final RelativeLayout rlError;
   /**
    * Two lists of the same type, taken in constructor order with recyclerTabs first.
    */
   @NonNull
   public final HorizonRecyclerView recyclerTabs;
   @NonNull
   public final HorizonRecyclerView recyclerSubTabs;
   @NonNull
   public final PullToRefreshStaggeredGridView productGrid;
   /**
    * From here on, twelve text views of one type follow in a fixed order that must match the
    * constructor's parameters one for one.
    */
   @NonNull
   public final TextView textSortDefault;
   @NonNull
   public final TextView textSortSales;
   @NonNull
   public final TextView textSortPrice;
   @NonNull
   public final TextView textSortNew;
   @NonNull
   public final TextView textFilterCategory;
   @NonNull
   public final TextView textFilterBrand;
   @NonNull
   public final TextView textFilterPrice;
   @NonNull
   public final TextView textFilterColor;
   @NonNull
   public final TextView textFilterSize;
   @NonNull
   public final TextView textCount;
   @NonNull
   public final TextView textHint;
   @NonNull
   public final TextView textTitleBar;
   @NonNull
   public final VVICStateView stateView;

   /**
    * Takes forty-four views after the three base arguments and copies each into the field of the
    * same name. localFieldCount goes to ViewDataBinding, which sizes its table of observed fields
    * from it.
    */
   protected FragmentNewProductTabBinding(Object bindingComponent, View root, int localFieldCount, CustomRelativeLayoutInVP2 pageContainer, FrameLayout frameBanner, FrameLayout frameCategory, FrameLayout frameSort, FrameLayout frameFilter, FrameLayout frameSearch, HorizontalScrollView tabScroll, TextView titleText, ImageView arrowOne, ImageView arrowTwo, ImageView arrowThree, FilterMenuLayout filterMenu, LinearLayout layoutDefaultSort, LinearLayout layoutSalesSort, LinearLayout layoutNewSort, LinearLayout layoutBrandSort, LinearLayout layoutStyleSort, LinearLayout layoutSizeSort, LinearLayout layoutColorSort, FrameLayout frameHeader, LinearLayout layoutTopBar, LinearLayout layoutBottomBar, PopupFilterView popupCategory, PopupFilterView popupBrand, PopupFilterView popupPrice, RelativeLayout rlEmptyState, RelativeLayout rlLoading, RelativeLayout rlError, HorizonRecyclerView recyclerTabs, HorizonRecyclerView recyclerSubTabs, PullToRefreshStaggeredGridView productGrid, TextView textSortDefault, TextView textSortSales, TextView textSortPrice, TextView textSortNew, TextView textFilterCategory, TextView textFilterBrand, TextView textFilterPrice, TextView textFilterColor, TextView textFilterSize, TextView textCount, TextView textHint, TextView textTitleBar, VVICStateView stateView) {
      super(bindingComponent, root, localFieldCount);
      this.pageContainer = pageContainer;
      this.frameBanner = frameBanner;
      this.frameCategory = frameCategory;
      this.frameSort = frameSort;
      this.frameFilter = frameFilter;
      this.frameSearch = frameSearch;
      this.tabScroll = tabScroll;
      this.titleText = titleText;
      this.arrowOne = arrowOne;
      this.arrowTwo = arrowTwo;
      this.arrowThree = arrowThree;
      this.filterMenu = filterMenu;
      this.layoutDefaultSort = layoutDefaultSort;
      this.layoutSalesSort = layoutSalesSort;
      this.layoutNewSort = layoutNewSort;
      this.layoutBrandSort = layoutBrandSort;
      this.layoutStyleSort = layoutStyleSort;
      this.layoutSizeSort = layoutSizeSort;
      this.layoutColorSort = layoutColorSort;
      this.frameHeader = frameHeader;
      this.layoutTopBar = layoutTopBar;
      this.layoutBottomBar = layoutBottomBar;
      this.popupCategory = popupCategory;
      this.popupBrand = popupBrand;
      this.popupPrice = popupPrice;
      this.rlEmptyState = rlEmptyState;
      this.rlLoading = rlLoading;
      this.rlError = rlError;
      this.recyclerTabs = recyclerTabs;
      this.recyclerSubTabs = recyclerSubTabs;
      this.productGrid = productGrid;
      this.textSortDefault = textSortDefault;
      this.textSortSales = textSortSales;
      this.textSortPrice = textSortPrice;
      this.textSortNew = textSortNew;
      this.textFilterCategory = textFilterCategory;
      this.textFilterBrand = textFilterBrand;
      this.textFilterPrice = textFilterPrice;
      this.textFilterColor = textFilterColor;
      this.textFilterSize = textFilterSize;
      this.textCount = textCount;
      this.textHint = textHint;
      this.textTitleBar = textTitleBar;
      this.stateView = stateView;
   }

   /**
    * root must have been inflated from fragment_new_product_tab, because bindViewWithComponent
    * casts the result of bind for that layout id to this type.
    */
   public static FragmentNewProductTabBinding bindView(@NonNull View root) {
      return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
   }

   /**
    * With a non-null root and attachToRoot false, root only lends layout parameters; with true,
    * the inflated tree is also added to root immediately.
    */
   @NonNull
   public static FragmentNewProductTabBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates with a null parent and no attachment, so layout parameters declared on the layout's
    * top element are not resolved against any parent here.
    */
   @NonNull
   @Deprecated
   public static FragmentNewProductTabBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (FragmentNewProductTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_product_tab, null, false, bindingComponent);
   }

   /**
    * Not deprecated itself, but it calls the deprecated inflateLayoutWithComponent with
    * DataBindingUtil's default component, which is null unless one was set with
    * DataBindingUtil.setDefaultComponent.
    */
   @NonNull
   public static FragmentNewProductTabBinding inflateLayout(@NonNull LayoutInflater inflater) {
      return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentNewProductTabBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
      return (FragmentNewProductTabBinding) bind(bindingComponent, root, R.layout.fragment_new_product_tab);
   }

   /**
    * The only factory that passes a caller-supplied parent to inflateInternal, so all attached
    * inflation of this layout goes through here, including inflateLayoutAttached.
    */
   @Deprecated
   @NonNull
   public static FragmentNewProductTabBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
      return (FragmentNewProductTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_product_tab, root, attachToRoot, bindingComponent);
   }
}
