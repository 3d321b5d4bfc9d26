/*
 * Holds typed references to the views of the item_shop_cart_order_minimum_goods layout: a square
 * image, a nested list and four text views. Static factories create the binding in two ways:
 * inflate builds the views from that layout, and bind attaches to a view that was already inflated
 * from it. The short overloads fill in the default binding component and forward to the longer
 * ones, which call ViewDataBinding. A concrete subclass supplies the constructor arguments, and
 * because the fields are final each view reference stays fixed once the binding exists.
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

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public abstract class ItemShopCartOrderMinimumGoodsBinding extends ViewDataBinding {
    @NonNull
    public final SquareImageView squareImage;
    @NonNull
    public final MeasureRecyclerView recyclerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tagText;

    /**
     * Receives views that the concrete subclass has already located and stores them. The super
     * call must come first because it registers the root view and the count of observed local
     * fields with ViewDataBinding.
     */
    protected ItemShopCartOrderMinimumGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   SquareImageView squareImage, MeasureRecyclerView recyclerView, TextView nameText,
                                                   TextView priceText, TextView countText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.squareImage = squareImage;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.tagText = tagText;
    }

    @NonNull
    public static ItemShopCartOrderMinimumGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no layout params from any container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopCartOrderMinimumGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShopCartOrderMinimumGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShopCartOrderMinimumGoodsBinding>inflateInternal(inflater, R.layout.item_shop_cart_order_minimum_goods, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemShopCartOrderMinimumGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        return ViewDataBinding.<ItemShopCartOrderMinimumGoodsBinding>inflateInternal(inflater, R.layout.item_shop_cart_order_minimum_goods, null, false, component);
    }

    public static ItemShopCartOrderMinimumGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShopCartOrderMinimumGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout, because the layout id decides
        // which binding class is created.
        return (ItemShopCartOrderMinimumGoodsBinding) ViewDataBinding.bind(component, view, R.layout.item_shop_cart_order_minimum_goods);
    }
}
