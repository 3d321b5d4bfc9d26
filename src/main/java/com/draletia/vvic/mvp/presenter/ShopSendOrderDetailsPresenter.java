/*
 * Fetches shop send-order details with no parameters via apiService.getShopSendOrderDetails;
 * loadShopSendOrderDetails runs the inherited execute() and hands back its AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * Has no fields of its own, so repeated loads build identical requests.
 */
public class ShopSendOrderDetailsPresenter extends AppModelPresenter<ShopSendOrderDetailsEntity> {

    public ShopSendOrderDetailsPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    /**
     * ShopSendOrderDetailsEntity is the model type declared for the response.
     */
    @Override
    protected Class<ShopSendOrderDetailsEntity> getModelClass() {
        return ShopSendOrderDetailsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getShopSendOrderDetails();
    }

    /**
     * Returns the AsyncSubscription from execute() rather than discarding it, so the caller receives it.
     */
    public AsyncSubscription loadShopSendOrderDetails() {
        return execute();
    }
}
