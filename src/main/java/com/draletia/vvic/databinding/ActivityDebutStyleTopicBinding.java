/*
 * Holds typed references to the views of the activity_debut_style_topic layout and exposes one
 * bindable DebutStyleTopicActivity value for the layout's expressions to read. Callers get an
 * instance from inflate, which builds the view tree from that layout, or from bind, which wraps a
 * tree already built from it. Both paths end in ViewDataBinding helpers that pick the concrete
 * subclass by layout id. The constructor receives every view already found, so the public view
 * fields are set once and never change. The activity field starts null, and only a subclass can
 * fill it, through setActivity.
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
import androidx.appcompat.widget.Toolbar;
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
import com.draletia.vvic.activity.DebutStyleTopicActivity;

public abstract class ActivityDebutStyleTopicBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final HorizontalScrollView horizontalScroll;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final PopupFilterView popupFilter1;

    @NonNull
    public final PopupFilterView popupFilter2;

    @NonNull
    public final PopupFilterView popupFilter3;

    @NonNull
    public final PopupFilterView popupFilter4;

    @NonNull
    public final PopupFilterView popupFilter5;

    @NonNull
    public final PullToRefreshStaggeredGridView staggeredGrid;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final VVICStateView stateView;

    @Bindable
    protected DebutStyleTopicActivity activity;

    /**
     * Fields are assigned in parameter order, and several parameters share a type: two
     * FrameLayouts, three ImageViews and five PopupFilterViews. A swapped argument still compiles
     * but leaves a final field holding the wrong view for the object's whole life.
     * _localFieldCount goes to ViewDataBinding as the number of observable values the binding
     * tracks.
     */
    protected ActivityDebutStyleTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, FrameLayout frameLayout, FrameLayout frameLayout2,
        HorizontalScrollView horizontalScroll, ImageView imageView1, ImageView imageView2,
        ImageView imageView3, LinearLayout linearLayout, RelativeLayout relativeLayout,
        PopupFilterView popupFilter1, PopupFilterView popupFilter2, PopupFilterView popupFilter3,
        PopupFilterView popupFilter4, PopupFilterView popupFilter5,
        PullToRefreshStaggeredGridView staggeredGrid, TitleBar titleBar, Toolbar toolbar,
        CollapsingToolbarLayout collapsingToolbar, TextView titleText, View divider,
        VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.horizontalScroll = horizontalScroll;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.popupFilter1 = popupFilter1;
        this.popupFilter2 = popupFilter2;
        this.popupFilter3 = popupFilter3;
        this.popupFilter4 = popupFilter4;
        this.popupFilter5 = popupFilter5;
        this.staggeredGrid = staggeredGrid;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.divider = divider;
        this.stateView = stateView;
    }

    /**
     * Abstract, so the concrete subclass decides how the value reaches the activity field and the
     * expressions that use it.
     */
    public abstract void setActivity(@Nullable DebutStyleTopicActivity activity);

    @Nullable
    public DebutStyleTopicActivity getActivity() {
        return activity;
    }

    /**
     * Convenience overload that fills in the default component registered with DataBindingUtil, if
     * any, and forwards to the four-argument form.
     */
    @NonNull
    public static ActivityDebutStyleTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must place getRoot() itself,
     * for example as the activity's content view.
     */
    @NonNull
    public static ActivityDebutStyleTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both explicit-component overloads call inflateInternal with
     * R.layout.activity_debut_style_topic. Renaming that resource means updating each reference
     * together. The result is attached to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivityDebutStyleTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDebutStyleTopicBinding>inflateInternal(inflater, R.layout.activity_debut_style_topic, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDebutStyleTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityDebutStyleTopicBinding>inflateInternal(inflater, R.layout.activity_debut_style_topic, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from the same layout without inflating it again.
     */
    public static ActivityDebutStyleTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDebutStyleTopicBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects which binding class is built, so the cast holds only when view is
        // the root of a tree inflated from activity_debut_style_topic.
        return (ActivityDebutStyleTopicBinding)bind(component, view, R.layout.activity_debut_style_topic);
    }
}
