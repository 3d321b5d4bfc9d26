/*
 * Holds typed references to the views of the activity_product_detail_common layout, to several
 * included layouts typed as other binding classes, and to one bindable Context variable. Callers
 * get an instance from a static inflate overload, which builds a new view tree, or from bind,
 * which wraps a tree that already exists. Each of these ends in a ViewDataBinding helper keyed by
 * R.layout.activity_product_detail_common. The protected constructor receives every view in a
 * fixed order and copies each into a final field. The context variable is read through getContext
 * and written through the abstract setContext.
 */
package com.draletia.vvic.databinding;

import android.content.Context;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.ui.badgeTextView.BadgeTextView;
import com.lorlavik.lib.ui.card.CardConstraintLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.widget.VVICNestedScrollView;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.FirstOrderCouponEntranceView;
import com.draletia.vvic.ui.view.MonitorDrawWebView;
import com.draletia.vvic.ui.widget.SPRiskWarnView;

/**
 * Declared abstract because setContext has no body here, so a concrete subclass must supply it.
 * Callers create instances through the static inflate and bind methods rather than the protected
 * constructor.
 */
public abstract class ActivityProductDetailCommonBinding extends ViewDataBinding {

    @NonNull
    public final BadgeTextView badgeTextView1;

    @NonNull
    public final BadgeTextView badgeTextView2;

    @NonNull
    public final BadgeTextView badgeTextView3;

    @NonNull
    public final BadgeTextView badgeTextView4;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final CardConstraintLayout cardConstraintLayout;

    /**
     * Typed as a binding class rather than a View, so the included layout's views are reached
     * through this object, not through fields of this class. The same holds for includedBottomBar,
     * includedHeader, includedCoupon, includedSku, includedFooter and includedService.
     */
    @NonNull
    public final StandardDetailEvaluateLayoutBinding includedPriceBar;

    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final FirstOrderCouponEntranceView firstOrderCouponEntranceView;

    @NonNull
    public final GoodsPriceView goodsPriceView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final LinearLayout linearLayout11;

    @NonNull
    public final LinearLayout linearLayout12;

    @NonNull
    public final LinearLayout linearLayout13;

    @NonNull
    public final LoginTipsLayoutBinding includedBottomBar;

    @NonNull
    public final VVICNestedScrollView nestedScrollView;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final RecyclerView recyclerView4;

    @NonNull
    public final RecyclerView recyclerView5;

    @NonNull
    public final StandardDetailShopInfoLayoutBinding includedHeader;

    @NonNull
    public final View view1;

    @NonNull
    public final SPRiskWarnView riskWarnView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Declared between textView3 and textView4, and the constructor takes its argument at the same
     * spot. Keep the two orders matched when adding or moving views.
     */
    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final View view2;

    @NonNull
    public final StandardDetailGoodsInfoBinding includedCoupon;

    @NonNull
    public final StandardDetailOtherInfoLayoutBinding includedSku;

    @NonNull
    public final StandardDetailPccEnterInfoBinding includedFooter;

    @NonNull
    public final StandardDetailPickupGuideLayoutBinding includedService;

    @NonNull
    public final VVICStateView stateView;

    @NonNull
    public final MonitorDrawWebView monitorDrawWebView;

    @Bindable
    protected Context context;

