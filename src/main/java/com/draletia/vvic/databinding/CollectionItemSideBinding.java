/*
 * Keeps a typed reference to each view of the collection_item_side layout (images, a tag view,
 * nested linear, relative and constraint layouts, many text views and a divider), so callers use
 * fields instead of id lookups. A subclass hands the views to the protected constructor, which
 * stores each one in a final field. The static bind and inflate methods end in
 * ViewDataBinding.bind or inflateInternal for that layout and cast the result to this type. The
 * overloads that take no component fill in DataBindingUtil's default component and forward to the
 * ones that do.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.view.AutoLinearlayout;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.ProductCardBottomTagView;

/**
 * Abstract, so instances come only through a subclass. Every view field is final and non-null,
 * which lets callers use them without null checks.
 */
public abstract class CollectionItemSideBinding extends ViewDataBinding {

    @NonNull
    public final AutoLinearlayout autoLinear;
    @NonNull
    public final AutoTextView autoText;
    @NonNull
    public final TextView textColor;
    @NonNull
    public final TextView textBrand;
    @NonNull
    public final TextView textDiscount;
    @NonNull
    public final TextView textLocation;
    @NonNull
    public final TextView textOldPrice;
    @NonNull
    public final TextView textSeller;
    @NonNull
    public final TextView textRating;
    @NonNull
    public final TextView textSale;
    @NonNull
    public final TextView textReview;
    @NonNull
    public final TextView textShipping;
    @NonNull
    public final TextView textSize;
    @NonNull
    public final TextView textSpec;
    @NonNull
    public final TextView textStock;
    @NonNull
    public final TextView textSales;
    @NonNull
    public final TextView textTag;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final ConstraintLayout constraintSub;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageBadge;
    /**
     * Filled from the constructor parameter linearSale, not from a parameter named linearBottom.
     */
    @NonNull
    public final LinearLayout linearBottom;
    @NonNull
    public final LinearLayout linearExtra;
    /**
     * Filled from the constructor parameter mainLinear.
     */
    @NonNull
    public final LinearLayout linearSlogan;
    @NonNull
    public final RelativeLayout relativeFooter;
    @NonNull
    public final LinearLayout linearRight;
    @NonNull
    public final LinearLayout linearAction;
    @NonNull
    public final LinearLayout linearPrice;
    @NonNull
    public final RelativeLayout relativeBottom;
    @NonNull
    public final RelativeLayout relativeTop;
    @NonNull
    public final LinearLayout linearLeft;
    @NonNull
    public final ProductCardBottomTagView tagView;
    @NonNull
    public final SquareImageView squareImage;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textTitle;

    /**
     * Views are matched by position, and this order differs from the field order above. Two
     * swapped TextView arguments still compile but put the wrong view in a field. _localFieldCount
     * goes to ViewDataBinding, which sizes its table of observed local fields from it.
     */
    protected CollectionItemSideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintRoot, ImageView imageView, SquareImageView squareImage, ImageView imageBadge,
            AutoLinearlayout autoLinear, ProductCardBottomTagView tagView, LinearLayout linearLeft,
            LinearLayout linearRight, TextView textTitle, LinearLayout linearSale, LinearLayout linearPrice,
            ConstraintLayout subConstraint, LinearLayout mainLinear, RelativeLayout relTop, RelativeLayout relBottom,
            LinearLayout linearExtra, LinearLayout linearAction, RelativeLayout relFooter, TextView textName,
            AutoTextView autoText, TextView textSize,
            TextView textOldPrice, TextView textCount, TextView textStock, TextView textTag, TextView textDiscount,
            TextView textSale, TextView textBrand, TextView textColor, TextView textSpec,
            TextView textShipping, TextView textRating, TextView textSales, TextView textReview, TextView textTime,
            TextView textLocation, TextView textSeller, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.imageView = imageView;
        this.squareImage = squareImage;
        this.imageBadge = imageBadge;
        this.autoLinear = autoLinear;

        this.tagView = tagView;
        this.textTitle = textTitle;

        this.linearLeft = linearLeft;
        this.linearRight = linearRight;
        this.linearBottom = linearSale;
        this.linearPrice = linearPrice;

        // In this block parameter and field names diverge: relBottom, mainLinear, subConstraint,
        // relTop and relFooter go into relativeBottom, linearSlogan, constraintSub, relativeTop
        // and relativeFooter.
        this.relativeBottom = relBottom;
        this.linearSlogan = mainLinear;
        this.constraintSub = subConstraint;
        this.relativeTop = relTop;
        this.relativeFooter = relFooter;
        this.linearAction = linearAction;
        this.linearExtra = linearExtra;

        this.textName = textName;
        this.autoText = autoText;
        this.textSize = textSize;
        this.textOldPrice = textOldPrice;
        this.textCount = textCount;
        this.textStock = textStock;
        this.textTag = textTag;
        this.textDiscount = textDiscount;
        this.textSale = textSale;

        this.textBrand = textBrand;
        this.textColor = textColor;
        this.textSpec = textSpec;
        this.textShipping = textShipping;
        this.textRating = textRating;
        this.textSales = textSales;
        this.textReview = textReview;
        this.textTime = textTime;
        this.textLocation = textLocation;

        this.textSeller = textSeller;
        this.dividerView = dividerView;
    }

    /**
     * Binds a view that already exists, using the default component. The view is expected to be
     * the root inflated from collection_item_side.
     */
    public static CollectionItemSideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CollectionItemSideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id being this layout, whose binding class is this one.
        return (CollectionItemSideBinding) ViewDataBinding.bind(component, view, R.layout.collection_item_side);
    }

    @NonNull
    public static CollectionItemSideBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the root is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CollectionItemSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot) {
        // With a container, the root gets layout params from it. With attachToRoot true it is also
        // added to that container.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectionItemSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToRoot, @Nullable Object component) {
        // Every container-aware inflation of this layout ends here.
        return (CollectionItemSideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collection_item_side,
                container,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CollectionItemSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the root stays detached and the caller must add it to a
        // hierarchy.
        return (CollectionItemSideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collection_item_side,
                null, false, component);
    }
}
