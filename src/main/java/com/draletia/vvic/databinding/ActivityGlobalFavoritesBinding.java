/*
 * Holds direct references to the views of the activity_global_favorites layout plus a bindable
 * GlobalFavoritesActivity, so callers reach views through final fields instead of lookups. The
 * static inflate methods build an instance by inflating that layout, while bind attaches one to a
 * view tree already inflated from it; each path ends in a ViewDataBinding call keyed by
 * R.layout.activity_global_favorites. The activity is handed over through the abstract setActivity
 * and read back with getActivity, so a concrete subclass decides how a new value reaches the
 * views.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity;

public abstract class ActivityGlobalFavoritesBinding extends ViewDataBinding {

    /**
     * Bindable variable returned by getActivity; it is protected and the setter is abstract, so
     * only subclass code assigns it, and it may be null.
     */
    @Bindable
    protected GlobalFavoritesActivity activity;

    @NonNull
    public final CheckBox selectAllBox;

    @NonNull
    public final HorizontalScrollView tabScroll;

    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final PopupFilterView priceFilter;

    @NonNull
    public final PopupFilterView sortFilter;

    @NonNull
    public final PullToRefreshRecyclerView favoritesList;

    @NonNull
    public final RelativeLayout emptyLayout;

    /**
     * One of three fields typed GlobalFavoritesFilterTabBinding, with footerInclude and
     * bottomInclude; each exposes an included layout's views as a nested binding, so code must
     * pick the right one by field name because the type alone does not tell them apart.
     */
    @NonNull
    public final GlobalFavoritesFilterTabBinding headerInclude;

    @NonNull
    public final VVICStateView stateView;

    @NonNull
    public final GlobalFavoritesFilterTabBinding footerInclude;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView editText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final GlobalFavoritesFilterTabBinding bottomInclude;

    /**
     * Takes every view in a fixed order after the three values passed straight to ViewDataBinding;
     * each final field is assigned once here, so the references cannot change for the life of the
     * binding, and the argument order must match the intended field exactly.
     */
    protected ActivityGlobalFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox selectAllBox, HorizontalScrollView tabScroll, ImageView sortIcon, ImageView filterIcon, LinearLayout bottomBar, PopupFilterView priceFilter, PopupFilterView sortFilter, PullToRefreshRecyclerView favoritesList, RelativeLayout emptyLayout, GlobalFavoritesFilterTabBinding headerInclude, VVICStateView stateView, GlobalFavoritesFilterTabBinding footerInclude, TitleBar titleBar, TextView editText, TextView countText, TextView totalText, GlobalFavoritesFilterTabBinding bottomInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAllBox = selectAllBox;
        this.tabScroll = tabScroll;
        this.sortIcon = sortIcon;
        this.filterIcon = filterIcon;
        this.bottomBar = bottomBar;
        this.priceFilter = priceFilter;
        this.sortFilter = sortFilter;
        this.favoritesList = favoritesList;
        this.emptyLayout = emptyLayout;
        this.headerInclude = headerInclude;
        this.stateView = stateView;
        this.footerInclude = footerInclude;
        this.titleBar = titleBar;
        this.editText = editText;
        this.countText = countText;
        this.totalText = totalText;
        this.bottomInclude = bottomInclude;
    }

    /**
     * Abstract, so how the activity reaches the layout is decided in a subclass; the annotation
     * allows null.
     */
    public abstract void setActivity(@Nullable GlobalFavoritesActivity activity);

    @Nullable
    public GlobalFavoritesActivity getActivity() {
        return activity;
    }

    /**
     * Supplies the default component from DataBindingUtil; with attachToRoot false and a non-null
     * root, the root only provides layout parameters and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityGlobalFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation through ViewDataBinding.inflateInternal and casts the result; the
     * cast relies on the layout id being fixed to activity_global_favorites.
     */
    @NonNull
    @Deprecated
    public static ActivityGlobalFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityGlobalFavoritesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_favorites, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityGlobalFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attaching, so the root view gets no layout parameters
     * from a container until the caller adds it somewhere.
     */
    @NonNull
    @Deprecated
    public static ActivityGlobalFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityGlobalFavoritesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_favorites, null, false, component));
    }

    /**
     * For a view already inflated from activity_global_favorites; the default component is filled
     * in so callers need not pass one.
     */
    public static ActivityGlobalFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGlobalFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityGlobalFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.activity_global_favorites));
    }
}
