/*
 * Fetches a temporary cloud credential token with no request parameters. fetchAliCloudToken only
 * calls the inherited execute() and returns its subscription. createSourceObservable supplies
 * ApiService.getAliCloudToken() as the request, and getModelClass names AliCloudTokenEntity as the
 * result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AliCloudTokenEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 阿里云的sts鉴权 临时有效token
 */

public class AliCloudTokenPresenter extends AppModelPresenter<AliCloudTokenEntity> {

    public AliCloudTokenPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<AliCloudTokenEntity> getModelClass() {
        return AliCloudTokenEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getAliCloudToken();
    }


    /**
     * 获取阿里云sts鉴权
     */
    public AsyncSubscription fetchAliCloudToken () {


        // Returns the subscription so the caller can keep a handle on the running request.
        return execute();
    }

}
