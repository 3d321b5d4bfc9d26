/*
 * Binds fragment_home_goods_qg to a PullToRefreshStaggeredGridPassivationView, a VVICStateView and
 * a TextView, and offers static factories that inflate the layout or attach to an existing view.
 * The convenience overloads insert DataBindingUtil's default component and delegate to the
 * component-taking versions. Those versions hand the layout id to inflateInternal or bind and cast
 * the result to this abstract type. The view references are final and filled once, by the
 * constructor.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshStaggeredGridPassivationView;
import com.draletia.vvic.R;

public abstract class FragmentHomeGoodsQgBinding extends ViewDataBinding {

    @NonNull
    public final PullToRefreshStaggeredGridPassivationView refreshView;

    @NonNull
    public final VVICStateView stateView;

    @NonNull
    public final TextView textView;


    /**
     * super must run first, so ViewDataBinding has the root and its local field count before the
     * three view references are stored.
     */
    protected FragmentHomeGoodsQgBinding(Object bindingComponent, View root, int localFieldCount
        , PullToRefreshStaggeredGridPassivationView refreshView, VVICStateView stateView, TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshView = refreshView;
        this.stateView = stateView;
        this.textView = textView;
    }

    @NonNull
    public static FragmentHomeGoodsQgBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the inflated root unattached, because no parent is passed; the caller is
        // responsible for adding it to a hierarchy.
        return inflateNoAutoBind(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeGoodsQgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeGoodsQgBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on DataBindingUtil returning the binding for fragment_home_goods_qg, so
        // the view passed in must come from that layout.
        return (FragmentHomeGoodsQgBinding) bind(component, view, R.layout.fragment_home_goods_qg);
    }
    @NonNull
    public static FragmentHomeGoodsQgBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeGoodsQgBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentHomeGoodsQgBinding) inflateInternal(inflater, R.layout.fragment_home_goods_qg,
            parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static FragmentHomeGoodsQgBinding inflateNoAutoBind(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentHomeGoodsQgBinding) inflateInternal(inflater, R.layout.fragment_home_goods_qg,
            null, false, component);
    }

}
