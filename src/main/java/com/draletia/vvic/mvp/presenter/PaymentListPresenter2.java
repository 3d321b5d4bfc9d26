/*
 * Fetches the payment list with an ApiService call that takes no parameters and maps the reply to
 * PaymentListEntity; loadPaymentList only calls execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PaymentListEntity;

import okhttp3.ResponseBody;

public class PaymentListPresenter2 extends AppModelPresenter<PaymentListEntity> {

    public PaymentListPresenter2(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<PaymentListEntity> getModelClass() {
        return PaymentListEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPaymentList();
    }

    public void loadPaymentList(){
        execute();
    }
}
