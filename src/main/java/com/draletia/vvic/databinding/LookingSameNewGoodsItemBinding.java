/*
 * Holds typed references to the 31 views of the looking_same_new_goods_item layout and creates the
 * binding by inflating that layout or by binding a view already inflated from it. The bind and
 * inflate overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the layout id and cast the result. Every view field is
 * final and set once by the protected constructor, so each field points at the same view for the
 * life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.view.AutoTextView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.view.MarqueeTextView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.CardQuickShadeView;
import com.draletia.vvic.ui.view.ProductCardBottomTagView;
import com.draletia.vvic.ui.view.TagTextView;

public abstract class LookingSameNewGoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final CardConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final ImageView cornerImage;
    @NonNull
    public final TextView saleOffAmountText;
    @NonNull
    public final CardQuickShadeView quickShadeView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final ImageView videoFlagImage;
    @NonNull
    public final FrameLayout maskView;
    /**
     * An AutoTextView, distinct from the plain TextView addressText; it takes the seventeenth view
     * argument, the last one before the TextView run.
     */
    @NonNull
    public final AutoTextView blockAddressView;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final TextView disclosureText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView statusText;
    /**
     * A plain ImageView, separate from productImage, which is the CustomSizeImageView; it comes
     * from the fifth view argument.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TagTextView tagText;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final TextView salesText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView shopText;
    @NonNull
    public final CustomSizeImageView productImage;
    /**
     * Typed as GoodsPriceView, not TextView, despite the Text suffix; it is filled from the fourth
     * view argument, ahead of every ImageView.
     */
    @NonNull
    public final GoodsPriceView discountPriceText;
    @NonNull
    public final TextView artNoText;
    @NonNull
    public final TextView saleOffRatioText;
    @NonNull
    public final ProductCardBottomTagView bottomTagView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView rateText;

    protected LookingSameNewGoodsItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, GoodsPriceView goodsPriceView, ImageView imageView, ImageView imageView2, ImageView imageView3, CustomSizeImageView customSizeImageView, ImageView imageView4, LinearLayout linearLayout, ProductCardBottomTagView productCardBottomTagView, LinearLayout linearLayout2, CardConstraintLayout cardConstraintLayout, LinearLayout linearLayout3, LinearLayout linearLayout4, CardQuickShadeView cardQuickShadeView, AutoTextView autoTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, MarqueeTextView marqueeTextView, TextView textView5, TextView textView6, TagTextView tagTextView, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        // Arguments are matched by position, and their order follows neither the field
        // declarations nor any grouping by role: rootLayout comes first, then the two
        // FrameLayouts, the GoodsPriceView, the image views, layouts mixed with custom views, and
        // last the twelve plain TextViews, broken by MarqueeTextView after textView4 and
        // TagTextView after textView6. Arguments of one type, such as the four LinearLayouts or
        // textView7 to textView12, can be exchanged without a compile error, silently binding
        // fields such as saleOffAmountText and saleOffRatioText to each other's views. i goes to
        // ViewDataBinding as its count of observed local fields.
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.imageFrame = frameLayout;
        this.maskView = frameLayout2;
        this.discountPriceText = goodsPriceView;
        this.imageView = imageView;
        this.cornerImage = imageView2;
        this.overlayImage = imageView3;
        this.productImage = customSizeImageView;
        this.videoFlagImage = imageView4;
        this.tagLayout = linearLayout;
        this.bottomTagView = productCardBottomTagView;
        this.infoLayout = linearLayout2;
        this.contentLayout = cardConstraintLayout;
        this.priceLayout = linearLayout3;
        this.actionLayout = linearLayout4;
        this.quickShadeView = cardQuickShadeView;
        this.blockAddressView = autoTextView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.disclosureText = textView4;
        this.marqueeText = marqueeTextView;
        this.salesText = textView5;
        this.shopText = textView6;
        this.tagText = tagTextView;
        this.artNoText = textView7;
        this.saleOffAmountText = textView8;
        this.saleOffRatioText = textView9;
        this.statusText = textView10;
        this.addressText = textView11;
        this.rateText = textView12;
    }

    public static LookingSameNewGoodsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LookingSameNewGoodsItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The given view is taken as the root of this layout, and whatever binding
        // ViewDataBinding.bind returns is cast to this class.
        return (LookingSameNewGoodsItemBinding) ViewDataBinding.bind(obj, view, R.layout.looking_same_new_goods_item);
    }

    @NonNull
    public static LookingSameNewGoodsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LookingSameNewGoodsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent: true adds the root to viewGroup right away, false uses viewGroup
        // only to build layout params; a RecyclerView adapter has to pass false because the list
        // attaches the row itself.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LookingSameNewGoodsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LookingSameNewGoodsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.looking_same_new_goods_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LookingSameNewGoodsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LookingSameNewGoodsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.looking_same_new_goods_item, null, false, obj);
    }
}
