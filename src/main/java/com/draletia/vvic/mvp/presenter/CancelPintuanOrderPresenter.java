/*
 * Asks the server to calculate a refund amount. requestCalcRefund stores the caller's request
 * entity and calls execute(), and createSourceObservable hands that stored entity to
 * apiService.calcRefundAmount. getModelClass types the reply as CancelPintuanOrderInfoEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelPintuanOrderInfoEntity;
import com.draletia.vvic.entity.req.CalcRefundAmountRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class CancelPintuanOrderPresenter extends AppModelPresenter<CancelPintuanOrderInfoEntity>{

    private CalcRefundAmountRequestEntity request;

    public CancelPintuanOrderPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<CancelPintuanOrderInfoEntity> getModelClass() {
        return CancelPintuanOrderInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.calcRefundAmount(request);
    }

    public void requestCalcRefund(CalcRefundAmountRequestEntity request){
        // The field holds the caller's own object rather than a copy, and it must be set before
        // execute() is called. A later call overwrites it.
        this.request = request;
        execute();
    }
}
