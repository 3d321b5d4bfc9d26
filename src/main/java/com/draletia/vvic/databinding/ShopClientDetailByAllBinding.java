package com.draletia.vvic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ShopClientDetailByAllActivity;
import com.draletia.vvic.entity.ClientDetailInfoEntity;

/**
 * Binding for activity_shop_client_detail_by_all. It has two bindable variables, the activity and
 * a ClientDetailInfoEntity, plus final references to the layout's views.
 */
public abstract class ShopClientDetailByAllBinding extends ViewDataBinding {
    /**
     * Read back by getActivity. It stays null until setActivity is called.
     */
    @Bindable
    protected ShopClientDetailByAllActivity mActivity;
    /**
     * Read back by getClientDetailInfo. It stays null until setClientDetailInfo is called.
     */
    @Bindable
    protected ClientDetailInfoEntity mClientDetailInfo;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout arrowBottomLayout;
    @NonNull
    public final ConstraintLayout arrowTopLayout;
    /**
     * Every field from here to extraClientDetail3 is a separate instance of
     * IncludeClientDetailBinding. These rows share one binding type and are told apart only by
     * field name.
     */
    @NonNull
    public final IncludeClientDetailBinding baidu;
    @NonNull
    public final IncludeClientDetailBinding bian;
    @NonNull
    public final IncludeClientDetailBinding buttonPay;
    @NonNull
    public final IncludeClientDetailBinding createTime;
    @NonNull
    public final IncludeClientDetailBinding imageGenerate;
    @NonNull
    public final IncludeClientDetailBinding imageGetCommodity;
    @NonNull
    public final IncludeClientDetailBinding imageGetDY;
    @NonNull
    public final IncludeClientDetailBinding imageGetHouse;
    @NonNull
    public final IncludeClientDetailBinding imageGetImage;
    @NonNull
    public final IncludeClientDetailBinding imageGetOrder;
    @NonNull
    public final IncludeClientDetailBinding imageGetPDD;
    @NonNull
    public final IncludeClientDetailBinding imageGetSM;
    @NonNull
    public final IncludeClientDetailBinding imageGetTB;
    @NonNull
    public final IncludeClientDetailBinding imageRenovationReplacement;
    @NonNull
    public final IncludeClientDetailBinding imageSearch;
    @NonNull
    public final IncludeClientDetailBinding extraClientDetail1;
    @NonNull
    public final IncludeClientDetailBinding extraClientDetail2;
    @NonNull
    public final IncludeClientDetailBinding extraClientDetail3;
    @NonNull
    public final ImageView imageHuaHua;
    @NonNull
    public final ImageView imageNext;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final RecyclerView rlShopRecommend;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView tvAPIAdd;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvBuyText;
    @NonNull
    public final TextView tvHelpText;
    @NonNull
    public final TextView tvImageTranslate;
    @NonNull
    public final TextView tvKeqing;
    @NonNull
    public final TextView tvLogistics;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvReceiptOfGoods;
    @NonNull
    public final TextView tvShopertext;
    @NonNull
    public final TextView tvTimeConsuming;
    @NonNull
    public final TextView tvXYReleaseTime;
    @NonNull
    public final TextView tvXYWeChatPublic;
    /**
     * Note the field is vviStateView, not stateView as in the other bindings that hold a
     * VVICStateView.
     */
    @NonNull
    public final VVICStateView vviStateView;

