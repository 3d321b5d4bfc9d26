/*
 * Fetches the after-sales type list with a request that takes no arguments. createSourceObservable
 * calls apiService.getAfterSalesTypes() directly, and the shared flow started by
 * loadAfterSalesTypes parses the reply as AfterSalesTypeEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AfterSalesTypeEntity;

import okhttp3.ResponseBody;

/**
 * 售后类型 Presenter。
 */
public class AfterSalesTypePresenter extends AppModelPresenter<AfterSalesTypeEntity> {

    public AfterSalesTypePresenter(BaseActivity baseActivity,
                                   ResultCallback resultCallback,
                                   LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<AfterSalesTypeEntity> getModelClass() {
        return AfterSalesTypeEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getAfterSalesTypes();
    }

    /**
     * 加载售后类型列表。
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadAfterSalesTypes() {
        // There is no state to prepare, so the method only restarts the shared flow and returns
        // whatever execute gives back.
        return super.execute();
    }
}
