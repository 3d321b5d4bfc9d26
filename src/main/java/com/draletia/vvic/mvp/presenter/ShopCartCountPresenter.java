/*
 * Reads the shopping cart item count through ApiService.getShopCartCount, which takes no
 * arguments, and types the reply as ShopCartCountEntity; loadShopCartCount starts execute() and
 * hands back its AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCartCountEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * Description: 购物车数量Presenter
 */

public class ShopCartCountPresenter extends AppModelPresenter<ShopCartCountEntity> {
    public ShopCartCountPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<ShopCartCountEntity> getModelClass() {
        return ShopCartCountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopCartCount();
    }

    /**
     * 加载购物车数量
     *
     */
    public AsyncSubscription loadShopCartCount() {
        // Nothing is stored before execute(), so repeated calls send identical requests, and the
        // returned subscription is the caller's only handle on each one.
        return execute();
    }
}
