/*
 * Declares the abstract binding for the item_shop_cart_product layout: public final fields for the
 * product row's views and one bindable ShopCartEntity.Product variable. A concrete subclass passes
 * the views to the protected constructor and implements setProduct, while getProduct only returns
 * the stored field. The static inflate and bind methods without a component use DataBindingUtil's
 * default one and delegate to the component-taking overloads. Those go through ViewDataBinding
 * with the layout id.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopCartEntity;
import com.draletia.vvic.ui.view.TagTextView;
import com.draletia.vvic.ui.view.TagView;

public abstract class ItemShopCartProductBinding extends ViewDataBinding {

    @Bindable
    protected ShopCartEntity.Product product;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.lorlavik.lib.ui.imageview.SquareImageView productImage;
    @NonNull
    public final android.widget.ImageView imageTag;
    @NonNull
    public final android.widget.LinearLayout leftInfoLayout;
    @NonNull
    public final android.widget.LinearLayout tagsLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout spreadLayout;
    @NonNull
    public final TagTextView tagText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView minimumOrderText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView colorText;
    @NonNull
    public final TagView tagView;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView statusText;

    /**
     * Views are stored one field per parameter in this order, and many parameters share the
     * TextView type. A subclass that passes two of them in the wrong order still compiles but
     * fills the wrong fields.
     */
    protected ItemShopCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, android.widget.ImageView imageView, com.lorlavik.lib.ui.imageview.SquareImageView productImage, android.widget.ImageView imageTag, android.widget.LinearLayout leftInfoLayout, android.widget.LinearLayout tagsLayout, android.widget.LinearLayout bottomLayout, RelativeLayout spreadLayout, TagTextView tagText, TextView nameText, TextView priceText, TextView stockText, TextView salesText, TextView countText, TextView colorText, TagView tagView, TextView originalPriceText, TextView discountText, TextView totalText, TextView remarkText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.imageView = imageView;
        this.productImage = productImage;
        this.imageTag = imageTag;
        this.leftInfoLayout = leftInfoLayout;
        this.tagsLayout = tagsLayout;
        this.bottomLayout = bottomLayout;
        this.spreadLayout = spreadLayout;
        this.tagText = tagText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.stockText = stockText;
        // The parameter named salesText fills minimumOrderText, so the subclass passes that view
        // in this position.
        this.minimumOrderText = salesText;
        this.countText = countText;
        this.colorText = colorText;
        this.tagView = tagView;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.remarkText = remarkText;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemShopCartProductBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopCartProductBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShopCartProductBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_cart_product, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemShopCartProductBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root view gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_cart_product, null, false, component);
    }

    public static ItemShopCartProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShopCartProductBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The view is bound as item_shop_cart_product and cast to this type, so it must come from
        // that layout.
        return (ItemShopCartProductBinding) ViewDataBinding.bind(component, view, R.layout.item_shop_cart_product);
    }

    @Nullable
    public ShopCartEntity.Product getProduct() {
        // Returns null until a subclass assigns the field, since Java starts object fields at
        // null.
        return product;
    }

    /**
     * Abstract, so each concrete binding decides how the product is stored and when its views
     * update.
     */
    public abstract void setProduct(@Nullable ShopCartEntity.Product product);
}
