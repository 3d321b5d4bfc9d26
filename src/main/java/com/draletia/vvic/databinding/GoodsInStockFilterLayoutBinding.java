/*
 * Binds the goods_in_stock_filter_layout layout and exposes frames, images, a tips container and
 * four PopupFilterViews. It also exposes eleven TextViews and three plain Views as final fields.
 * The constructor maps generically named parameters onto field names by position. The field a view
 * lands in therefore depends on where it sits in the argument list, not on the parameter name. The
 * bindView and inflateView overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads then call
 * bind or inflateInternal with R.layout.goods_in_stock_filter_layout.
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

import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.draletia.vvic.R;

/**
 * There is no bindable variable, so all interaction goes through the view fields, such as setting
 * text on tvPrice or reading state from pfvMarket.
 */
public abstract class GoodsInStockFilterLayoutBinding extends ViewDataBinding {

    /**
     * Receives the frameOne argument, which is the first FrameLayout passed to the constructor.
     */
    @NonNull
    public final FrameLayout newProductPickView;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final ImageView ivSortType;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final PopupFilterView pfvCategory;

    @NonNull
    public final PopupFilterView pfvCredit;

    @NonNull
    public final PopupFilterView pfvMarket;

    @NonNull
    public final PopupFilterView pfvReturnable;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSale;

    @NonNull
    public final TextView tvGoodsInStock;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvInvoice;

    @NonNull
    public final TextView tvSizeChart;

    @NonNull
    public final TextView tvSp;

    @NonNull
    public final TextView tvStrength;

    @NonNull
    public final TextView firstLaunchView;

    /**
     * Receives viewOne, the first plain View argument, while newProductPickTip receives the
     * second.
     */
    @NonNull
    public final View firstLaunchTip;

    @NonNull
    public final View newProductPickTip;

    @NonNull
    public final View viewThree;

    /**
     * Fields are filled in argument order under different names. frameOne goes to
     * newProductPickView and imageOne to ivSortType. linearLayout goes to tipsLayout, and
     * filterOne to filterFour go to pfvCategory, pfvCredit, pfvMarket and pfvReturnable. Tracing
     * the TextViews, textOne goes to tvDefault, textFive to tvGoodsInStock and textEleven to
     * firstLaunchView. Swapping two arguments of the same type still compiles but puts views in
     * the wrong fields.
     */
    protected GoodsInStockFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              FrameLayout frameOne, FrameLayout frameTwo, ImageView imageOne, ImageView imageTwo,
                                              LinearLayout linearLayout, PopupFilterView filterOne, PopupFilterView filterTwo,
                                              PopupFilterView filterThree, PopupFilterView filterFour, TextView textOne, TextView textTwo,
                                              TextView textThree, TextView textFour, TextView textFive, TextView textSix,
                                              TextView textSeven, TextView textEight, TextView textNine, TextView textTen,
                                              TextView textEleven, View viewOne, View viewTwo, View viewThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first FrameLayout becomes newProductPickView, while the second keeps its parameter
        // name, frameTwo.
        this.newProductPickView = frameOne;
        this.frameTwo = frameTwo;
        this.ivSortType = imageOne;
        this.imageTwo = imageTwo;
        this.tipsLayout = linearLayout;
        this.pfvCategory = filterOne;
        this.pfvCredit = filterTwo;
        this.pfvMarket = filterThree;
        this.pfvReturnable = filterFour;
        // The eleven TextView arguments fill tvDefault through tvStrength in order, and the last
        // one goes to firstLaunchView.
        this.tvDefault = textOne;
        this.tvNew = textTwo;
        this.tvPrice = textThree;
        this.tvSale = textFour;
        this.tvGoodsInStock = textFive;
        this.tvFilter = textSix;
        this.tvInvoice = textSeven;
        this.tvSizeChart = textEight;
        this.tvSp = textNine;
        this.tvStrength = textTen;
        this.firstLaunchView = textEleven;
        this.firstLaunchTip = viewOne;
        this.newProductPickTip = viewTwo;
        this.viewThree = viewThree;
    }

    /**
     * The result of bind is cast to this type, so the view should be the root of
     * goods_in_stock_filter_layout.
     */
    public static GoodsInStockFilterLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsInStockFilterLayoutBinding bindView(@NonNull View view,
                                                           @Nullable Object bindingComponent) {
        return (GoodsInStockFilterLayoutBinding) bind(bindingComponent, view, R.layout.goods_in_stock_filter_layout);
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned root must be added to
     * a container by the caller.
     */
    @NonNull
    public static GoodsInStockFilterLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToViewGroup is true the root is attached to viewGroup during inflation; otherwise
     * the caller attaches it.
     */
    @NonNull
    public static GoodsInStockFilterLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflateView(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoodsInStockFilterLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (GoodsInStockFilterLayoutBinding) inflateInternal(layoutInflater, R.layout.goods_in_stock_filter_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GoodsInStockFilterLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable Object bindingComponent) {
        return (GoodsInStockFilterLayoutBinding) inflateInternal(layoutInflater, R.layout.goods_in_stock_filter_layout, null, false, bindingComponent);
    }
}
