/*
 * Fetches IM info as TencentIMInfoEntity through an ApiService call that takes no arguments.
 * requestTencentIMInfo just calls execute() and drops the subscription, so the caller holds
 * nothing and relies on the callback passed to the constructor.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TencentIMInfoEntity;

import okhttp3.ResponseBody;

public class TencentIMInfoPresenter extends AppModelPresenter<TencentIMInfoEntity> {

    public TencentIMInfoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<TencentIMInfoEntity> getModelClass() {
        return TencentIMInfoEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getTencentIMInfo();
    }

    public void requestTencentIMInfo() {
        execute();
    }
}
