/*
 * Posts a CancelPintuanOrderInfoRequestEntity, supplied by the caller, to
 * ApiService.getCancelPintuanOrderInfo and expects a CancelPintuanOrderInfoEntity back. submit
 * stores the entity in a field and then calls execute(). createSourceObservable reads that field,
 * so it must be set first.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelPintuanOrderInfoEntity;
import com.draletia.vvic.entity.req.CancelPintuanOrderInfoRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class CancelPintuanOrderInfoPresenter extends AppModelPresenter<CancelPintuanOrderInfoEntity> {

    /**
     * Null until submit runs; each submit replaces it, and the new value is what the next request
     * sends.
     */
    private CancelPintuanOrderInfoRequestEntity body;

    public CancelPintuanOrderInfoPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<CancelPintuanOrderInfoEntity> getModelClass() {
        return CancelPintuanOrderInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCancelPintuanOrderInfo(body);
    }

    public void submit(CancelPintuanOrderInfoRequestEntity body){
        this.body = body;
        execute();
    }
}
