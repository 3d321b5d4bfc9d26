/*
 * Collects the sixteen views of a market-shop row into final fields set by the protected
 * constructor: an AutoLinearlayout, five images, a product RecyclerView, two ShopCreditLevelViews,
 * six TextViews and a divider. The numbered fields have no distinguishing name, so only their
 * position among the constructor arguments tells them apart. Keep that order when fields are added
 * or moved. The inflate and bind methods all resolve to item_market_shop_layout through
 * ViewDataBinding.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopCreditLevelView;
import com.lorlavik.lib.ui.view.AutoLinearlayout;

/**
 * Binding for R.layout.item_market_shop_layout. The images are, in order, iv_cooperate_shop_tag,
 * iv_credit_shop_tag, iv_focus, iv_gold and iv_slzz; the texts tv_blacklist, tv_clothes_type,
 * tv_main_product, tv_market, tv_shop_name and tv_slogan; the credit views scl_real_order and
 * scl_send_goods; productList is rv_goods.
 */
public abstract class ItemMarketShopBinding extends ViewDataBinding {

    @NonNull
    public final AutoLinearlayout alShopName;

    /**
     * imageView1 to imageView5 differ only by position. The constructor's argument order decides
     * which layout view each one holds.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    /**
     * productList holds the shop's goods list. This class only stores the RecyclerView; its
     * adapter is set elsewhere.
     */
    @NonNull
    public final RecyclerView productList;

    /**
     * Two credit-level views of the same custom type. As with the numbered fields, argument order
     * alone decides which is which.
     */
    @NonNull
    public final ShopCreditLevelView creditLevelView1;

    @NonNull
    public final ShopCreditLevelView creditLevelView2;

    /**
     * textView1 to textView6 follow the same positional rule as the images, so a reorder in the
     * constructor silently relabels them.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Sixteen views follow the three common arguments, with runs of up to six of one type. A swap
     * within a run compiles and binds the wrong view.
     */
    protected ItemMarketShopBinding(Object bindingComponent, View root, int localFieldCount, AutoLinearlayout alShopName, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RecyclerView productList, ShopCreditLevelView creditLevelView1, ShopCreditLevelView creditLevelView2, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.alShopName = alShopName;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.productList = productList;
        this.creditLevelView1 = creditLevelView1;
        this.creditLevelView2 = creditLevelView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ItemMarketShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When root is null, attachToRoot is ignored.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMarketShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end in inflateInternal with the fixed layout id, so this binding
        // always matches item_market_shop_layout.
        return ViewDataBinding.<ItemMarketShopBinding>inflateInternal(inflater, R.layout.item_market_shop_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMarketShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMarketShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the returned root.
        return ViewDataBinding.<ItemMarketShopBinding>inflateInternal(inflater, R.layout.item_market_shop_layout, null, false, component);
    }

    public static ItemMarketShopBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component and delegates to the overload below, which
        // casts the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMarketShopBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_market_shop_layout.
        return (ItemMarketShopBinding) bind(component, view, R.layout.item_market_shop_layout);
    }
}
