/*
 * Base for shop goods fragments that run inside ShopGoodsInfoNewActivity. onCreate copies the
 * host's identifiers into public fields. onCreateView obtains the shared ShopViewModel before the
 * superclass builds the view, then binds it as the layout's model variable. Subclasses rely on
 * goodsActivity and shopApi once both callbacks have run. showRecommendSetDialog lets them pick a
 * recommend tag for an item, record it in functionMessage and ask the view model to load tags for
 * that item.
 */
package com.lorlavik.module.shop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.module.shop.dialog.RecommendSetDialog;
import com.lorlavik.module.shop.entity.GoodsFunctionMessage;
import com.lorlavik.module.shop.entity.ShopRecommendTypeEntity;
import com.lorlavik.module.shop.ui.shopgoodsinfo.ShopGoodsInfoNewActivity;

import app.shop.viewmodel.ShopViewModel;
import app.shop.viewmodel.ViewModelLocator;

/**
 * 商品基础Fragment类
 *
 */
public abstract class ShopGoodsBaseFragment<T extends ViewDataBinding> extends ShopBindingFragment<T> {
    /**
     * Null until onCreateView runs; the superclass view setup may already read it.
     */
    protected ShopViewModel shopApi;

    public int goodsId;
    public String goodsSn;
    public int sellerId;
    public String goodsName;
    public long shopId;
    public int goodsType;


    protected volatile boolean initialized;
    protected volatile boolean dataLoaded;
    protected ShopGoodsInfoNewActivity goodsActivity;



    public String searchKeyword = "";

    public int pageIndex = 1;

    /*
    * 标签设置弹窗
    * */
    private RecommendSetDialog recommendDialog;
    public GoodsFunctionMessage functionMessage = new GoodsFunctionMessage();


    /*
     * 显示标签dialog
     * */
    protected void showRecommendSetDialog(final String itemId, final String isUseLabel) {
        // A dialog is built only when none exists or the last one is hidden; while one is showing,
        // a call does nothing, so the visible dialog keeps its own itemId.
        if (recommendDialog == null || !recommendDialog.isShowing()) {
            // Recommend types are read from the host each time a new dialog is built, so changes
            // to them appear on the next opening.
            recommendDialog = new RecommendSetDialog(context,
                    goodsActivity.getRecommendTypes(), isUseLabel);
            recommendDialog.setRecommendSetListener(new RecommendSetDialog.OnRecommendSetListener() {
                @Override
                public void onRecommendSet(ShopRecommendTypeEntity.RecommendType type) {
                    // A null type leaves functionMessage and the view model untouched.
                    if (type != null) {
                        functionMessage.update(itemId, type.recommendId, type.recommendName,
                                functionMessage.isPreSell, functionMessage.isPreSell);
                        shopApi.loadRecommendTagsByItem(itemId, 1, type.recommendId);
                    }
                }
            });
            recommendDialog.show();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if this fragment is attached to any other activity.
        goodsActivity = (ShopGoodsInfoNewActivity) getActivity();
        // Values are copied once at creation; later changes on the host are not seen by these
        // fields.
        goodsId = goodsActivity.goodsType;
        goodsSn = goodsActivity.shopType;
        sellerId = goodsActivity.tabIndex;
        goodsName = goodsActivity.city;
        shopId = goodsActivity.shopId;
        goodsType = goodsActivity.isMemberShop;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view model is requested with the application instance rather than this fragment,
        // before super.onCreateView, whose initView/initData already use it.
        shopApi = ViewModelLocator.getProvider(BaseApplication.instance).get(ShopViewModel.class);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // binding stays null when the superclass did not inflate through getContentView; in that
        // case no variable or lifecycle owner is set.
        if (binding != null) {
            // setVariable returns false without error when the layout declares no model variable.
            binding.setVariable(com.lorlavik.module.shop.BR.model, shopApi);
            // Bound LiveData expressions update only while this fragment's view lifecycle is active.
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }

        return view;
    }
}
