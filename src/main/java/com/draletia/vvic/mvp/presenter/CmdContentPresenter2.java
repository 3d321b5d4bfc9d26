/*
 * Sends a stock relabel confirmation. submitStockBeLabeledConfirm keeps the request entity in a
 * field and calls execute(), then returns execute()'s AsyncSubscription to the caller.
 * createSourceObservable hands that entity to apiService.printStockRelabels, and the reply is
 * typed as CmdContentEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CmdContentEntity;
import com.draletia.vvic.entity.req.StockBeLabeledConfirmRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class CmdContentPresenter2 extends AppModelPresenter<CmdContentEntity> {
    private StockBeLabeledConfirmRequestEntity requestEntity;

    public CmdContentPresenter2(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<CmdContentEntity> getModelClass() {
        return CmdContentEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.printStockRelabels(requestEntity);
    }

    public AsyncSubscription submitStockBeLabeledConfirm(StockBeLabeledConfirmRequestEntity requestEntity) {
        // This is stored before execute() because createSourceObservable reads the field rather
        // than taking an argument.
        this.requestEntity = requestEntity;
        return execute();
    }
}
