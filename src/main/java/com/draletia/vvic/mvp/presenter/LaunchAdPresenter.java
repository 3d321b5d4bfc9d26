/*
 * Fetches the launch advertisement from ApiService.getLaunchAd, parsed as LaunchAdEntity.
 * requestLaunchAd puts the previousCity argument into a fresh params map and calls execute(); the
 * source observable reads that map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.LaunchAdEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class LaunchAdPresenter extends AppModelPresenter<LaunchAdEntity> {

    private Map<String, String> params;

    public LaunchAdPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<LaunchAdEntity> getModelClass() {
        return LaunchAdEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getLaunchAd(params);
    }

    public void requestLaunchAd(String previousCity) {
        params = new TreeMap<>();
        // Put without any check, so a null or empty previousCity is still stored under its key.
        params.put("previousCity", previousCity);
        execute();
    }
}
