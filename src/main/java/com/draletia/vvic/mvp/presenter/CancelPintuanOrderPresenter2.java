/*
 * Cancels a group-buy order. cancelPintuanOrder stores the request entity it is given and calls
 * the inherited execute(). createSourceObservable passes that stored entity unchanged to
 * ApiService.cancelPintuanOrder, and the reply is typed as CancelPintuanOrderResultEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelPintuanOrderResultEntity;
import com.draletia.vvic.entity.req.CancelPintuanOrderRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 描述：拼团订单取消
 */
public class CancelPintuanOrderPresenter2 extends AppModelPresenter<CancelPintuanOrderResultEntity> {

    /**
     * Set by cancelPintuanOrder and read by createSourceObservable. Plain assignment keeps a
     * reference to the caller's entity rather than a copy of it.
     */
    private CancelPintuanOrderRequestEntity request;

    public CancelPintuanOrderPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<CancelPintuanOrderResultEntity> getModelClass() {
        return CancelPintuanOrderResultEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.cancelPintuanOrder(request);
    }


    /**
     * 拼团订单取消
     */
    public void cancelPintuanOrder (CancelPintuanOrderRequestEntity request) {

        this.request = request;

        execute();
    }
}
