/*
 * Binds the activity_product_search_result layout. It exposes six icons, two constraint layouts, a
 * frame, panels, empty and loading layouts, a tab strip, a list and a refreshable grid, a filter
 * drawer, a state view, a toolbar, three plain views and two nested bindings. The constructor
 * receives views in one order and stores them under field names that often differ from the
 * parameter names, so callers read the field, not the parameter name. Creation always goes through
 * ViewDataBinding with this layout's id. Either inflate builds a new tree or bind attaches to an
 * existing root, with DataBindingUtil's default component unless a component is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.SlideCoordinatorLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.DampHorizontalScrollView;
import com.draletia.vvic.ui.view.DampLinearLayout;
import com.draletia.vvic.ui.widget.LoginPromptView;

public abstract class ActivityProductSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView cartIcon;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final ConstraintLayout clTopBar;
    @NonNull
    public final ConstraintLayout rlSearch;
    @NonNull
    public final FrameLayout flHotStyle;
    @NonNull
    public final LinearLayout sortPanel;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final DampLinearLayout tabContainer;
    @NonNull
    public final DampHorizontalScrollView tabScroll;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LoginPromptView loginPrompt;
    /**
     * includedHeader and includedFilter are bindings in their own right, each of a separate
     * layout. Views inside them are reached through these objects, not through fields of this
     * class.
     */
    @NonNull
    public final FeedMyFavoriteBinding includedHeader;
    @NonNull
    public final TabProductSearchResultBinding includedFilter;
    @NonNull
    public final SlideCoordinatorLayout coordinator;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final PullToRefreshStaggeredGridView refreshRecyclerView;
    @NonNull
    public final FilterMenuLayout filterDrawer;
    @NonNull
    public final VVICStateView stateView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View viewStatusBar;

    /**
     * The signature lists views in an order unrelated to the field declarations, so a caller must
     * follow it exactly. A view of the same type passed in the wrong slot lands in the wrong field
     * without any error.
     */
    protected ActivityProductSearchResultBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, ConstraintLayout root, FrameLayout contentFrame, FeedMyFavoriteBinding includedHeader, TabProductSearchResultBinding includedFilter, ImageView backIcon, ImageView cartIcon, ImageView shareIcon, ImageView moreIcon, ImageView closeIcon, ImageView searchIcon, FilterMenuLayout filterMenu, LinearLayout sortPanel, DampLinearLayout tabContainer, DampHorizontalScrollView tabScroll, LinearLayout bottomPanel, RelativeLayout emptyLayout, ConstraintLayout headerLayout, RelativeLayout loadingLayout, RecyclerView resultList, PullToRefreshStaggeredGridView refreshGrid, SlideCoordinatorLayout coordinator, TitleBar titleBar, Toolbar toolbar, TextView countText, TextView titleText, TextView priceText, TextView subtitleText, TextView sortText, TextView tipText, TextView hintText, LoginPromptView loginPrompt, View divider1, View divider2, View divider3, VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Several parameters map to fields of another name: backIcon to ivBack, shareIcon to
        // ivCamera, moreIcon to ivMore and searchIcon to ivSwitch.
        this.ivBack = backIcon;
        this.cartIcon = cartIcon;
        this.ivCamera = shareIcon;
        this.ivMore = moreIcon;
        this.closeIcon = closeIcon;
        this.ivSwitch = searchIcon;
        // root is kept as clTopBar, headerLayout as rlSearch and contentFrame as flHotStyle. This
        // root is a ConstraintLayout argument, not the _root view handed to super and returned by
        // getRoot().
        this.clTopBar = root;
        this.rlSearch = headerLayout;
        this.flHotStyle = contentFrame;
        this.sortPanel = sortPanel;
        this.bottomPanel = bottomPanel;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.resultList = resultList;
        this.tabContainer = tabContainer;
        this.tabScroll = tabScroll;
        this.countText = countText;
        this.tipText = tipText;
        this.sortText = sortText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.loginPrompt = loginPrompt;
        this.includedHeader = includedHeader;
        this.includedFilter = includedFilter;
        this.coordinator = coordinator;
        this.titleBar = titleBar;
        // refreshGrid becomes refreshRecyclerView, and on the next line filterMenu becomes
        // filterDrawer.
        this.refreshRecyclerView = refreshGrid;
        this.filterDrawer = filterMenu;
        this.stateView = stateView;
        this.toolbar = toolbar;
        this.divider1 = divider1;
        this.divider2 = divider2;
        // The third divider argument is stored as viewStatusBar, while the first two keep their
        // names.
        this.viewStatusBar = divider3;
    }

    @NonNull
    public static ActivityProductSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the inflated tree is not attached anywhere
        // until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProductSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes ViewDataBinding produces this binding type for the
        // activity_product_search_result id. A non-null root with attachToRoot false only lends
        // layout parameters.
        return (ActivityProductSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_search_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityProductSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityProductSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_search_result, null, false, component);
    }

    public static ActivityProductSearchResultBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating again, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProductSearchResultBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ActivityProductSearchResultBinding) ViewDataBinding.bind(component, view, R.layout.activity_product_search_result);
    }
}
