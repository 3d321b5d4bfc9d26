/*
 * Holds final references to the filter-bar views of tab_product_search_result_layout: popup filter
 * views, a sort TabBarView, text and image views, and five plain View fields. The constructor
 * receives these views by position under parameter names that do not match the fields they fill,
 * so each field is identified by its slot, not by its parameter name. Static inflate and bind
 * factories reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * There are no bindable variables, so the object only gives access to views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.tabbar.TabBarView;
import com.draletia.vvic.R;

public abstract class TabProductSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flDebutStyle;
    @NonNull
    public final FrameLayout flPickItem;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView tvPickItem;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llQuickFilter;
    @NonNull
    public final LinearLayout clFilterContent;
    @NonNull
    public final PopupFilterView pfvCategory;
    @NonNull
    public final PopupFilterView pfvCredit;
    @NonNull
    public final PopupFilterView pfvIndustrialBelt;
    @NonNull
    public final PopupFilterView pfvMarketAndState;
    @NonNull
    public final PopupFilterView pfvReturnable;
    @NonNull
    public final PopupFilterView pfvStyle;
    @NonNull
    public final TabBarView sortTabBar;
    @NonNull
    public final TextView tvDouble11;
    @NonNull
    public final TextView tvShopFilter;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView tvPopupSpotOnly;
    @NonNull
    public final TextView tvSizeChart;
    @NonNull
    public final TextView tvInvoiceFilter;
    @NonNull
    public final View ivDebutStyleNew;
    @NonNull
    public final View ivFilterRedPoint;
    @NonNull
    public final View ivIndustrialBeltNew;
    @NonNull
    public final View ivPickItemNew;
    @NonNull
    public final View ivStyleNew;

    /**
     * Each field is filled by argument position. For example, the priceFilterView argument becomes
     * pfvCategory and the tabBarView argument becomes sortTabBar, so a caller must order the views
     * by field slot, not by parameter name.
     */
    protected TabProductSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout leftFrame, FrameLayout centerFrame, FrameLayout rightFrame, ImageView backImage,
            ImageView searchImage, LinearLayout filterLayout, LinearLayout sortLayout, LinearLayout tabLayout,
            PopupFilterView priceFilterView, PopupFilterView categoryFilterView, PopupFilterView sortFilterView,
            PopupFilterView areaFilterView, PopupFilterView brandFilterView, PopupFilterView styleFilterView,
            TabBarView tabBarView, TextView resultCountText, TextView keywordText, TextView emptyText,
            TextView hintText, TextView noticeText, TextView moreText, TextView clearText, View firstDivider,
            View secondDivider, View thirdDivider, View fourthDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        // The three FrameLayout arguments map in order to flDebutStyle, flPickItem and rightFrame.
        this.flDebutStyle = leftFrame;
        this.flPickItem = centerFrame;
        this.rightFrame = rightFrame;
        // The backImage and searchImage arguments become ivFilter and tvPickItem; tvPickItem holds
        // an ImageView.
        this.ivFilter = backImage;
        this.tvPickItem = searchImage;
        this.llFilter = filterLayout;
        this.llQuickFilter = sortLayout;
        this.clFilterContent = tabLayout;
        // The six PopupFilterView arguments fill pfvCategory through pfvStyle in parameter order.
        this.pfvCategory = priceFilterView;
        this.pfvCredit = categoryFilterView;
        this.pfvIndustrialBelt = sortFilterView;
        this.pfvMarketAndState = areaFilterView;
        this.pfvReturnable = brandFilterView;
        this.pfvStyle = styleFilterView;
        this.sortTabBar = tabBarView;
        // The TextView run comes in the order of the views' ids: tv_11_11, tv_debut_style, tv_filter,
        // tv_invoice_filter, tv_popup_spot_only, tv_size_chart, tv_sp_filter.
        this.tvDouble11 = resultCountText;
        // The keywordText argument lands in hintText, while the hintText argument lands in
        // tvInvoiceFilter. The field names, not the parameter names, identify the views.
        this.hintText = keywordText;
        this.tvFilter = emptyText;
        this.tvInvoiceFilter = hintText;
        this.tvPopupSpotOnly = noticeText;
        this.tvSizeChart = moreText;
        this.tvShopFilter = clearText;
        // The five plain View arguments become ivDebutStyleNew through ivStyleNew in order. They
        // are typed View, so only View methods are available on them without a cast.
        this.ivDebutStyleNew = firstDivider;
        this.ivFilterRedPoint = secondDivider;
        this.ivIndustrialBeltNew = thirdDivider;
        this.ivPickItemNew = fourthDivider;
        this.ivStyleNew = bottomDivider;
    }

  @NonNull
  public static TabProductSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the overload it calls inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root; with false, a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabProductSearchResultBinding>inflateInternal(inflater, R.layout.tab_product_search_result_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // Inflates with a null parent, so the returned root carries no layout parameters from a
    // container.
    return ViewDataBinding.<TabProductSearchResultBinding>inflateInternal(inflater, R.layout.tab_product_search_result_layout, null, false, component);
  }

  public static TabProductSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabProductSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a view inflated from
    // tab_product_search_result_layout.
    return (TabProductSearchResultBinding)bind(component, view, R.layout.tab_product_search_result_layout);
  }
}
