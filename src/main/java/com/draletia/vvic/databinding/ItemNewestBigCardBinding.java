/*
 * Binds the item_newest_big_card_layout layout and exposes fifteen of its views as final fields,
 * including a price view, images, two linear layouts, a progress bar, a tag list and several text
 * views. The static factories are the only ways shown to get an instance. inflate creates the tree
 * from the layout, and bind attaches to one that exists. The overloads without a component pass
 * DataBindingUtil's default component, so all routes end in one inflateInternal or bind call with
 * this layout id.
 */
package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class ItemNewestBigCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The price view sits beside a separate priceText field; the two are distinct widgets.
     */
    @NonNull
    public final GoodsPriceView priceView;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This list and tagView are separate views, so tags can be shown either through the list or
     * through the single text view.
     */
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView originText;
    @NonNull
    public final TextView salesText;
    /**
     * Assigned from the constructor's stockText argument.
     */
    @NonNull
    public final TextView videoText;
    @NonNull
    public final TagTextView tagView;
    @NonNull
    public final TextView extraText;

    /**
     * Parameters are positional. The thirteenth view, stockText, is stored in videoText, so a
     * subclass passing views out of order would mix up the text fields.
     */
    protected ItemNewestBigCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout rootLayout, GoodsPriceView priceView, ImageView thumbImage,
                                       ImageView badgeImage, LinearLayout leftLayout, LinearLayout rightLayout,
                                       ProgressBar progressBar, RecyclerView tagList, TextView nameText,
                                       TextView priceText, TextView originText, TextView salesText,
                                       TextView stockText, TagTextView tagView, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.thumbImage = thumbImage;
        this.badgeImage = badgeImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.progressBar = progressBar;
        this.tagList = tagList;
        this.nameText = nameText;
        this.priceText = priceText;
        this.originText = originText;
        this.salesText = salesText;
        // Here the field name and the parameter name differ.
        this.videoText = stockText;
        this.tagView = tagView;
        this.extraText = extraText;
    }

    @NonNull
    public static ItemNewestBigCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewestBigCardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Returns a detached card tree for the caller to attach.
        return (ItemNewestBigCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_newest_big_card_layout, null, false, component);
    }

    @NonNull
    public static ItemNewestBigCardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the card's root use that parent's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewestBigCardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // Both deprecated overloads route here or to the one-argument inflateInternal call, so the
        // layout id lives in just two inflate paths.
        return (ItemNewestBigCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_newest_big_card_layout, root, attachToRoot, component);
    }

    public static ItemNewestBigCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewestBigCardBinding bind(@NonNull View view, @Nullable Object component) {
        // A view from another layout causes a ClassCastException.
        return (ItemNewestBigCardBinding)bind(component, view, R.layout.item_newest_big_card_layout);
    }
}
