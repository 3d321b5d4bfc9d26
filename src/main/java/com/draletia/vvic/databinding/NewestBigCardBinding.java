/*
 * Exposes the views of the activity_newest_big_card layout: a top LinearLayout, a pull-to-refresh
 * recycler list, a TextView held as backView and a VVICStateView. Static factories either inflate
 * the layout or bind an existing root view. The public ones fetch DataBindingUtil's default
 * component and pass it to deprecated overloads that take it as an argument.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public abstract class NewestBigCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final PullToRefreshRecyclerView refreshRecyclerView;
    @NonNull
    public final TextView backView;
    @NonNull
    public final VVICStateView stateView;

    /**
     * The parameter names differ from the fields: linearLayout becomes topLayout, recyclerView
     * becomes refreshRecyclerView and textView becomes backView. When constructing, match the
     * arguments by position, not by name.
     */
    protected NewestBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, PullToRefreshRecyclerView recyclerView, TextView textView,
            VVICStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = linearLayout;
        this.refreshRecyclerView = recyclerView;
        this.backView = textView;
        this.stateView = stateView;
    }

    @NonNull
    public static NewestBigCardBinding inflateView(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must add the returned root, for example as
        // a content view, before it is shown.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewestBigCardBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachParent is false, parent only supplies layout parameters. When it is true,
        // parent must be non-null for the view to be added.
        return inflateViewWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an already-inflated activity_newest_big_card layout, or the
     * cast in bindViewWithComponent would not hold.
     */
    public static NewestBigCardBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewestBigCardBinding inflateViewWithGroupAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<NewestBigCardBinding>inflateInternal(inflater, R.layout.activity_newest_big_card, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static NewestBigCardBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This is the same layout id as the other two factories, so all three yield bindings over
        // identical view trees.
        return ViewDataBinding.<NewestBigCardBinding>inflateInternal(inflater, R.layout.activity_newest_big_card, null, false, component);
    }

    @Deprecated
    public static NewestBigCardBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (NewestBigCardBinding)bind(component, view, R.layout.activity_newest_big_card);
    }
}
