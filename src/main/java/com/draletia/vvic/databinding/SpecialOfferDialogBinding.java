/*
 * Binds the dialog_special_offer_explanation layout (a card root, three price views, text views
 * and a divider) plus a product property. The protected constructor stores the views in final
 * fields. The product field starts unset and is read through getProduct, while setProduct is left
 * to a subclass. The static bind and inflate methods get a binding for the layout from
 * ViewDataBinding and cast it. The plain inflate(inflater) overload forwards to createInflate
 * rather than to another inflate overload.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;

public abstract class SpecialOfferDialogBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final GoodsPriceView priceCurrent;
    @NonNull
    public final GoodsPriceView priceMember;
    @NonNull
    public final GoodsPriceView priceOriginal;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView textBrand;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNotice;
    @NonNull
    public final TextView textShipping;
    @NonNull
    public final TextView textStock;
    @Bindable
    protected ProductDetailEntity product;

    /**
     * The constructor takes no product, so getProduct returns null right after construction. The
     * price views come in the order current, original, member, which differs from the field order.
     */
    protected SpecialOfferDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardRoot,
            GoodsPriceView priceCurrent,
            GoodsPriceView priceOriginal, GoodsPriceView priceMember, TextView textName, TextView textBrand,
            TextView textStock, TextView textShipping,
            TextView textNotice, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.priceCurrent = priceCurrent;
        this.priceOriginal = priceOriginal;
        this.priceMember = priceMember;

        this.textName = textName;
        this.textBrand = textBrand;
        this.textStock = textStock;
        this.textShipping = textShipping;
        this.textNotice = textNotice;

        this.dividerView = dividerView;
    }

    public static SpecialOfferDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecialOfferDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (SpecialOfferDialogBinding) ViewDataBinding.bind(component, view,
                R.layout.dialog_special_offer_explanation);
    }

    @NonNull
    public static SpecialOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to createInflate, which inflates with a null parent and no attach.
        return createInflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpecialOfferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialOfferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot, @Nullable Object component) {
        // Container-aware inflation for this layout ends here.
        return (SpecialOfferDialogBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_special_offer_explanation, container, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SpecialOfferDialogBinding createInflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Reached from the one-argument inflate; the root comes back detached.
        return (SpecialOfferDialogBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_special_offer_explanation, null, false, component);
    }

    @Nullable
    public ProductDetailEntity getProduct() {
        // Returns whatever is held in the field, or null if nothing was stored.
        return this.product;
    }

    /**
     * Abstract: the subclass decides how the value is stored and whether the layout refreshes.
     */
    public abstract void setProduct(@Nullable ProductDetailEntity product);

}
