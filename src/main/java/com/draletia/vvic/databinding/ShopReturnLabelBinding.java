/*
 * Declares the binding type for the item_shop_return_label_by_shop layout: a LinearLayout, a
 * RecyclerView and four TextViews exposed as final fields, plus a bindable userReturn property. A
 * concrete subclass passes the views through the constructor and must implement setUserReturn,
 * while getUserReturn only reads the protected field. The inflate overloads go through
 * inflateInternal with this layout id, the bind overloads wrap an existing view, and the shorter
 * form of each supplies DataBindingUtil's default component.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ReturnGoodsDetailPendingEntity;

public abstract class ShopReturnLabelBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView fourthText;
    @androidx.databinding.Bindable
    protected ReturnGoodsDetailPendingEntity.UserReturn userReturn;

    protected ShopReturnLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView recyclerView, android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText, android.widget.TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Nullable
    public ReturnGoodsDetailPendingEntity.UserReturn getUserReturn() {
        return userReturn;
    }

    /**
     * Implementations decide how a new value reaches the views; this class only declares the
     * setter.
     */
    public abstract void setUserReturn(@Nullable ReturnGoodsDetailPendingEntity.UserReturn userReturn);

    @NonNull
    public static ShopReturnLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopReturnLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view is returned unattached for the caller to
        // add.
        return (ShopReturnLabelBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_return_label_by_shop, null, false, component);
    }

    @NonNull
    public static ShopReturnLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static ShopReturnLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is true, the view is added to root; otherwise a
        // non-null root only supplies layout params.
        return (ShopReturnLabelBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_return_label_by_shop, root, attachToRoot, component);

    }

    public static ShopReturnLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopReturnLabelBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShopReturnLabelBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_shop_return_label_by_shop);
    }
}
