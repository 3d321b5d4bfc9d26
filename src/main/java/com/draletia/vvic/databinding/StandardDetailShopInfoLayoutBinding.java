/*
 * Holds typed references to the views of the standard_detail_shop_info_layout layout plus one
 * bindable variable, context, and creates the binding by inflating that layout or binding a view
 * already inflated from it. The bind and inflate overloads that omit a component add
 * DataBindingUtil's default one and delegate to deprecated overloads, which call
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the layout id and cast the result
 * to this class. View fields are final and set once by the constructor; context is the only
 * mutable state, read through getContext and written through the abstract setContext.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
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

import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.draletia.vvic.R;

public abstract class StandardDetailShopInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final ImageView arrowImage;
    /**
     * Typed TextView despite the name; it receives textView23, the first TextView after the lone
     * ImageView argument imageView7.
     */
    @NonNull
    public final TextView badgeImage;
    @NonNull
    public final TextView collectText;
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final TextView contactText;
    @Bindable
    protected Context context;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final CardConstraintLayout cardLayout;
    @NonNull
    public final TextView creditText;
    @NonNull
    public final TextView closeTimeText;
    @NonNull
    public final TextView descScoreText;
    /**
     * Unlike imageHeader, imageLogo, imageIcon, imageBadge and arrowImage, which take the first
     * five ImageView arguments in that order, this field takes imageView7.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final LinearLayout exchangeLayout;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView followText;
    /**
     * Its argument sits between linearLayout8 and linearLayout9, splitting the eighteen
     * LinearLayouts into runs of eight and ten, so an argument moved across it no longer compiles.
     */
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView serviceScoreText;
    @NonNull
    public final LinearLayout serviceLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout guaranteeLayout;
    @NonNull
    public final TextView joinText;
    @NonNull
    public final LinearLayout logisticsLayout;
    @NonNull
    public final TextView logisticsScoreText;
    @NonNull
    public final RelativeLayout dateLayout;
    @NonNull
    public final TextView soldText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final LinearLayout returnLayout;
    @NonNull
    public final LinearLayout shopLayout;
    @NonNull
    public final LinearLayout supportLayout;
    @NonNull
    public final TextView phoneText;
    /**
     * Filled from the parameter named imageView6, the eighth argument after i, right after the one
     * that goes to hintText.
     */
    @NonNull
    public final TextView shopScoreText;
    @NonNull
    public final TextView sellerText;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView openTimeText;
    @NonNull
    public final TextView promoText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final TextView reportText;
    @NonNull
    public final LinearLayout refundLayout;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView vipText;
    @NonNull
    public final TextView wechatText;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final LinearLayout wechatLayout;
    @NonNull
    public final TextView websiteText;
    @NonNull
    public final LinearLayout returnRateLayout;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final LinearLayout qqLayout;

    /**
     * Arguments are positional. There are 37 TextView, 18 LinearLayout, 6 ImageView and 2
     * RelativeLayout parameters in one list, so swapping two arguments of the same type compiles
     * but binds fields to the wrong views. The two runs of the same type are broken up by other
     * types: the TextViews textView and imageView6 sit inside the ImageView group, and imageView7
     * splits the TextView run.
     */
    protected StandardDetailShopInfoLayoutBinding(Object obj, View view, int i, CardConstraintLayout cardConstraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView, TextView imageView6, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, ConstraintLayout constraintLayout, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, ImageView imageView7, TextView textView23, TextView textView24, TextView textView25, TextView textView26, TextView textView27, TextView textView28, TextView textView29, TextView textView30, TextView textView31, TextView textView32, TextView textView33, TextView textView34, TextView textView35, TextView textView36) {
        // i goes to ViewDataBinding as its count of observed local fields; context is not set here
        // and begins as null.
        super(obj, view, i);
        this.cardLayout = cardConstraintLayout;
        this.imageHeader = imageView;
        this.imageLogo = imageView2;
        this.imageIcon = imageView3;
        this.imageBadge = imageView4;
        this.arrowImage = imageView5;
        this.hintText = textView;
        this.shopScoreText = imageView6;
        // The first eight LinearLayout arguments fill contactLayout through extraLayout in this
        // order; reordering these lines or the call's arguments rebinds fields without any compile
        // error.
        this.contactLayout = linearLayout;
        this.addressLayout = linearLayout2;
        this.emailLayout = linearLayout3;
        this.phoneLayout = linearLayout4;
        this.wechatLayout = linearLayout5;
        this.qqLayout = linearLayout6;
        this.returnRateLayout = linearLayout7;
        this.extraLayout = linearLayout8;
        this.infoLayout = constraintLayout;
        // linearLayout9 to linearLayout18 go to shopLayout through supportLayout, ten fields whose
        // order here has to match the argument order exactly.
        this.shopLayout = linearLayout9;
        this.ratingLayout = linearLayout10;
        this.serviceLayout = linearLayout11;
        this.topLayout = linearLayout12;
        this.refundLayout = linearLayout13;
        this.returnLayout = linearLayout14;
        this.guaranteeLayout = linearLayout15;
        this.exchangeLayout = linearLayout16;
        this.logisticsLayout = linearLayout17;
        this.supportLayout = linearLayout18;
        // The two RelativeLayouts map first to timeLayout, then to dateLayout; exchanging them
        // still compiles.
        this.timeLayout = relativeLayout;
        this.dateLayout = relativeLayout2;
        // textView2 to textView22 fill shopNameText through priceText one for one, in the order
        // the call supplies them.
        this.shopNameText = textView2;
        this.followText = textView3;
        this.creditText = textView4;
        this.fansText = textView5;
        this.levelText = textView6;
        this.soldText = textView7;
        this.stockText = textView8;
        this.totalText = textView9;
        this.sellerText = textView10;
        this.descScoreText = textView11;
        this.serviceScoreText = textView12;
        this.logisticsScoreText = textView13;
        this.addressText = textView14;
        this.phoneText = textView15;
        this.emailText = textView16;
        this.wechatText = textView17;
        this.qqText = textView18;
        this.websiteText = textView19;
        this.openTimeText = textView20;
        this.closeTimeText = textView21;
        this.priceText = textView22;
        this.imageView = imageView7;
        // textView23 to textView36 continue with badgeImage through titleText; in this run, as in
        // the one above, only position ties each view to its field.
        this.badgeImage = textView23;
        this.noticeText = textView24;
        this.couponText = textView25;
        this.discountText = textView26;
        this.promoText = textView27;
        this.vipText = textView28;
        this.joinText = textView29;
        this.contactText = textView30;
        this.reportText = textView31;
        this.shareText = textView32;
        this.collectText = textView33;
        this.moreText = textView34;
        this.tipText = textView35;
        this.titleText = textView36;
    }

    public static StandardDetailShopInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StandardDetailShopInfoLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (StandardDetailShopInfoLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.standard_detail_shop_info_layout);
    }

    @NonNull
    public static StandardDetailShopInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StandardDetailShopInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent: true adds the root to viewGroup right away, false uses viewGroup
        // only for layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StandardDetailShopInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (StandardDetailShopInfoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.standard_detail_shop_info_layout, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static StandardDetailShopInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent, so the root is returned detached and without parent-derived layout
        // params.
        return (StandardDetailShopInfoLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.standard_detail_shop_info_layout, null, false, obj);
    }

    @Nullable
    public Context getContext() {
        // Returns the field as it stands, with no copy or default; it is null until something
        // assigns it.
        return this.context;
    }

    /**
     * Declared abstract, so this class itself neither stores the value nor refreshes any view;
     * getContext reflects a call only if the implementation assigns context.
     */
    public abstract void setContext(@Nullable Context context2);
}