    /**
     * Arguments arrive by position and map one to one onto the fields in declaration order.
     * Because the root is already named view, later plain View arguments are numbered one higher
     * than their fields: argument view2 goes to field view1, and view3 goes to field view2. The
     * int i is passed to ViewDataBinding as its local field count, the number of observable slots
     * it reserves.
     */
    protected ActivityProductDetailCommonBinding(Object obj, View view, int i, BadgeTextView badgeTextView, BadgeTextView badgeTextView2, BadgeTextView badgeTextView3, BadgeTextView badgeTextView4, ConstraintLayout constraintLayout, CardConstraintLayout cardConstraintLayout, StandardDetailEvaluateLayoutBinding standardDetailEvaluateLayoutBinding, FrameLayout frameLayout, FrameLayout frameLayout2, FirstOrderCouponEntranceView firstOrderCouponEntranceView, GoodsPriceView goodsPriceView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LoginTipsLayoutBinding loginTipsLayoutBinding, VVICNestedScrollView vVICNestedScrollView, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5, StandardDetailShopInfoLayoutBinding standardDetailShopInfoLayoutBinding, View view2, SPRiskWarnView sPRiskWarnView, TextView textView, TextView textView2, TextView textView3, ImageView imageView7, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24, TextView textView25, TextView textView26, View view3, StandardDetailGoodsInfoBinding standardDetailGoodsInfoBinding, StandardDetailOtherInfoLayoutBinding standardDetailOtherInfoLayoutBinding, StandardDetailPccEnterInfoBinding standardDetailPccEnterInfoBinding, StandardDetailPickupGuideLayoutBinding standardDetailPickupGuideLayoutBinding, VVICStateView vVICStateView, MonitorDrawWebView monitorDrawWebView) {
        // The superclass keeps the binding component obj and the root view, which is what getRoot
        // later returns.
        super(obj, view, i);
        this.badgeTextView1 = badgeTextView;
        this.badgeTextView2 = badgeTextView2;
        this.badgeTextView3 = badgeTextView3;
        this.badgeTextView4 = badgeTextView4;
        this.constraintLayout1 = constraintLayout;
        this.cardConstraintLayout = cardConstraintLayout;
        this.includedPriceBar = standardDetailEvaluateLayoutBinding;
        this.frameLayout1 = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.firstOrderCouponEntranceView = firstOrderCouponEntranceView;
        this.goodsPriceView = goodsPriceView;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.constraintLayout2 = constraintLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.includedBottomBar = loginTipsLayoutBinding;
        this.nestedScrollView = vVICNestedScrollView;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.recyclerView1 = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.includedHeader = standardDetailShopInfoLayoutBinding;
        this.view1 = view2;
        this.riskWarnView = sPRiskWarnView;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView7 = imageView7;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.view2 = view3;
        this.includedCoupon = standardDetailGoodsInfoBinding;
        this.includedSku = standardDetailOtherInfoLayoutBinding;
        this.includedFooter = standardDetailPccEnterInfoBinding;
        this.includedService = standardDetailPickupGuideLayoutBinding;
        this.stateView = vVICStateView;
        this.monitorDrawWebView = monitorDrawWebView;
    }

    @NonNull
    public static ActivityProductDetailCommonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // was set with DataBindingUtil.setDefaultComponent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProductDetailCommonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the result is a detached tree whose
        // root gets no parent layout params. The cast relies on
        // R.layout.activity_product_detail_common mapping to this binding type; a different
        // mapping would fail here with a ClassCastException.
        return (ActivityProductDetailCommonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_product_detail_common, null, false, obj);
    }

    @NonNull
    public static ActivityProductDetailCommonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the one-argument form, but the caller picks the parent and whether to attach,
        // still with the default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProductDetailCommonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the inflated root is added to viewGroup. When z is false, viewGroup only
        // supplies layout params, and a null viewGroup behaves like the detached overload above.
        return (ActivityProductDetailCommonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_product_detail_common, viewGroup, z, obj);
    }

    public static ActivityProductDetailCommonBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating one. The view must be the
        // root of an activity_product_detail_common hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProductDetailCommonBinding bind(@NonNull View view, @Nullable Object obj) {
        // Passes the layout id so the library can build the binding for this layout around the
        // given root. The result is cast just as in inflate.
        return (ActivityProductDetailCommonBinding) ViewDataBinding.bind(obj, view, R.layout.activity_product_detail_common);
    }

    @Nullable
    public Context getContext() {
        // Returns null until setContext has stored a value, so callers must handle the empty case.
        return this.context;
    }

    /**
     * Implemented by a concrete subclass. getContext reads only the protected field, so an
     * implementation that does not assign context leaves getContext returning null.
     */
    public abstract void setContext(@Nullable Context context);
}
