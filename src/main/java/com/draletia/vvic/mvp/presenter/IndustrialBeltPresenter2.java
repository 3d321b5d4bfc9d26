/*
 * Loads the industrial belt list from apiService.getIndustrialBelts, which takes no arguments,
 * with IndustrialBeltEntity.Item as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.IndustrialBeltEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

// 获取产业带
public class IndustrialBeltPresenter2 extends AppModelPresenter<IndustrialBeltEntity.Item> {
    public IndustrialBeltPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<IndustrialBeltEntity.Item> getModelClass() {
        return IndustrialBeltEntity.Item.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getIndustrialBelts();
    }

    /**
     * Starts the request but discards what execute() returns, unlike the query methods that return
     * its AsyncSubscription, so the caller gets nothing to hold.
     */
    public void queryIndustrialBelt() {
        execute();
    }
}
