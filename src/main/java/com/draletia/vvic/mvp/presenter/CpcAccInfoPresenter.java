/*
 * Requests a CpcAccInfoEntity through the shared AppModelPresenter base. getModelClass names the
 * entity class, createSourceObservable supplies ApiService.getCpcAccInfo, and loadCpcAccInfo runs
 * it through execute.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CpcAccInfoEntity;

import okhttp3.ResponseBody;

public class CpcAccInfoPresenter extends AppModelPresenter<CpcAccInfoEntity> {
    public CpcAccInfoPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<CpcAccInfoEntity> getModelClass() {
        return CpcAccInfoEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCpcAccInfo();
    }

    /**
     * Needs no parameters, so repeated calls send identical requests; the caller gets the handle
     * that execute returns.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadCpcAccInfo() {
        return execute();
    }

}
