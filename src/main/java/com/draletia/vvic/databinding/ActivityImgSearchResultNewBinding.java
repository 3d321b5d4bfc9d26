/*
 * Exposes the activity_img_search_result_new layout as final fields, among them an app bar with
 * collapsing toolbar, crop views, a sliding panel, a pager, a list, a state view and a login
 * prompt. The constructor receives every view by position. The static inflate and bind overloads
 * build instances, and those without a component argument use
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated overloads. A page
 * object can be stored with setActivity and read back with getActivity, and nothing else in the
 * class touches it.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.imgcrop.CropFrameLayout;
import com.lorlavik.lib.ui.imgcrop.CropImageView3;
import com.lorlavik.lib.ui.imgcrop.CropWapperRelativeLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.slidinguppanel.SlidingUpPanelLayout;
import com.lorlavik.lib.ui.view.SlideCoordinatorLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.lookingSame.BaseLookingSameNewActivity;
import com.draletia.vvic.ui.widget.LoginPromptView;

public abstract class ActivityImgSearchResultNewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CropFrameLayout cropFrame;
    @NonNull
    public final CropImageView3 cropImage;
    @NonNull
    public final CropWapperRelativeLayout cropWrapper;
    @NonNull
    public final FilterMenuLayout filterMenu;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final SlideCoordinatorLayout slideCoordinator;
    @NonNull
    public final SlidingUpPanelLayout slidingPanel;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final VVICStateView stateView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LoginPromptView loginPrompt;
    /**
     * This field holds a child view of the layout, not the root. The root is the separate
     * constructor argument handed to ViewDataBinding.
     */
    @NonNull
    public final View view;

    /**
     * The page the layout belongs to; no expression in the layout reads it yet.
     */
    @Nullable
    protected BaseLookingSameNewActivity mActivity;

    /**
     * Only stores the reference, and a null argument clears it. The setter does not notify
     * property observers or request a rebind.
     */
    public void setActivity(@Nullable BaseLookingSameNewActivity activity) {
        this.mActivity = activity;
    }

    @Nullable
    public BaseLookingSameNewActivity getActivity() {
        // Returns null until setActivity has been called with a page, and again after it is called
        // with null.
        return mActivity;
    }

    /**
     * Arguments are matched by position, and their order differs from the field order: cropImage
     * comes second, the three ImageViews follow the scroll view, and the state view is last. Two
     * arguments of one type, such as imageView and imageView2, could be swapped without a compile
     * error, so every caller must keep this exact order.
     */
    protected ActivityImgSearchResultNewBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, CropImageView3 cropImageView3, SlideCoordinatorLayout slideCoordinatorLayout, CropFrameLayout cropFrameLayout, HorizontalScrollView horizontalScrollView, ImageView imageView, ImageView imageView2, ImageView imageView3, FilterMenuLayout filterMenuLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ViewPager2 viewPager2, CropWapperRelativeLayout cropWapperRelativeLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, SlidingUpPanelLayout slidingUpPanelLayout, TextView textView, TextView textView2, TitleBar titleBar, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout, TextView textView3, LoginPromptView loginPromptView, View view2, VVICStateView stateView) {
        super(obj, view, localFieldCount);
        this.appBar = appBarLayout;
        this.cropImage = cropImageView3;
        this.slideCoordinator = slideCoordinatorLayout;
        this.cropFrame = cropFrameLayout;
        this.scrollView = horizontalScrollView;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.filterMenu = filterMenuLayout;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.viewPager = viewPager2;
        this.cropWrapper = cropWapperRelativeLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.slidingPanel = slidingUpPanelLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.textView3 = textView3;
        this.loginPrompt = loginPromptView;
        // The parameter named view is the layout root and goes to super, while this field receives
        // view2. Inside this constructor the bare name view never refers to the field.
        this.view = view2;
        this.stateView = stateView;
    }

    public static ActivityImgSearchResultNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImgSearchResultNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityImgSearchResultNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_img_search_result_new, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ActivityImgSearchResultNewBinding bind(@NonNull View view, @Nullable Object obj) {
        // The library picks the binding class from the layout id, so view should be the root of a
        // hierarchy inflated from this layout. obj is the component passed on to binding adapters
        // and may be null.
        return (ActivityImgSearchResultNewBinding) ViewDataBinding.bind(obj, view, R.layout.activity_img_search_result_new);
    }

    @Deprecated
    @NonNull
    public static ActivityImgSearchResultNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Returns a root that is not attached to any parent. The caller adds it to a container
        // later.
        return (ActivityImgSearchResultNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_img_search_result_new, null, false, obj);
    }

    @NonNull
    public static ActivityImgSearchResultNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImgSearchResultNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to viewGroup at once. When it is
        // false, viewGroup only supplies the root's layout params, and it may then be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
