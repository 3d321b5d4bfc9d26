package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.TagTextView;

/**
 * Abstract binding for R.layout.item_more_same_product_layout. Each public field holds one view of
 * that layout, is set once in the constructor and is never reassigned.
 */
public abstract class ItemMoreSameProductLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final FrameLayout middleFrame;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final GoodsPriceView goodsPriceView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final CustomSizeImageView sizedImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final LinearLayout leftLinear;
    @NonNull
    public final CardConstraintLayout cardLayout;
    @NonNull
    public final LinearLayout firstLinear;
    @NonNull
    public final LinearLayout secondLinear;
    @NonNull
    public final LinearLayout thirdLinear;
    @NonNull
    public final LinearLayout fourthLinear;
    @NonNull
    public final LinearLayout fifthLinear;
    @NonNull
    public final AutoTextView autoText;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TagTextView tagTextView;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView salesText;
    @NonNull
    public final TextView tvShopName;
    /**
     * Views arrive by position and none are cast here. A subclass that passes two views of the
     * same type in swapped order compiles but wires the wrong view to the field.
     */
    protected ItemMoreSameProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout topFrame,
            FrameLayout middleFrame, FrameLayout bottomFrame, GoodsPriceView goodsPriceView,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
            CustomSizeImageView sizedImage, ImageView fifthImage, LinearLayout leftLinear,
            CardConstraintLayout cardLayout, LinearLayout firstLinear, LinearLayout secondLinear,
            LinearLayout thirdLinear, LinearLayout fourthLinear, LinearLayout fifthLinear,
            AutoTextView autoText, TextView firstText, TextView secondText, TextView thirdText,
            TextView titleText, TextView subtitleText, TextView descText, TagTextView tagTextView,
            TextView shopNameText, TextView salesText, TextView tvShopName) {
        // The superclass receives the binding component, the root and the local field count before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
        this.goodsPriceView = goodsPriceView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.sizedImage = sizedImage;
        this.fifthImage = fifthImage;
        this.leftLinear = leftLinear;
        this.cardLayout = cardLayout;
        this.firstLinear = firstLinear;
        this.secondLinear = secondLinear;
        this.thirdLinear = thirdLinear;
        this.fourthLinear = fourthLinear;
        this.fifthLinear = fifthLinear;
        this.autoText = autoText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.tagTextView = tagTextView;
        this.shopNameText = shopNameText;
        this.salesText = salesText;
        this.tvShopName = tvShopName;
    }

    /**
     * Binds with DataBindingUtil's default component. Use this overload unless a specific
     * component is needed.
     */
    public static ItemMoreSameProductLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMoreSameProductLayoutBinding bindView(@NonNull View view, @Nullable Object object) {
        // The cast assumes the view was inflated from item_more_same_product_layout. A view from
        // another layout gets a binding of another class, and the cast then throws
        // ClassCastException.
        return (ItemMoreSameProductLayoutBinding) ViewDataBinding.bind(object, view, R.layout.item_more_same_product_layout);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemMoreSameProductLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMoreSameProductLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateView(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMoreSameProductLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
        return (ItemMoreSameProductLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_more_same_product_layout, viewGroup, attachToParent, object);
    }

    @Deprecated
    @NonNull
    public static ItemMoreSameProductLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // With a null parent and attachToParent false, the caller must attach the returned root
        // itself.
        return (ItemMoreSameProductLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_more_same_product_layout, null, false, object);
    }
}
