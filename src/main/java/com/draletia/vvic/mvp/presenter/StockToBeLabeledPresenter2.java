package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockToBeLabeledEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
import okhttp3.ResponseBody;

/**
 * Loads stock waiting to be labeled into StockToBeLabeledEntity. The request carries no
 * parameters.
 */
public class StockToBeLabeledPresenter2 extends AppModelPresenter<StockToBeLabeledEntity> {

    public StockToBeLabeledPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StockToBeLabeledEntity> getModelClass() {
        return StockToBeLabeledEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.getStockToBeLabeled();
    }

    /**
     * Returns whatever execute() returns so the caller can keep hold of it.
     */
    public b_2 loadStockToBeLabeled() {
        return execute();
    }

}
