/*
 * Provides typed references to the views of layout_shop_info: a ConstraintLayout, four
 * ShopCreditLevelView instances and four TextViews. Instances come from the static inflate and
 * bind methods. Those taking no component use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which pass the layout id to ViewDataBinding and cast what it returns.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ShopCreditLevelView;

public abstract class LayoutShopInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    /**
     * The four credit level views are separate fields rather than a collection, so code that fills
     * them must name each one. The numeric suffix follows constructor position; for example,
     * creditLevel1 receives the first ShopCreditLevelView argument.
     */
    @NonNull
    public final ShopCreditLevelView creditLevel1;
    @NonNull
    public final ShopCreditLevelView creditLevel2;
    @NonNull
    public final ShopCreditLevelView creditLevel3;
    @NonNull
    public final ShopCreditLevelView creditLevel4;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * The ConstraintLayout argument comes first, ahead of the credit views. The TextViews follow
     * in the order title, value, count, extra. Eight of the nine view arguments share one of two
     * types, so only position keeps them apart.
     */
    protected LayoutShopInfoBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, ShopCreditLevelView shopCreditLevelView, ShopCreditLevelView shopCreditLevelView2, ShopCreditLevelView shopCreditLevelView3, ShopCreditLevelView shopCreditLevelView4, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.creditLevel1 = shopCreditLevelView;
        this.creditLevel2 = shopCreditLevelView2;
        this.creditLevel3 = shopCreditLevelView3;
        this.creditLevel4 = shopCreditLevelView4;
        this.titleText = textView;
        this.valueText = textView2;
        this.countText = textView3;
        this.extraText = textView4;
    }

    public static LayoutShopInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutShopInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (LayoutShopInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_shop_info, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static LayoutShopInfoBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is the binding component handed to binding adapters for this instance. The public
        // bind(View) passes the process-wide default in its place.
        return (LayoutShopInfoBinding) ViewDataBinding.bind(obj, view, R.layout.layout_shop_info);
    }

    @Deprecated
    @NonNull
    public static LayoutShopInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutShopInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_shop_info, null, false, obj);
    }

    @NonNull
    public static LayoutShopInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShopInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
