/*
 * Queries a switch state by key and maps the reply to SSOSwitchStateEntity. loadSsoSwitch puts the
 * given value into a fresh params map and calls execute(), and createSourceObservable forwards the
 * map to ApiService.getSsoSwitchState.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SSOSwitchStateEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @describe 获取sso开关状态
 */

public class SsoSwitchPresenter extends AppModelPresenter<SSOSwitchStateEntity> {
    private Map<String, String> params;
    public SsoSwitchPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SSOSwitchStateEntity> getModelClass() {
        return SSOSwitchStateEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSsoSwitchState(params);
    }

    public void loadSsoSwitch(String paramValue) {
        params = new TreeMap<>();
        // The argument is sent under the key named key. A later call replaces the whole map.
        params.put("key", paramValue);
        execute();
    }
}
