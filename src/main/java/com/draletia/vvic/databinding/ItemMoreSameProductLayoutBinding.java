/*
 * Abstract binding for the more-same-product item layout; it holds the layout's views in public
 * final fields and offers static ways to create one. bindView attaches to an existing view, and
 * inflateView inflates item_more_same_product_layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated forms. Those forms call
 * ViewDataBinding.bind or inflateInternal and cast the result to this class. The constructor is
 * for a concrete subclass, which supplies each view in the order of its parameters.
 */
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

public abstract class ItemMoreSameProductLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ImageView favoriteBgView;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final GoodsPriceView tvPrice;
    @NonNull
    public final ImageView cardTypeTagView;
    @NonNull
    public final TextView maskView;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView ivAdLogo;
    @NonNull
    public final CustomSizeImageView ivProduct;
    @NonNull
    public final ImageView ivInStock;
    @NonNull
    public final LinearLayout llShop;
    @NonNull
    public final LinearLayout positionTagView;
    @NonNull
    public final CardConstraintLayout llItem;
    @NonNull
    public final LinearLayout llSlogan;
    @NonNull
    public final LinearLayout llFavorite;
    @NonNull
    public final LinearLayout llActions;
    @NonNull
    public final LinearLayout lookingSameView;
    @NonNull
    public final AutoTextView blockAddressView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCreditLevel;
    @NonNull
    public final TextView tvDisclosure;
    @NonNull
    public final TextView hiddenActionView;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TagTextView tvTitle;
    @NonNull
    public final TextView tvArtNo;
    @NonNull
    public final TextView salesText;
    @NonNull
    public final TextView tvShopName;
    /**
     * Field names do not match parameter names, so follow the assignments: ivProduct takes
     * sizedImage, llShop takes leftLinear and tvTitle takes tagTextView.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = topFrame;
        // favoriteBgView and the thirdImage field are both set from the thirdImage parameter, so
        // they refer to the same view.
        this.favoriteBgView = thirdImage;
        this.bottomFrame = bottomFrame;
        this.tvPrice = goodsPriceView;
        this.cardTypeTagView = firstImage;
        // maskView is set from descText, the same view later stored in the descText field.
        this.maskView = descText;
        this.thirdImage = thirdImage;
        this.ivAdLogo = fourthImage;
        this.ivProduct = sizedImage;
        this.ivInStock = fifthImage;
        this.llShop = leftLinear;
        this.positionTagView = firstLinear;
        this.llItem = cardLayout;
        this.llSlogan = secondLinear;
        // llFavorite takes fourthLinear and llActions takes thirdLinear, the reverse of the order
        // in which those parameters appear.
        this.llFavorite = fourthLinear;
        this.llActions = thirdLinear;
        this.lookingSameView = fifthLinear;
        this.blockAddressView = autoText;
        this.firstText = firstText;
        this.tvAddress = secondText;
        this.tvCreditLevel = thirdText;
        this.tvDisclosure = titleText;
        // hiddenActionView gets the same view as the firstText field, so a change made through
        // either shows through the other.
        this.hiddenActionView = firstText;
        this.descText = descText;
        this.tvTitle = tagTextView;
        this.tvArtNo = shopNameText;
        this.salesText = salesText;
        this.tvShopName = tvShopName;
    }

    public static ItemMoreSameProductLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMoreSameProductLayoutBinding bindView(@NonNull View view, @Nullable Object object) {
        // The layout ID tells ViewDataBinding.bind which binding to build for view, and the cast
        // then requires that binding to be of this type.
        return (ItemMoreSameProductLayoutBinding) ViewDataBinding.bind(object, view, R.layout.item_more_same_product_layout);
    }

    @NonNull
    public static ItemMoreSameProductLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMoreSameProductLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is the parent used for inflation, and attachToParent decides whether the new
        // view is also added to it.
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
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return (ItemMoreSameProductLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_more_same_product_layout, null, false, object);
    }
}
