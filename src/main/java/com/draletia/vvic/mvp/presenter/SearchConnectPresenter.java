/*
 * Runs a search with a single query string. searchConnect stores the query under the key q in
 * params and calls execute(). createSourceObservable passes params to apiService.searchConnect,
 * with SearchConnectEntity as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SearchConnectEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SearchConnectPresenter extends AppModelPresenter<SearchConnectEntity> {
    /**
     * Replaced by each searchConnect call; it stays null until searchConnect first runs.
     */
    private Map<String, String> params;

    public SearchConnectPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SearchConnectEntity> getModelClass() {
        return SearchConnectEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.searchConnect(params);
    }

    public AsyncSubscription searchConnect(String q) {
        params = new TreeMap<>();
        // The query is put exactly as given, so a null or empty q is still stored under the key q.
        params.put("q", q);
        return execute();
    }
}
