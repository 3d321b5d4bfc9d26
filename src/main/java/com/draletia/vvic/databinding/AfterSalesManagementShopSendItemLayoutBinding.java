/*
 * Holds the views of the after_sales_management_shop_send_item_layout layout and a bindable
 * ApplyAfterSalesOrdersEntity.Item variable for them. A caller inflates the layout or binds an
 * existing view through the static factories, then hands over an item with setItem; getItem reads
 * back the stored field. The view fields are fixed at construction and include a FlexboxLayout and
 * a ShapeableImageView beside eleven numbered TextViews.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ApplyAfterSalesOrdersEntity;

public abstract class AfterSalesManagementShopSendItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final ShapeableImageView shapeableImageView;

    @NonNull
    public final LinearLayout linearLayout;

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

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    /**
     * Bindable layout variable. It is protected so the subclass's setItem can store into it, and
     * it is null until an item is stored.
     */
    @Bindable
    protected ApplyAfterSalesOrdersEntity.Item item;

    /**
     * Each argument goes to the field at the same position. The int i is passed to ViewDataBinding
     * as its local field count.
     */
    protected AfterSalesManagementShopSendItemLayoutBinding(Object obj, View view, int i, FlexboxLayout flexboxLayout, ShapeableImageView shapeableImageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(obj, view, i);
        this.flexboxLayout = flexboxLayout;
        this.shapeableImageView = shapeableImageView;
        this.linearLayout = linearLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }

    @NonNull
    public static AfterSalesManagementShopSendItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AfterSalesManagementShopSendItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates detached, with no parent. The cast to this type relies on the layout id mapping
        // to this binding class.
        return (AfterSalesManagementShopSendItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.after_sales_management_shop_send_item_layout, null, false, obj);
    }

    @NonNull
    public static AfterSalesManagementShopSendItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AfterSalesManagementShopSendItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z false, viewGroup only supplies layout params for the root and the caller attaches
        // it later; with z true, the root is added to viewGroup at once.
        return (AfterSalesManagementShopSendItemLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.after_sales_management_shop_send_item_layout, viewGroup, z, obj);
    }

    public static AfterSalesManagementShopSendItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AfterSalesManagementShopSendItemLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps an already inflated view, which must be this layout's root for the cast to hold.
        return (AfterSalesManagementShopSendItemLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.after_sales_management_shop_send_item_layout);
    }

    @Nullable
    public ApplyAfterSalesOrdersEntity.Item getItem() {
        // Returns null until the subclass's setItem stores an item.
        return this.item;
    }

    public abstract void setItem(@Nullable ApplyAfterSalesOrdersEntity.Item item);
}
