/*
 * Looks up descriptions for keys. requestDescByKeys puts the given string into a new map under
 * "keys" and calls execute(), and createSourceObservable passes that map to
 * apiService.getDescByKeys, with DescByKeysEntity as the reply type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DescByKeysEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class DescByKeysPresenter extends AppModelPresenter<DescByKeysEntity> {

    private Map<String, String> params;

    public DescByKeysPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<DescByKeysEntity> getModelClass() {
        return DescByKeysEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getDescByKeys(params);
    }

    public void requestDescByKeys(String current){
        // A fresh map is made per call, so only the latest string is sent, passed through as given
        // without splitting.
        params = new TreeMap<>();
        params.put("keys", current);
        execute();
    }
}
