/*
 * Gives typed access to the views of the shop_center_business_special_layout layout, which has no
 * binding variables. New view trees come from the static inflate methods and existing ones from
 * bind. In both paths ViewDataBinding creates the concrete subclass, which hands the located views
 * to the protected constructor in a fixed positional order.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.xbanner.XBanner;
import com.draletia.vvic.R;

public abstract class ShopCenterBusinessSpecialBinding extends ViewDataBinding {

    @NonNull
    public final XBanner banner;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final RecyclerView recyclerView;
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
    /**
     * Typed only as View, so code using it needs a cast to reach any widget-specific methods.
     */
    @NonNull
    public final View view;

    /**
     * Each argument goes once into the final field at the same position. For example,
     * constraintLayout3 is the ConstraintLayout passed after linearLayout, not the one right after
     * constraintLayout2. Because several arguments share a type, a reordered call still compiles
     * but binds the wrong views.
     */
    protected ShopCenterBusinessSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        XBanner banner, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ImageView imageView,
        LinearLayout linearLayout, ConstraintLayout constraintLayout3, RecyclerView recyclerView,
        TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
        TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10,
        View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.constraintLayout3 = constraintLayout3;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.view = view;
    }


    /**
     * Delegates with the default component, which may be null. The root is returned without a
     * parent, so the caller must add it to a container itself.
     */
    @NonNull
    public static ShopCenterBusinessSpecialBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopCenterBusinessSpecialBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object _bindingComponent) {
        return (ShopCenterBusinessSpecialBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shop_center_business_special_layout, null, false, _bindingComponent);
    }

    /**
     * When automatic is true, the root is attached to viewGroup immediately. When it is false,
     * viewGroup only supplies the root's layout parameters.
     */
    @NonNull
    public static ShopCenterBusinessSpecialBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic) {
        return inflate(layoutInflater, viewGroup, automatic, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopCenterBusinessSpecialBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean automatic, @Nullable Object _bindingComponent) {
        return (ShopCenterBusinessSpecialBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.shop_center_business_special_layout, viewGroup, automatic, _bindingComponent);
    }

    /**
     * The view should be the root of shop_center_business_special_layout, because the binding
     * class is chosen by that layout id.
     */
    public static ShopCenterBusinessSpecialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopCenterBusinessSpecialBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (ShopCenterBusinessSpecialBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.shop_center_business_special_layout);
    }
}
