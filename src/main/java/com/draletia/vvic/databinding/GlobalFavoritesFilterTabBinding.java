/*
 * Binds the global_favorites_filter_tab layout. Two LinearLayouts, an icon ImageView and a label
 * TextView are exposed as final fields, and one bindable string, text, is kept. The inflate and
 * bind overloads resolve a data-binding component, the default one when none is passed, and defer
 * to ViewDataBinding with the layout id. getText reads the stored field, while setText is left
 * abstract for the concrete subclass.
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

import com.draletia.vvic.R;

public abstract class GlobalFavoritesFilterTabBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @androidx.databinding.Bindable
    protected String text;

    /**
     * The four views are matched by position. headerLayout and contentLayout are both
     * LinearLayouts, so swapping those two arguments still compiles but crosses the references.
     */
    protected GlobalFavoritesFilterTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LinearLayout headerLayout, LinearLayout contentLayout,
                                              ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }


    @NonNull
    public static GlobalFavoritesFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with the default component, so the tab is
        // inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GlobalFavoritesFilterTabBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater's rules. With attachToRoot true, the
        // inflated tab is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GlobalFavoritesFilterTabBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The non-deprecated overloads reach the layout id only through this method and the next,
        // so these deprecated variants must stay while those entry points exist.
        return (GlobalFavoritesFilterTabBinding) inflateInternal(inflater, R.layout.global_favorites_filter_tab, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GlobalFavoritesFilterTabBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return (GlobalFavoritesFilterTabBinding) inflateInternal(inflater, R.layout.global_favorites_filter_tab, null,
                false, component);
    }


    public static GlobalFavoritesFilterTabBinding bind(@NonNull View view) {
        // Wraps a view already inflated from global_favorites_filter_tab, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GlobalFavoritesFilterTabBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (GlobalFavoritesFilterTabBinding) bind(component, view, R.layout.global_favorites_filter_tab);
    }

    @Nullable
    public String getText() {
        // Only reads the field, so it shows the last value written by a subclass, or null.
        return text;
    }

    /**
     * Abstract: the concrete binding decides how a new value reaches the views. Outside code
     * changes the text through this method because the field is protected.
     */
    public abstract void setText(@Nullable String text);
}
