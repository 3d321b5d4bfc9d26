/*
 * Submits shop order information and reads the reply as a SubmitOrderInfoShopEntity.
 * submitShopOrderInfo keeps the caller's request entity in a field and calls execute().
 * createSourceObservable passes that entity to ApiService.submitOrderInfoShop without serialising
 * it here, so any body encoding happens inside that call.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubmitOrderInfoShopEntity;
import com.draletia.vvic.entity.req.SubmitOrderInfoShopSendRequestEntity;

import okhttp3.ResponseBody;

public class ShopOrderInfoPresenter extends AppModelPresenter<SubmitOrderInfoShopEntity> {
    /**
     * Holds a reference to the caller's object itself, and the next submitShopOrderInfo call
     * replaces it.
     */
    private SubmitOrderInfoShopSendRequestEntity entity;

    public ShopOrderInfoPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<SubmitOrderInfoShopEntity> getModelClass() {
        return SubmitOrderInfoShopEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitOrderInfoShop(entity);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription submitShopOrderInfo(SubmitOrderInfoShopSendRequestEntity entity) {
        this.entity = entity;
        return execute();
    }
}
