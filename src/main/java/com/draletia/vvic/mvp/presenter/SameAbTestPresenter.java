/*
 * Fetches SameABTestEntity data from ApiService.getSameAbTest with no body or parameters.
 * requestSameAbTest only calls execute() and does not return the subscription, so callers cannot
 * hold the request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SameABTestEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class SameAbTestPresenter extends AppModelPresenter<SameABTestEntity> {

    public SameAbTestPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<SameABTestEntity> getModelClass() {
        return SameABTestEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSameAbTest();
    }

    public void requestSameAbTest() {
        execute();
    }
}
