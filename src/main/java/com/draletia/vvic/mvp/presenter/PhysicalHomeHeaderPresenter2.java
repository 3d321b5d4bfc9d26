/*
 * Loads the physical home page header info with a parameterless request. loadHeader() calls the
 * inherited execute() and returns its AsyncSubscription, createSourceObservable supplies the API
 * call, and getModelClass names NewPhysicalHomeHeaderInfoEntity as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewPhysicalHomeHeaderInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class PhysicalHomeHeaderPresenter2 extends AppModelPresenter<NewPhysicalHomeHeaderInfoEntity> {

    public PhysicalHomeHeaderPresenter2(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<NewPhysicalHomeHeaderInfoEntity> getModelClass() {
        return NewPhysicalHomeHeaderInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewPhysicalHomeHeaderInfo();
    }

    /**
     * Keeps no state between calls, so each call sends an identical request.
     */
    public AsyncSubscription loadHeader() {
        return execute();
    }
}
