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

/**
 * Typed holder for tab_product_search_result_layout. It declares no bindable variables, so callers
 * set every view directly through these fields.
 */
public abstract class TabProductSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout centerFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final LinearLayout tabLayout;
    /**
     * The six PopupFilterView fields are told apart only by their names. The layout decides which
     * view each one receives.
     */
    @NonNull
    public final PopupFilterView priceFilterView;
    @NonNull
    public final PopupFilterView categoryFilterView;
    @NonNull
    public final PopupFilterView sortFilterView;
    @NonNull
    public final PopupFilterView areaFilterView;
    @NonNull
    public final PopupFilterView brandFilterView;
    @NonNull
    public final PopupFilterView styleFilterView;
    @NonNull
    public final TabBarView tabBarView;
    @NonNull
    public final TextView resultCountText;
    @NonNull
    public final TextView keywordText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView clearText;
    /**
     * Five plain View fields act as dividers and are distinguished only by position.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View fourthDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are matched by position, with long same-typed runs: six PopupFilterView, eight
     * TextView, five View. A swap inside a run compiles and silently moves a field onto another
     * view.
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
        this.leftFrame = leftFrame;
        this.centerFrame = centerFrame;
        this.rightFrame = rightFrame;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.tabLayout = tabLayout;
        this.priceFilterView = priceFilterView;
        this.categoryFilterView = categoryFilterView;
        this.sortFilterView = sortFilterView;
        this.areaFilterView = areaFilterView;
        this.brandFilterView = brandFilterView;
        this.styleFilterView = styleFilterView;
        this.tabBarView = tabBarView;
        this.resultCountText = resultCountText;
        this.keywordText = keywordText;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.noticeText = noticeText;
        this.moreText = moreText;
        this.clearText = clearText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.bottomDivider = bottomDivider;
    }

  /**
   * Inflates with no parent, so the root element's layout params are not applied.
   */
  @NonNull
  public static TabProductSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass attachToRoot true only when the caller does not add the view to root itself. Otherwise it
   * would be added twice.
   */
  @NonNull
  public static TabProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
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
    return ViewDataBinding.<TabProductSearchResultBinding>inflateInternal(inflater, R.layout.tab_product_search_result_layout, null, false, component);
  }

  /**
   * Expects the root view of a tab_product_search_result_layout inflation.
   */
  public static TabProductSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabProductSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabProductSearchResultBinding)bind(component, view, R.layout.tab_product_search_result_layout);
  }
}
