/*
 * Loads shared configuration data with no request parameters. fetchCommonConfig calls the
 * inherited execute() and returns its subscription. createSourceObservable supplies
 * ApiService.getCommonConfig(), and getModelClass names CommonConfigEntity as the result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CommonConfigEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 *  公用配置信息
 */

public class CommonConfigPresenter extends AppModelPresenter<CommonConfigEntity> {

    public CommonConfigPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<CommonConfigEntity> getModelClass() {
        return CommonConfigEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCommonConfig();
    }


    /**
     * 公用配置信息
     */
    public AsyncSubscription fetchCommonConfig () {


        // Nothing is stored beforehand, so this presenter holds no request state between calls.
        return execute();
    }

}
