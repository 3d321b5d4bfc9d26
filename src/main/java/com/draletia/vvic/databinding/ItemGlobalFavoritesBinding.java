/*
 * Typed view holder for item_global_favorites, a favorites list row with an image, a favorite
 * icon, a price view, three layouts and five text views. It declares one bindable variable,
 * activity, so the layout can reach the GlobalFavoritesActivity. setActivity is abstract, so
 * storing the value and refreshing views is left to the implementing subclass; getActivity only
 * returns the field. Static factories inflate the layout or bind an existing view. Overloads
 * without a component argument pass DataBindingUtil's default component to deprecated overloads
 * that call ViewDataBinding with R.layout.item_global_favorites.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.globalSite.activity.GlobalFavoritesActivity;

public abstract class ItemGlobalFavoritesBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final GoodsPriceView priceView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView shopText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @Bindable
    protected GlobalFavoritesActivity activity;

    /**
     * Views are assigned in the same order as the fields are declared; _bindingComponent and
     * _localFieldCount go to the superclass.
     */
    protected ItemGlobalFavoritesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView avatarImage, ImageView favoriteIcon,
        GoodsPriceView priceView, ConstraintLayout contentLayout, LinearLayout actionRow,
        RelativeLayout footerLayout, TextView titleText, TextView shopText, TextView tagText,
        TextView timeText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.favoriteIcon = favoriteIcon;
        this.priceView = priceView;
        this.contentLayout = contentLayout;
        this.actionRow = actionRow;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.shopText = shopText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    /**
     * Inflates with no parent and leaves the row detached.
     */
    @NonNull
    public static ItemGlobalFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGlobalFavoritesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemGlobalFavoritesBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_global_favorites, null, false, component);
    }

    /**
     * For list rows, pass the list as parent with attachToParent false so layout parameters apply
     * but the adapter adds the view.
     */
    @NonNull
    public static ItemGlobalFavoritesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGlobalFavoritesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (ItemGlobalFavoritesBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_global_favorites, parent, attachToParent, component);
    }

    /**
     * The view must have been inflated from item_global_favorites, the layout id the call below
     * passes.
     */
    public static ItemGlobalFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGlobalFavoritesBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemGlobalFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.item_global_favorites);
    }

    /**
     * Returns the last activity stored, or null before setActivity has run.
     */
    @Nullable
    public GlobalFavoritesActivity getActivity() {
        return activity;
    }

    /**
     * Subclasses must store the activity in the activity field and schedule a rebind. Null is
     * allowed by the annotation.
     */
    public abstract void setActivity(@Nullable GlobalFavoritesActivity activity);
}
