/*
 * Abstract binding for the item_market_shop_similar_ad layout with three public final fields: a
 * RecyclerView, a title TextView and adView. adView is itself an ItemMarketShopBinding for a
 * nested layout rather than a View. The static bind and inflate overloads all route to
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result.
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

public abstract class MarketShopSimilarAdBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is a child binding object rather than a view, so the nested layout's widgets are
     * reached through its own fields.
     */
    @NonNull
    public final ItemMarketShopBinding adView;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are stored by position, and the int is ViewDataBinding's count of observed local
     * fields.
     */
    protected MarketShopSimilarAdBinding(Object obj, View view, int i, RecyclerView recyclerView, ItemMarketShopBinding itemMarketShopBinding, TextView textView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.adView = itemMarketShopBinding;
        this.titleText = textView;
    }

    public static MarketShopSimilarAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketShopSimilarAdBinding bind(@NonNull View view, @Nullable Object obj) {
        return (MarketShopSimilarAdBinding) ViewDataBinding.bind(obj, view, R.layout.item_market_shop_similar_ad);
    }

    @NonNull
    public static MarketShopSimilarAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the Object overload, so the view is inflated with no parent and is not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarketShopSimilarAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MarketShopSimilarAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent true adds the root to viewGroup; false only uses viewGroup for layout
        // parameters.
        return (MarketShopSimilarAdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_market_shop_similar_ad, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static MarketShopSimilarAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (MarketShopSimilarAdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_market_shop_similar_ad, null, false, obj);
    }
}
