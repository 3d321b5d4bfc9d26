/*
 * Submits a shop-send order. submitShopSend stores the given request entity and calls execute(),
 * and createSourceObservable passes that entity object straight to model.submitOrderShopSend
 * without building a body here.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubmitOrderShopSendResultEntity;
import com.draletia.vvic.entity.req.SubmitOrderShopSendRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class SubmitOrderShopSendPresenter extends AppModelPresenter<SubmitOrderShopSendResultEntity> {
    /**
     * Holds the entity from the latest submitShopSend call; each new call replaces it, and it is
     * null before the first call.
     */
    private SubmitOrderShopSendRequestEntity requestEntity;
    public SubmitOrderShopSendPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<SubmitOrderShopSendResultEntity> getModelClass() {
        return SubmitOrderShopSendResultEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.submitOrderShopSend(requestEntity);
    }

    public void submitShopSend(SubmitOrderShopSendRequestEntity requestEntity) {
        this.requestEntity = requestEntity;
        execute();
    }
}