    /**
     * Arguments are positional and many share a type: eighteen IncludeClientDetailBinding and
     * fourteen TextView. Swapping two of the same type still compiles but wires the wrong view to
     * the field.
     */
    protected ShopClientDetailByAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ConstraintLayout arrowBottomLayout,
            ConstraintLayout arrowTopLayout, IncludeClientDetailBinding baidu,
            IncludeClientDetailBinding bian, IncludeClientDetailBinding buttonPay,
            IncludeClientDetailBinding createTime, IncludeClientDetailBinding imageGenerate,
            IncludeClientDetailBinding imageGetCommodity, IncludeClientDetailBinding imageGetDY,
            IncludeClientDetailBinding imageGetHouse, IncludeClientDetailBinding imageGetImage,
            IncludeClientDetailBinding imageGetOrder, IncludeClientDetailBinding imageGetPDD,
            IncludeClientDetailBinding imageGetSM, IncludeClientDetailBinding imageGetTB,
            IncludeClientDetailBinding imageRenovationReplacement, IncludeClientDetailBinding imageSearch,
            IncludeClientDetailBinding extraClientDetail1, IncludeClientDetailBinding extraClientDetail2,
            IncludeClientDetailBinding extraClientDetail3,
            ImageView imageHuaHua, ImageView imageNext,
            ConstraintLayout layoutBottom, ConstraintLayout layoutTop, RecyclerView rlShopRecommend,
            TitleBar titleBar, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
            TextView tvAPIAdd, TextView tvBuy, TextView tvBuyText, TextView tvHelpText,
            TextView tvImageTranslate, TextView tvKeqing, TextView tvLogistics, TextView tvName,
            TextView tvRate, TextView tvReceiptOfGoods, TextView tvShopertext,
            TextView tvTimeConsuming, TextView tvXYReleaseTime, TextView tvXYWeChatPublic,
            VVICStateView vviStateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.arrowBottomLayout = arrowBottomLayout;
        this.arrowTopLayout = arrowTopLayout;
        this.baidu = baidu;
        this.bian = bian;
        this.buttonPay = buttonPay;
        this.createTime = createTime;
        this.imageGenerate = imageGenerate;
        this.imageGetCommodity = imageGetCommodity;
        this.imageGetDY = imageGetDY;
        this.imageGetHouse = imageGetHouse;
        this.imageGetImage = imageGetImage;
        this.imageGetOrder = imageGetOrder;
        this.imageGetPDD = imageGetPDD;
        this.imageGetSM = imageGetSM;
        this.imageGetTB = imageGetTB;
        this.imageRenovationReplacement = imageRenovationReplacement;
        this.imageSearch = imageSearch;
        this.extraClientDetail1 = extraClientDetail1;
        this.extraClientDetail2 = extraClientDetail2;
        this.extraClientDetail3 = extraClientDetail3;
        this.imageHuaHua = imageHuaHua;
        this.imageNext = imageNext;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.rlShopRecommend = rlShopRecommend;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvAPIAdd = tvAPIAdd;
        this.tvBuy = tvBuy;
        this.tvBuyText = tvBuyText;
        this.tvHelpText = tvHelpText;
        this.tvImageTranslate = tvImageTranslate;
        this.tvKeqing = tvKeqing;
        this.tvLogistics = tvLogistics;
        this.tvName = tvName;
        this.tvRate = tvRate;
        this.tvReceiptOfGoods = tvReceiptOfGoods;
        this.tvShopertext = tvShopertext;
        this.tvTimeConsuming = tvTimeConsuming;
        this.tvXYReleaseTime = tvXYReleaseTime;
        this.tvXYWeChatPublic = tvXYWeChatPublic;
        this.vviStateView = vviStateView;
    }

    /**
     * Valid only on a view already inflated from activity_shop_client_detail_by_all. Uses the
     * default binding component.
     */
    public static ShopClientDetailByAllBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopClientDetailByAllBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes view is the root of this layout. A view from another layout cannot be
        // bound here.
        return (ShopClientDetailByAllBinding)bind(bindingComponent, view, R.layout.activity_shop_client_detail_by_all);
    }

    @NonNull
    public static ShopClientDetailByAllBinding inflateView(@NonNull LayoutInflater inflater) {
        // Returns an unattached root that the caller must add to a container.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopClientDetailByAllBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect and the view comes back unattached.
        return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own component. inflateView routes here with the default
     * one.
     */
    @Deprecated
    @NonNull
    public static ShopClientDetailByAllBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, layout_ attributes on the layout root are ignored until the view is
        // attached.
        return (ShopClientDetailByAllBinding)inflateInternal(inflater, R.layout.activity_shop_client_detail_by_all, null, false, component);
    }

    /**
     * Kept for callers that pass their own component. inflateViewWithGroup routes here with the
     * default one.
     */
    @Deprecated
    @NonNull
    public static ShopClientDetailByAllBinding inflateViewWithGroupAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ShopClientDetailByAllBinding)inflateInternal(inflater, R.layout.activity_shop_client_detail_by_all, root, attachToRoot, component);
    }

    /**
     * Returns the last value stored in mActivity, or null if nothing was set.
     */
    @Nullable
    public ShopClientDetailByAllActivity getActivity() {
        return mActivity;
    }

    /**
     * An implementation must store the value in mActivity, or getActivity keeps returning the old
     * one. Passing null clears it.
     */
    public abstract void setActivity(
      @Nullable ShopClientDetailByAllActivity activity);

    /**
     * Returns the last value stored in mClientDetailInfo, or null if nothing was set.
     */
    @Nullable
    public ClientDetailInfoEntity getClientDetailInfo() {
        return mClientDetailInfo;
    }

    /**
     * An implementation must store the value in mClientDetailInfo so that getClientDetailInfo sees
     * it. Null is accepted.
     */
    public abstract void setClientDetailInfo(
      @Nullable ClientDetailInfoEntity clientDetailInfo);
}
