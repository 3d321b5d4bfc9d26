/*
 * Posts a caller-built StockBeLabeledConfirmRequestEntity to ApiService.confirmStockBeLabeled.
 * loadStockBeLabeledConfirm stores the entity in a field, and createSourceObservable reads it once
 * execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.req.StockBeLabeledConfirmRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class StockBeLabeledConfirmPresenter extends AppModelPresenter<String> {

    private StockBeLabeledConfirmRequestEntity confirmRequest;

    public StockBeLabeledConfirmPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null rather than a class object, while the presenter's result type is String.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.confirmStockBeLabeled(confirmRequest);
    }

    /**
     * The field is overwritten on each call, so only the latest request entity is sent. The
     * returned subscription lets the caller cancel the request.
     */
    public AsyncSubscription loadStockBeLabeledConfirm(StockBeLabeledConfirmRequestEntity confirmRequest) {
        this.confirmRequest = confirmRequest;
        return execute();
    }

}
