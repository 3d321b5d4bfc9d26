/*
 * Gives typed access to the views of the activity_focus_stall layout: two filter popups, a
 * pull-to-refresh list, a title bar, four text views, a state view and two containers. A caller
 * gets an instance in one of two ways. The inflate overloads build the layout, and bind wraps a
 * root that is already inflated. Both paths end in ViewDataBinding with the activity_focus_stall
 * layout id and a binding component, which is DataBindingUtil's default component unless one is
 * passed in. The view fields are final and set once in the constructor, so they stay fixed for the
 * life of the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public abstract class ActivityFocusStallBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final PopupFilterView filterLeft;
    @NonNull
    public final PopupFilterView filterRight;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final PullToRefreshRecyclerView refreshList;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final VVICStateView stateView;

    /**
     * Views arrive in this parameter order and are stored in the fields of the same name. The
     * first three arguments go to ViewDataBinding, where _localFieldCount gives how many
     * observable local fields the binding tracks.
     */
    protected ActivityFocusStallBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, LinearLayout container, PopupFilterView filterLeft, PopupFilterView filterRight, RelativeLayout contentLayout, PullToRefreshRecyclerView refreshList, TitleBar titleBar, TextView countText, TextView emptyText, TextView sortText, TextView tipText, VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.filterLeft = filterLeft;
        this.filterRight = filterRight;
        this.contentLayout = contentLayout;
        this.refreshList = refreshList;
        this.titleBar = titleBar;
        this.countText = countText;
        this.emptyText = emptyText;
        this.sortText = sortText;
        this.tipText = tipText;
        this.stateView = stateView;
    }

    @NonNull
    public static ActivityFocusStallBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that takes a component, so the view is inflated with no parent
        // and not attached. The caller must add the returned getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusStallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFocusStallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id selecting this binding type. With attachToRoot true the
        // layout is added to root; with false, root only supplies layout parameters.
        return (ActivityFocusStallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus_stall, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFocusStallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFocusStallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus_stall, null, false, component);
    }

    public static ActivityFocusStallBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_focus_stall, using the default component,
        // instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFocusStallBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ActivityFocusStallBinding) ViewDataBinding.bind(component, view, R.layout.activity_focus_stall);
    }
}
