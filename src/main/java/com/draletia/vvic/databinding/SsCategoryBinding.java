/*
 * Declares the binding type for a category item layout with an icon, a container and a label. Its
 * static factories bind an existing root view or inflate item_ss_category, directly or inside a
 * parent. Each one hands the layout id to ViewDataBinding so the library builds the matching
 * concrete class, which is then cast here. The overloads without a component delegate with
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draletia.vvic.R;

public abstract class SsCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final TextView tvLabel;

    /**
     * fieldIndex is passed on to ViewDataBinding as the number of observed local fields of the
     * concrete binding.
     */
    protected SsCategoryBinding(Object object, View view, int fieldIndex, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(object, view, fieldIndex);
        this.ivIcon = imageView;
        this.layoutContainer = linearLayout;
        this.tvLabel = textView;
    }

    public static SsCategoryBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SsCategoryBinding bindViewWithComponent(@NonNull View view, @Nullable Object object) {
        // The view must be the root of item_ss_category for the returned binding to match this
        // type.
        return (SsCategoryBinding) ViewDataBinding.bind(object, view, R.layout.item_ss_category);
    }

    @NonNull
    public static SsCategoryBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SsCategoryBinding inflateLayoutInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean boolValue) {
        // When boolValue is true the inflated root is added to viewGroup; otherwise viewGroup only
        // supplies layout parameters.
        return inflateLayoutInGroupWith(inflater, viewGroup, boolValue, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SsCategoryBinding inflateLayoutInGroupWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean boolValue, @Nullable Object object) {
        return (SsCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ss_category, viewGroup, boolValue, object);
    }

    @Deprecated
    @NonNull
    public static SsCategoryBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object object) {
        // Inflates without a parent and unattached; the caller must add the root to a hierarchy.
        return (SsCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ss_category, null, false, object);
    }
}
