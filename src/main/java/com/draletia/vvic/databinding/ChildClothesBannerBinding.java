/*
 * Abstract binding for the item_child_clothes_banner_layout layout, holding one image, a
 * RecyclerView and four TextViews as public final fields. Every static factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and casts the
 * result. The non-deprecated overloads pass DataBindingUtil's default component, so callers need
 * not supply one.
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

public abstract class ChildClothesBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView salesText;
    @NonNull
    public final TextView tagText;

    /**
     * The int goes straight to ViewDataBinding as its count of observed local fields. The views
     * arrive in the order image, list, name, price, sales, tag and are stored unchanged, so a
     * subclass passing two TextViews out of order would compile but fill the wrong fields.
     */
    protected ChildClothesBannerBinding(Object obj, View view, int i, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.image = imageView;
        this.recyclerView = recyclerView;
        this.nameText = textView;
        this.priceText = textView2;
        this.salesText = textView3;
        this.tagText = textView4;
    }

    public static ChildClothesBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChildClothesBannerBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is the binding component handed to the binding the library creates, and the cast
        // requires that binding to be of this type.
        return (ChildClothesBannerBinding) ViewDataBinding.bind(obj, view, R.layout.item_child_clothes_banner_layout);
    }

    @NonNull
    public static ChildClothesBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChildClothesBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChildClothesBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the inflated root is added to viewGroup; otherwise viewGroup,
        // if given, only supplies layout parameters.
        return (ChildClothesBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_child_clothes_banner_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ChildClothesBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with false means the root's layout_ attributes are not resolved against
        // any parent.
        return (ChildClothesBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_child_clothes_banner_layout, null, false, obj);
    }
}
