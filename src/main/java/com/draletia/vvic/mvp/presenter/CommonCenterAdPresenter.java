/*
 * Requests the common center ad from apiService.getCommonCenterAd, which takes no arguments, and
 * names CommonCenterAdEntity as the model class; with no stored request state, every query sends
 * the same request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CommonCenterAdEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class CommonCenterAdPresenter extends AppModelPresenter<CommonCenterAdEntity> {
    public CommonCenterAdPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<CommonCenterAdEntity> getModelClass() {
        return CommonCenterAdEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getCommonCenterAd();
    }

    /**
     * Starts the request and returns the AsyncSubscription from execute(), which the caller may
     * keep or drop.
     */
    public AsyncSubscription queryCommonCenterAd() {
        return execute();
    }
}
