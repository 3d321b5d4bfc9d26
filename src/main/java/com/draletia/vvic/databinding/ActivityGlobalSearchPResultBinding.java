/*
 * Gives typed access to the views of the activity_global_search_p_result layout and holds the
 * GlobalSearchPResultActivity that the layout's binding expressions can read. An instance comes
 * either from one of the static inflate methods, which build a new view tree, or from bind, which
 * wraps a tree that already exists. In both cases ViewDataBinding picks the concrete subclass for
 * this layout id, and that subclass runs the protected constructor with the views it located.
 * Afterwards setActivity stores the variable and getActivity reads it back.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalSearchPResultActivity;

public abstract class ActivityGlobalSearchPResultBinding extends ViewDataBinding {

    @Bindable protected GlobalSearchPResultActivity activity;
    @NonNull
    public final TextView textView;
    @NonNull
    public final FilterMenuLayout filterMenuLayout;
    @NonNull
    public final HorizontalScrollView horizontalScrollView1;
    @NonNull
    public final HorizontalScrollView horizontalScrollView2;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final PopupFilterView popupFilterView1;
    @NonNull
    public final PopupFilterView popupFilterView2;
    @NonNull
    public final PullToRefreshStaggeredGridView pullToRefreshStaggeredGridView;
    @NonNull
    public final VVICStateView stateView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;

    /**
     * Stores each located view in a final field exactly once, so the references stay fixed for the
     * life of the binding. The argument order must match the field order; for example, the third
     * ImageView passed becomes imageView3. _root and _localFieldCount go unchanged to
     * ViewDataBinding.
     */
    protected ActivityGlobalSearchPResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView, FilterMenuLayout filterMenuLayout, HorizontalScrollView horizontalScrollView1,
        HorizontalScrollView horizontalScrollView2, ImageView imageView1, ImageView imageView2, ImageView imageView3,
        ImageView imageView4, PopupFilterView popupFilterView1, PopupFilterView popupFilterView2,
        PullToRefreshStaggeredGridView pullToRefreshStaggeredGridView, VVICStateView stateView, TitleBar titleBar,
        TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
        TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.filterMenuLayout = filterMenuLayout;
        this.horizontalScrollView1 = horizontalScrollView1;
        this.horizontalScrollView2 = horizontalScrollView2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.popupFilterView1 = popupFilterView1;
        this.popupFilterView2 = popupFilterView2;
        this.pullToRefreshStaggeredGridView = pullToRefreshStaggeredGridView;
        this.stateView = stateView;
        this.titleBar = titleBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * Has no body here; the concrete subclass stores the value. The annotation permits null.
     */
    public abstract void setActivity(@Nullable GlobalSearchPResultActivity activity);

    @Nullable
    public GlobalSearchPResultActivity getActivity() {
        return activity;
    }

    /**
     * Delegates using DataBindingUtil's default component, which is null if none was set. The root
     * comes back with no parent, so the caller still has to attach it, for example by passing
     * getRoot() to setContentView.
     */
    @NonNull
    public static ActivityGlobalSearchPResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGlobalSearchPResultBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object _bindingComponent) {
        // With a null parent and attach set to false, the root's layout parameters are not
        // resolved against any container.
        return (ActivityGlobalSearchPResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_global_search_p_result, null, false, _bindingComponent);
    }

    /**
     * If automatic is true, the root is added to viewGroup at once. If it is false, viewGroup only
     * supplies layout parameters and the caller adds the root later.
     */
    @NonNull
    public static ActivityGlobalSearchPResultBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic) {
        return inflate(layoutInflater, viewGroup, automatic, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGlobalSearchPResultBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic, @Nullable Object _bindingComponent) {
        return (ActivityGlobalSearchPResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_global_search_p_result, viewGroup, automatic, _bindingComponent);
    }

    /**
     * Wraps views inflated elsewhere instead of building new ones. The view passed should be the
     * root of activity_global_search_p_result, because the binding class is looked up by that
     * layout id.
     */
    public static ActivityGlobalSearchPResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGlobalSearchPResultBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (ActivityGlobalSearchPResultBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_global_search_p_result);
    }
}
