/*
 * Fetches the refund notice with no request parameters. The presenter names RefundNoticeEntity as
 * the model and ApiService.getRefundNotice as the source, and loadRefundNotice starts the request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RefundNoticeEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class RefundNoticePresenter extends AppModelPresenter<RefundNoticeEntity> {

    public RefundNoticePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<RefundNoticeEntity> getModelClass() {
        return RefundNoticeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRefundNotice();
    }

    /**
     * Returns nothing, so the subscription from execute() is not handed back to the caller.
     */
    public void loadRefundNotice(){

        execute();
    }
}
