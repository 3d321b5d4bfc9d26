/*
 * Posts a single string under the key data to apiService.postRawData; loadRawData rebuilds the
 * params map and calls execute(), and createSourceObservable reads that map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class RawDataPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public RawDataPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    /**
     * Returns null rather than a class for this String-typed presenter.
     */
    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.postRawData(params);
    }

    public void loadRawData(String data) {
        params = new TreeMap<>();
        // Put with no emptiness check, so null or "" is stored as given.
        params.put("data", data);
        execute();
    }
}
