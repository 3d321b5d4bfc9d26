/*
 * Declares the binding type for a split order SKU item: a linear layout root, an included product
 * binding, a SKU list, a marquee title and three text fields, plus a bindable OrderSkuEntity. The
 * factories bind an existing root or inflate item_split_order_sku_layout. All of them end in
 * ViewDataBinding.bind or inflateInternal, so the library builds the concrete generated class for
 * that layout. Setting the entity goes through the abstract setSku, while getSku only reads the
 * stored field.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderSkuEntity;

public abstract class SplitOrderSkuBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRoot;
    /**
     * Binding of the included product layout; its views are reached through this object rather
     * than as direct fields of this class.
     */
    @NonNull
    public final IncludeSplitOrderProductBinding stockInclude;
    @NonNull
    public final RecyclerView recyclerSkus;
    @NonNull
    public final MarqueeTextView marqueeTitle;
    @NonNull
    public final TextView tvFieldOne;
    @NonNull
    public final TextView tvFieldTwo;
    @NonNull
    public final TextView tvFieldThree;
    /**
     * Marked Bindable so property change listeners can observe it; it stays null until a setSku
     * implementation assigns it.
     */
    @Bindable
    protected OrderSkuEntity sku;

    protected SplitOrderSkuBinding(Object object, View view, int fieldId, LinearLayout linearLayout, IncludeSplitOrderProductBinding stockInclude, RecyclerView recyclerSkus, MarqueeTextView marqueeTitle, TextView tvFieldOne, TextView tvFieldTwo, TextView tvFieldThree) {
        super(object, view, fieldId);
        this.layoutRoot = linearLayout;
        this.stockInclude = stockInclude;
        this.recyclerSkus = recyclerSkus;
        this.marqueeTitle = marqueeTitle;
        this.tvFieldOne = tvFieldOne;
        this.tvFieldTwo = tvFieldTwo;
        this.tvFieldThree = tvFieldThree;
    }

    /**
     * Uses the default component; the view must be the root of item_split_order_sku_layout for the
     * cast to hold.
     */
    public static SplitOrderSkuBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplitOrderSkuBinding bindViewWithComponent(@NonNull View view, @Nullable Object object) {
        return (SplitOrderSkuBinding) ViewDataBinding.bind(object, view, R.layout.item_split_order_sku_layout);
    }

    @NonNull
    public static SplitOrderSkuBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplitOrderSkuBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean boolValue) {
        // When boolValue is true the inflated root is attached to viewGroup. A null viewGroup
        // leaves the root without layout parameters from a parent.
        return inflateLayoutInGroupWith(inflater, viewGroup, boolValue, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplitOrderSkuBinding inflateLayoutInGroupWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean boolValue, @Nullable Object object) {
        return (SplitOrderSkuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_split_order_sku_layout, viewGroup, boolValue, object);
    }

    @Deprecated
    @NonNull
    public static SplitOrderSkuBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object object) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // hierarchy.
        return (SplitOrderSkuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_split_order_sku_layout, null, false, object);
    }

    public abstract void setSku(@Nullable OrderSkuEntity orderSkuEntity);

    @Nullable
    public OrderSkuEntity getSku() {
        // Returns the value last stored in sku, or null if none has been set.
        return this.sku;
    }
}
