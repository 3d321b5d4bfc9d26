/*
 * Fetches merchant level data: requestVipLevel returns the AsyncSubscription from execute(), and
 * createSourceObservable supplies ApiService.vipLevel() with no arguments, typed as
 * SAASVipLevelEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASVipLevelEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

/**
 * SAAS 商家权益
 */
public class SaasVipLevelPresenter extends AppModelPresenter<SAASVipLevelEntity> {

    public SaasVipLevelPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SAASVipLevelEntity> getModelClass() {
        return SAASVipLevelEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        // Takes no parameters, so no params field needs setting before execute().
        return ApiService.vipLevel();
    }

    public AsyncSubscription requestVipLevel() {
        return execute();
    }
}
