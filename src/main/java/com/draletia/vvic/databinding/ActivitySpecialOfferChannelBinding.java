/*
 * Holds typed references to the views of the activity_special_offer_channel layout and exposes a
 * bindable SpecialOfferChannelActivity value to the layout's expressions. The views centre on a
 * pull-to-refresh staggered grid with a single popup filter and a state view, under an app bar
 * with a collapsing toolbar. inflate builds the tree from the layout, and bind wraps one built
 * earlier; either way, the view fields are filled once in the constructor. The activity value is
 * separate state: it starts null and is set only through setActivity, which a concrete subclass
 * implements.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.SpecialOfferChannelActivity;

public abstract class ActivitySpecialOfferChannelBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final PopupFilterView popupFilter;

    @NonNull
    public final PullToRefreshStaggeredGridView staggeredGrid;

    @NonNull
    public final VVICStateView stateView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Bindable so the layout can read it in expressions; being protected, it is written only by
     * subclasses or this package.
     */
    @Bindable
    protected SpecialOfferChannelActivity activity;

    /**
     * The caller must pass the views in this exact order. imageView1 and imageView2 share a type,
     * so swapping them would compile yet bind each field to the other image. _localFieldCount is
     * the number of observable values ViewDataBinding tracks for this binding.
     */
    protected ActivitySpecialOfferChannelBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar,
        ConstraintLayout constraintLayout, ImageView imageView1, ImageView imageView2,
        RelativeLayout relativeLayout, PopupFilterView popupFilter,
        PullToRefreshStaggeredGridView staggeredGrid, VVICStateView stateView, TitleBar titleBar,
        Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.constraintLayout = constraintLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.relativeLayout = relativeLayout;
        this.popupFilter = popupFilter;
        this.staggeredGrid = staggeredGrid;
        this.stateView = stateView;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }

    /**
     * Abstract: the concrete subclass decides how the value reaches the activity field and the
     * layout's expressions.
     */
    public abstract void setActivity(@Nullable SpecialOfferChannelActivity activity);

    @Nullable
    public SpecialOfferChannelActivity getActivity() {
        return activity;
    }

    /**
     * Fills in the default component from DataBindingUtil, so callers need not pass one.
     */
    @NonNull
    public static ActivitySpecialOfferChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, leaving the caller to place getRoot().
     */
    @NonNull
    public static ActivitySpecialOfferChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.activity_special_offer_channel and returns the matching
     * binding, attaching the result to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivitySpecialOfferChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySpecialOfferChannelBinding>inflateInternal(inflater, R.layout.activity_special_offer_channel, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySpecialOfferChannelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySpecialOfferChannelBinding>inflateInternal(inflater, R.layout.activity_special_offer_channel, null, false, component);
    }

    /**
     * Wraps a tree already inflated from this layout; nothing new is inflated.
     */
    public static ActivitySpecialOfferChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySpecialOfferChannelBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id picks the binding class, so the cast holds only for a view that roots a
        // tree from activity_special_offer_channel.
        return (ActivitySpecialOfferChannelBinding)bind(component, view, R.layout.activity_special_offer_channel);
    }
}
