/*
 * Submits a stock labeling confirmation. confirmStockBeLabeled stores the request entity and
 * returns the subscription from execute(). createSourceObservable passes that object straight to
 * apiService.submitStockLabels, and replies are parsed as StockBeLabeledSubmitEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockBeLabeledSubmitEntity;
import com.draletia.vvic.entity.req.StockBeLabeledConfirmRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class StockBeLabeledSubmitPresenter extends AppModelPresenter<StockBeLabeledSubmitEntity> {

    private StockBeLabeledConfirmRequestEntity request;

    public StockBeLabeledSubmitPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StockBeLabeledSubmitEntity> getModelClass() {
        return StockBeLabeledSubmitEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitStockLabels(request);
    }

    public AsyncSubscription confirmStockBeLabeled(StockBeLabeledConfirmRequestEntity request) {
        // The entity is kept by reference and handed to the API service unserialized, unlike the
        // sibling presenters that build a RequestBody themselves.
        this.request = request;
        return execute();
    }

}
