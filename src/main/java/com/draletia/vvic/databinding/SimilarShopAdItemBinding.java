/*
 * Declares the typed view fields and the bindable entity for the item_similar_shop_ad layout, plus
 * static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those twins call the
 * ViewDataBinding helpers with the layout id. A concrete subclass supplies setEntity.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.SimilarShopEntity;

/**
 * Binding for R.layout.item_similar_shop_ad, showing a SimilarShopEntity in two texts.
 */
public abstract class SimilarShopAdItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Written by the subclass's setEntity and returned as is by getEntity, so it is null until an
     * entity has been set.
     */
    @Bindable
    protected SimilarShopEntity entity;

    /**
     * Views arrive already located, subtitle first and then title. localFieldCount is the number
     * of observable fields the subclass will watch.
     */
    protected SimilarShopAdItemBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * The subclass implements this to store the entity and schedule its rebind.
     */
    public abstract void setEntity(@Nullable SimilarShopEntity entity);

    @Nullable
    public SimilarShopEntity getEntity() {
        return entity;
    }

    @NonNull
    public static SimilarShopAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SimilarShopAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SimilarShopAdItemBinding>inflateInternal(inflater, R.layout.item_similar_shop_ad, root, attachToRoot, component);
    }

    @NonNull
    public static SimilarShopAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SimilarShopAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<SimilarShopAdItemBinding>inflateInternal(inflater, R.layout.item_similar_shop_ad, null, false, component);
    }

    public static SimilarShopAdItemBinding bind(@NonNull View view) {
        // Reuses a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimilarShopAdItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_similar_shop_ad.
        return (SimilarShopAdItemBinding) bind(component, view, R.layout.item_similar_shop_ad);
    }
}
