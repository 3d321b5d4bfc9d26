/*
 * Binds the fragment_shop_custom layout and exposes its views to code. Among them are five nested
 * bindings for included sub-layouts and a banner. There are also two ShopCenterAnchorTabBar
 * instances, a nested scroll view and two RecyclerViews. A state view, a swipe-to-refresh
 * container, five ShopMainTitleViews and several frames, images, text and marquee views are also
 * exposed. The constructor stores each argument once in the final field of the same name, so
 * parameter order decides where each view goes. The bindView and inflateView overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the overloads that take one.
 * Those overloads then call bind or inflateInternal with R.layout.fragment_shop_custom.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopMainTitleView;
import com.draletia.vvic.ui.widget.ShopCenterAnchorTabBar;

/**
 * The class name and the layout id differ, so searches for the layout file should use
 * fragment_shop_custom rather than the class name.
 */
public abstract class ShopCustomFragmentBinding extends ViewDataBinding {

    /**
     * A nested binding object rather than a View; its own fields reach the views of the included
     * sub-layout, and its root is reached through getRoot().
     */
    @NonNull
    public final ShopMainBusinessDataBinding includeOne;

    @NonNull
    public final ShopMainCateDistributeBinding includeTwo;

    @NonNull
    public final ShopMainUploadChannelViewBinding includeThree;

    /**
     * Typed as XBanner, so banner-specific calls can be made on this reference without a cast.
     */
    @NonNull
    public final XBanner banner;

    @NonNull
    public final ShopMainUploadDynamicsBinding includeFour;

    /**
     * One of two ShopCenterAnchorTabBar fields; stickyTabBar is the other, and the two are
     * separate view instances.
     */
    @NonNull
    public final ShopCenterAnchorTabBar tabBar;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout middleFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final LinearLayout linearOne;

    @NonNull
    public final LinearLayout linearTwo;

    @NonNull
    public final LinearLayout linearThree;

    /**
     * The fifth nested binding, passed to the constructor between linearThree and
     * nestedScrollView.
     */
    @NonNull
    public final ShopMainUploadNewUpBinding includeFive;

    /**
     * Typed as VVICNestedScrollView rather than the plain framework class, so calls specific to
     * that class are available.
     */
    @NonNull
    public final VVICNestedScrollView nestedScrollView;

    @NonNull
    public final LinearLayout linearFour;

    /**
     * One of two RecyclerViews; each needs its own adapter and layout manager set by the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewTwo;

    @NonNull
    public final ShopCenterAnchorTabBar stickyTabBar;

    @NonNull
    public final VVICStateView stateView;

    /**
     * The refresh container is a SwipeRefreshLayout, so pull-to-refresh is handled by that
     * widget's listener.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Five ShopMainTitleView fields follow in order, titleViewOne through titleViewFive, matching
     * the order of the constructor arguments.
     */
    @NonNull
    public final ShopMainTitleView titleViewOne;

    @NonNull
    public final ShopMainTitleView titleViewTwo;

    @NonNull
    public final ShopMainTitleView titleViewThree;

    @NonNull
    public final ShopMainTitleView titleViewFour;

    @NonNull
    public final ShopMainTitleView titleViewFive;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    /**
     * Two MarqueeTextView fields close the list, and they are the last two constructor arguments.
     */
    @NonNull
    public final MarqueeTextView marqueeOne;

    @NonNull
    public final MarqueeTextView marqueeTwo;

    /**
     * The constructor takes 35 views or nested bindings after the three base arguments, and
     * several share a type. For example, three ImageViews, four LinearLayouts, two RecyclerViews
     * and two tab bars share types. Swapping two same-typed arguments compiles but puts views in
     * the wrong fields, so the order must match the field list.
     */
    protected ShopCustomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ShopMainBusinessDataBinding includeOne, ShopMainCateDistributeBinding includeTwo, ShopMainUploadChannelViewBinding includeThree,
                                        XBanner banner, ShopMainUploadDynamicsBinding includeFour, ShopCenterAnchorTabBar tabBar, FrameLayout topFrame,
                                        FrameLayout middleFrame, FrameLayout bottomFrame, ImageView imageOne, ImageView imageTwo,
                                        ImageView imageThree, LinearLayout linearOne, LinearLayout linearTwo, LinearLayout linearThree,
                                        ShopMainUploadNewUpBinding includeFive, VVICNestedScrollView nestedScrollView, LinearLayout linearFour,
                                        RecyclerView recyclerView, RecyclerView recyclerViewTwo, ShopCenterAnchorTabBar stickyTabBar, VVICStateView stateView,
                                        SwipeRefreshLayout refreshLayout, ShopMainTitleView titleViewOne, ShopMainTitleView titleViewTwo,
                                        ShopMainTitleView titleViewThree, ShopMainTitleView titleViewFour, ShopMainTitleView titleViewFive,
                                        TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
                                        TextView textFive, MarqueeTextView marqueeOne, MarqueeTextView marqueeTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each nested binding is stored as passed in, so its views are reachable through this
        // object after construction.
        this.includeOne = includeOne;
        this.includeTwo = includeTwo;
        this.includeThree = includeThree;
        this.banner = banner;
        this.includeFour = includeFour;
        this.tabBar = tabBar;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.includeFive = includeFive;
        this.nestedScrollView = nestedScrollView;
        this.linearFour = linearFour;
        this.recyclerView = recyclerView;
        this.recyclerViewTwo = recyclerViewTwo;
        this.stickyTabBar = stickyTabBar;
        this.stateView = stateView;
        this.refreshLayout = refreshLayout;
        this.titleViewOne = titleViewOne;
        this.titleViewTwo = titleViewTwo;
        this.titleViewThree = titleViewThree;
        this.titleViewFour = titleViewFour;
        this.titleViewFive = titleViewFive;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.marqueeOne = marqueeOne;
        this.marqueeTwo = marqueeTwo;
    }

    /**
     * The result of bind is cast to this type, so the view should be the root of the
     * fragment_shop_custom layout.
     */
    public static ShopCustomFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards the given component unchanged to bind together with R.layout.fragment_shop_custom.
     */
    @Deprecated
    public static ShopCustomFragmentBinding bindView(@NonNull View view,
                                                     @Nullable Object bindingComponent) {
        return (ShopCustomFragmentBinding) bind(bindingComponent, view, R.layout.fragment_shop_custom);
    }

    /**
     * Uses the default component and a null parent, returning an unattached root that a fragment
     * can use as its content view.
     */
    @NonNull
    public static ShopCustomFragmentBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToViewGroup true the root is added to viewGroup during inflation; with false it
     * is only returned.
     */
    @NonNull
    public static ShopCustomFragmentBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflateView(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes every argument straight through to inflateInternal, adding only the layout id.
     */
    @Deprecated
    @NonNull
    public static ShopCustomFragmentBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ShopCustomFragmentBinding) inflateInternal(layoutInflater, R.layout.fragment_shop_custom, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ShopCustomFragmentBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                        @Nullable Object bindingComponent) {
        return (ShopCustomFragmentBinding) inflateInternal(layoutInflater, R.layout.fragment_shop_custom, null, false, bindingComponent);
    }
}
