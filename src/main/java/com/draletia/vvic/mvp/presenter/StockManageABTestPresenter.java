/*
 * Fetches the stock management A/B test flag with a parameterless ApiService call. The reply is
 * read as StockManageABTestFlagEntity through the getModelClass and createSourceObservable
 * overrides of AppModelPresenter.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockManageABTestFlagEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class StockManageABTestPresenter extends AppModelPresenter<StockManageABTestFlagEntity> {
    public StockManageABTestPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StockManageABTestFlagEntity> getModelClass() {
        return StockManageABTestFlagEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockManageABTestFlag();
    }

    /**
     * No fields are set first because the request takes no arguments. The AsyncSubscription from
     * execute() is returned to the caller.
     */
    public AsyncSubscription loadStockManageABTest() {
        return execute();
    }
}
