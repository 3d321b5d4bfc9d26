/*
 * Holds typed references to the views of the activity_product_ranking_v2 layout and one bindable
 * ProductRankingV2Activity value that layout expressions can read. Alongside the app bar, toolbar
 * and title views, it carries two state views, two popup filters and a pull-to-refresh recycler
 * list. Instances come from inflate, which builds the tree from the layout, or from bind, which
 * wraps a tree already built from it. The view fields are fixed at construction. The activity
 * value starts null and changes only through a subclass's setActivity.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductRankingV2Activity;

public abstract class ActivityProductRankingV2Binding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final PopupFilterView popupFilter1;

    @NonNull
    public final PopupFilterView popupFilter2;

    @NonNull
    public final PullToRefreshRecyclerView recyclerView;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final VVICStateView stateView1;

    @NonNull
    public final VVICStateView stateView2;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ProductRankingV2Activity activity;

    /**
     * Fields are assigned in parameter order. stateView1 and stateView2 share a type, as do
     * linearLayout1 and linearLayout2 and the two popup filters. A swapped argument in any of
     * these pairs still compiles but binds the wrong view for good, since every field is final.
     * _localFieldCount tells ViewDataBinding how many observable values to track.
     */
    protected ActivityProductRankingV2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar,
        LinearLayout linearLayout1, RelativeLayout relativeLayout,
        PopupFilterView popupFilter1, PopupFilterView popupFilter2,
        PullToRefreshRecyclerView recyclerView, LinearLayout linearLayout2,
        VVICStateView stateView1, VVICStateView stateView2, TitleBar titleBar, Toolbar toolbar,
        CollapsingToolbarLayout collapsingToolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.linearLayout1 = linearLayout1;
        this.relativeLayout = relativeLayout;
        this.popupFilter1 = popupFilter1;
        this.popupFilter2 = popupFilter2;
        this.recyclerView = recyclerView;
        this.linearLayout2 = linearLayout2;
        this.stateView1 = stateView1;
        this.stateView2 = stateView2;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
    }

    /**
     * Only a subclass implements this; getActivity reads back the protected activity field, so it
     * reflects whatever the subclass stores there.
     */
    public abstract void setActivity(@Nullable ProductRankingV2Activity activity);

    @Nullable
    public ProductRankingV2Activity getActivity() {
        return activity;
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the four-argument overload.
     */
    @NonNull
    public static ActivityProductRankingV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent and attachToRoot false: the returned root is detached and must be placed by the
     * caller.
     */
    @NonNull
    public static ActivityProductRankingV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductRankingV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_product_ranking_v2 and returns its binding.
        // The tree is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityProductRankingV2Binding>inflateInternal(inflater, R.layout.activity_product_ranking_v2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityProductRankingV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityProductRankingV2Binding>inflateInternal(inflater, R.layout.activity_product_ranking_v2, null, false, component);
    }

    /**
     * Use when the layout was already inflated elsewhere; no new views are created.
     */
    public static ActivityProductRankingV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProductRankingV2Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast is valid only for a view inflated from activity_product_ranking_v2, since the
        // layout id decides which class is returned.
        return (ActivityProductRankingV2Binding)bind(component, view, R.layout.activity_product_ranking_v2);
    }
}
