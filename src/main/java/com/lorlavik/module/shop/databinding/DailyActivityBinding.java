/*
 * Holds the views of the m_shop_daily_activity layout as public final fields, together with one
 * ShopViewModel variable. The static inflate and bind factories go through ViewDataBinding, which
 * picks the concrete binding for that layout id; the result is then cast to this type. A subclass
 * passes every view to the protected constructor and implements setModel. Callers first obtain an
 * instance through inflate or bind, then call setModel; getModel returns the reference most
 * recently stored.
 */
package com.lorlavik.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.viewmodel.ShopViewModel;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.module.shop.R;

public abstract class DailyActivityBinding extends ViewDataBinding {

    /**
     * Starts as null. It changes only when a subclass's setModel assigns it, so code that reads
     * getModel must handle null before a model has been set.
     */
    @Bindable
    protected ShopViewModel model;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView coreDataRecyclerView;

    @NonNull
    public final CardView suggestCardView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView emptyLayout;

    @NonNull
    public final TextView leftBtn;

    @NonNull
    public final LinearLayout vipAuthLayout;

    @NonNull
    public final TextView moreDataText;

    @NonNull
    public final RelativeLayout msgNotifyLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView openNotifyText;

    @NonNull
    public final RecyclerView proposalRecyclerView;

    @NonNull
    public final TextView rightBtn;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView vipAuthText;

    @NonNull
    public final TextView vipEnterText;

    /**
     * The subclass must pass the views in exactly this parameter order. Many of the parameters are
     * TextViews, so two swapped arguments would still compile and would put the wrong view in a
     * field. _localFieldCount goes to ViewDataBinding as the number of observable-field slots it
     * tracks.
     */
    protected DailyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, RecyclerView coreDataRecyclerView, CardView suggestCardView, TextView dateText, TextView emptyLayout, TextView leftBtn, LinearLayout vipAuthLayout, TextView moreDataText, RelativeLayout msgNotifyLayout, NestedScrollView nestedScrollView, TextView openNotifyText, RecyclerView proposalRecyclerView, TextView rightBtn, TextView timeText, TitleBar titleBar, TextView vipAuthText, TextView vipEnterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coreDataRecyclerView = coreDataRecyclerView;
        this.suggestCardView = suggestCardView;
        this.dateText = dateText;
        this.emptyLayout = emptyLayout;
        this.leftBtn = leftBtn;
        this.vipAuthLayout = vipAuthLayout;
        this.moreDataText = moreDataText;
        this.msgNotifyLayout = msgNotifyLayout;
        this.nestedScrollView = nestedScrollView;
        this.openNotifyText = openNotifyText;
        this.proposalRecyclerView = proposalRecyclerView;
        this.rightBtn = rightBtn;
        this.timeText = timeText;
        this.titleBar = titleBar;
        this.vipAuthText = vipAuthText;
        this.vipEnterText = vipEnterText;
    }

    /**
     * Each subclass decides whether storing a model also schedules a rebind.
     */
    public abstract void setModel(@Nullable ShopViewModel model);

    @Nullable
    public ShopViewModel getModel() {
        return model;
    }

    @NonNull
    public static DailyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DailyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding that ViewDataBinding builds for
        // m_shop_daily_activity is a subclass of this type; any other result throws
        // ClassCastException here.
        return (DailyActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_daily_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DailyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Has the same effect as the four-argument overload called with a null parent and
        // attachToRoot false.
        return (DailyActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.m_shop_daily_activity, null, false, bindingComponent);
    }
    /**
     * Use this for a view already inflated from m_shop_daily_activity; it wraps the existing view
     * tree and does not inflate a new one.
     */
    public static DailyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DailyActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which concrete binding to build for the given root
        // view.
        return (DailyActivityBinding)bind(bindingComponent, view, R.layout.m_shop_daily_activity);
    }
}
