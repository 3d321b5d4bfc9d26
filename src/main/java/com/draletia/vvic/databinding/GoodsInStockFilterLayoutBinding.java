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
 * Binding for goods_in_stock_filter_layout. It holds two frames, two images, one linear layout,
 * four filter views, eleven text views and three plain views, with no bindable variable.
 */
public abstract class GoodsInStockFilterLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final PopupFilterView filterOne;

    @NonNull
    public final PopupFilterView filterTwo;

    @NonNull
    public final PopupFilterView filterThree;

    @NonNull
    public final PopupFilterView filterFour;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    /**
     * viewOne to viewThree are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final View viewThree;

    /**
     * Twenty-three arguments are matched by position. Eleven consecutive TextView parameters, four
     * PopupFilterView parameters and three View parameters mean a misordered call is still valid
     * Java but swaps fields without any warning.
     */
    protected GoodsInStockFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              FrameLayout frameOne, FrameLayout frameTwo, ImageView imageOne, ImageView imageTwo,
                                              LinearLayout linearLayout, PopupFilterView filterOne, PopupFilterView filterTwo,
                                              PopupFilterView filterThree, PopupFilterView filterFour, TextView textOne, TextView textTwo,
                                              TextView textThree, TextView textFour, TextView textFive, TextView textSix,
                                              TextView textSeven, TextView textEight, TextView textNine, TextView textTen,
                                              TextView textEleven, View viewOne, View viewTwo, View viewThree
    ) {
        // Super must run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.linearLayout = linearLayout;
        this.filterOne = filterOne;
        this.filterTwo = filterTwo;
        this.filterThree = filterThree;
        this.filterFour = filterFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
    }

    public static GoodsInStockFilterLayoutBinding bindView(@NonNull View view) {
        // This fills in the default component and delegates to the deprecated overload.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsInStockFilterLayoutBinding bindView(@NonNull View view,
                                                           @Nullable Object bindingComponent) {
        // The cast relies on R.layout.goods_in_stock_filter_layout mapping to this class.
        return (GoodsInStockFilterLayoutBinding) bind(bindingComponent, view, R.layout.goods_in_stock_filter_layout);
    }

    @NonNull
    public static GoodsInStockFilterLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsInStockFilterLayoutBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // If attachToViewGroup is true, the root is added to viewGroup. Otherwise a non-null
        // viewGroup only provides layout params.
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
        // Inflates with no parent, so the root is returned detached and without container layout
        // params.
        return (GoodsInStockFilterLayoutBinding) inflateInternal(layoutInflater, R.layout.goods_in_stock_filter_layout, null, false, bindingComponent);
    }
}
