/*
 * Typed view holder for head_home_pro_layout. Its fields expose an icon, a background, a card, a
 * content column, a list and the binding of an included layout. Static factories either inflate
 * that layout or bind a view that is already inflated. Each factory without a component argument
 * passes DataBindingUtil's default component to the matching deprecated overload. That overload
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.head_home_pro_layout
 * and casts the result. No bindable variables are declared, so the layout only supplies view
 * references.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;

public abstract class HeadHomeProBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final ImageView headerBackground;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Binding of the nested included layout; reach the views inside it through this field.
     */
    @NonNull
    public final HomeStallStockRemindLayoutBinding proHeaderBinding;

    /**
     * Protected because the data binding runtime creates the concrete subclass and passes in views
     * it has already found in the layout.
     */
    protected HeadHomeProBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView headerIcon, ImageView headerBackground, CardView cardContainer,
        LinearLayout contentLayout, RecyclerView recyclerView,
        HomeStallStockRemindLayoutBinding proHeaderBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIcon = headerIcon;
        this.headerBackground = headerBackground;
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.proHeaderBinding = proHeaderBinding;
    }

    /**
     * Inflates with a null parent and no attachment, so the root's layout parameters are not
     * resolved against any parent.
     */
    @NonNull
    public static HeadHomeProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeadHomeProBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (HeadHomeProBinding) ViewDataBinding.inflateInternal(inflater, R.layout.head_home_pro_layout,
            null, false, component);
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters; with true, the root
     * is also added to it.
     */
    @NonNull
    public static HeadHomeProBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeadHomeProBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (HeadHomeProBinding) ViewDataBinding.inflateInternal(inflater, R.layout.head_home_pro_layout,
            parent, attachToParent, component);
    }

    /**
     * The view must have been inflated from head_home_pro_layout, because that layout id is what
     * the call below passes to select the binding.
     */
    public static HeadHomeProBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadHomeProBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (HeadHomeProBinding) ViewDataBinding.bind(component, view, R.layout.head_home_pro_layout);
    }
}
