/*
 * Declares the typed binding for the item_product_take_down_n layout, a product row with a square
 * image and nine text views. The item property is declared @Bindable. setItem is abstract, so
 * storing the item and refreshing the views belong to a concrete subclass, while getItem only
 * reads the field back. The static inflate and bind factories use DataBindingUtil's default
 * component and delegate to deprecated variants, which go through ViewDataBinding with this layout
 * id.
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

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductTakeDownEntity;

public abstract class ProductTakeDownNBinding extends ViewDataBinding {

    @Bindable
    protected ProductTakeDownEntity.Item item;

    /**
     * The ten view fields are final and assigned once in the constructor, so they always point at
     * the views of this inflated row.
     */
    @NonNull
    public final SquareImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originPriceText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView tagText;

    /**
     * Each view argument goes to the field of the same name in parameter order. A subclass must
     * pass its views in exactly this order, or the fields will point at the wrong views.
     */
    protected ProductTakeDownNBinding(Object component, View rootView, int imageCount, SquareImageView imageView, TextView titleText, TextView subtitleText, TextView priceText, TextView originPriceText, TextView stockText, TextView statusText, TextView countText, TextView sizeText, TextView tagText) {
        super(component, rootView, imageCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originPriceText = originPriceText;
        this.stockText = stockText;
        this.statusText = statusText;
        this.countText = countText;
        this.sizeText = sizeText;
        this.tagText = tagText;
    }

    /**
     * Abstract, so whether the views are refreshed after a new item is up to the subclass. This
     * class only reads the field back in getItem.
     */
    public abstract void setItem(@Nullable ProductTakeDownEntity.Item item);

    @Nullable
    public ProductTakeDownEntity.Item getItem() {
        // Returns whatever a subclass last stored in item, or null if nothing was stored.
        return item;
    }

    @Deprecated
    @NonNull
    public static ProductTakeDownNBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            @Nullable Object viewGroup) {

        // A detached inflation: no parent, not attached, so the caller places the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_take_down_n, null, false, viewGroup);
    }

    @Deprecated
    @NonNull
    public static ProductTakeDownNBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup view,
            boolean z,
            @Nullable Object component) {

        // With z true the root joins view. Otherwise view only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_take_down_n, view, z, component);
    }

    @NonNull
    public static ProductTakeDownNBinding inflate(@NonNull LayoutInflater inflater) {

        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductTakeDownNBinding inflateWithRoot(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup view,
            boolean z) {

        return inflateWithRootAndComponent(inflater, view, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductTakeDownNBinding bindWithComponent(
            @NonNull View view,
            @Nullable Object component) {

        // The cast holds only if view was inflated from item_product_take_down_n, because bind
        // resolves the binding class from that layout id.
        return (ProductTakeDownNBinding) ViewDataBinding.bind(component, view, R.layout.item_product_take_down_n);
    }

    public static ProductTakeDownNBinding bind(@NonNull View view) {

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
