/*
 * Abstract binding for one layout that exposes eight views and one bindable item. Subclasses pass
 * the views to the constructor and implement setItem, while getItem reads back the stored field.
 * All inflate overloads end in inflateInternal with the same layout id, and those without a
 * component use DataBindingUtil.getDefaultComponent(). bind casts the binding found for the view
 * to this type.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.RankingV2InfoEntity;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.item_product_ranking_v2, bound to one ranking item.
 */
public abstract class ProductRankingItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRanking;

    @NonNull
    public final TextView tvSale;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVisitor;

    @Bindable
    protected RankingV2InfoEntity.Item item;

    /**
     * localFieldCount comes from the subclass and sizes ViewDataBinding's table of observed
     * fields; the views are stored in argument order.
     */
    protected ProductRankingItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clRoot, ShapeableImageView ivImage, TextView tvBuy, TextView tvPrice, TextView tvRanking, TextView tvSale, TextView tvTitle, TextView tvVisitor) {
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.ivImage = ivImage;
        this.tvBuy = tvBuy;
        this.tvPrice = tvPrice;
        this.tvRanking = tvRanking;
        this.tvSale = tvSale;
        this.tvTitle = tvTitle;
        this.tvVisitor = tvVisitor;
    }

    public abstract void setItem(@Nullable RankingV2InfoEntity.Item item);

    @Nullable
    public RankingV2InfoEntity.Item getItem() {
        // Returns the field as it is stored, which is null until something sets it.
        return item;
    }

    @NonNull
    public static ProductRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so all inflation runs through inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new root is added to the given parent; the binding is
        // returned either way.
        return ViewDataBinding.<ProductRankingItemBinding>inflateInternal(inflater, R.layout.item_product_ranking_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ProductRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductRankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached, without layout params
        // from a parent.
        return ViewDataBinding.<ProductRankingItemBinding>inflateInternal(inflater, R.layout.item_product_ranking_v2, null, false, component);
    }

    public static ProductRankingItemBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductRankingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_product_ranking_v2.
        return (ProductRankingItemBinding) bind(component, view, R.layout.item_product_ranking_v2);
    }
}
