/*
 * Asks the server to generate a WeChat contact method. loadGenerateContactWayWx sets an empty
 * params map, calls execute() and returns the AsyncSubscription that execute() gives back.
 * createSourceObservable passes the map to ApiService.getGenerateContactWayWx.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GenerateContactWayWxEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 生成微信联系方式
 */
public class GenerateContactWayWxPresenter extends AppModelPresenter<GenerateContactWayWxEntity> {

    private Map<String, String> params;

    public GenerateContactWayWxPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<GenerateContactWayWxEntity> getModelClass() {
        return GenerateContactWayWxEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getGenerateContactWayWx(params);
    }

    /**
     * 生成微信联系方式，不带参数
     */
    public AsyncSubscription loadGenerateContactWayWx() {
        // The map is always empty here, but createSourceObservable still receives a non-null map
        // rather than whatever params held before.
        params = new TreeMap<>();
        return execute();
    }
}
