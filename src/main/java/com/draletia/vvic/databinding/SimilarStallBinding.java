/*
 * Gives typed access to the similar-stall item layout: a RecyclerView, a ShopCardGeneralView and a
 * title TextView. Every bind and inflate overload goes through ViewDataBinding with the
 * item_similar_stall_view resource and casts the result to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it. No variables are declared, so after inflation callers use the three view fields directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopCardGeneralView;

public abstract class SimilarStallBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShopCardGeneralView shopCard;

    @NonNull
    public final TextView title;

    @Deprecated
    public static SimilarStallBinding bind(@NonNull View view, @Nullable Object component) {

        return (SimilarStallBinding)ViewDataBinding.bind(component, view, R.layout.item_similar_stall_view);
    }

    @Deprecated
    @NonNull
    public static SimilarStallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (SimilarStallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_similar_stall_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SimilarStallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // A null parent with false inflates the view detached, without parent layout parameters.
        return (SimilarStallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_similar_stall_view, null, false, component);
    }

    @NonNull
    public static SimilarStallBinding inflate(@NonNull LayoutInflater inflater) {

        return SimilarStallBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimilarStallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return SimilarStallBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SimilarStallBinding bind(@NonNull View view) {

        return SimilarStallBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Called by a concrete binding with the views it located. The three fields are final and are
     * set only here.
     */
    protected SimilarStallBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView, ShopCardGeneralView shopCard, TextView title) {

        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.shopCard = shopCard;
        this.title = title;
    }

}
