/*
 * Requests search suggestions for a query string and maps the reply to SearchConnectEntity.
 * searchConnect puts the query into a fresh parameter map that createSourceObservable passes to
 * ApiService, then returns what execute() returns.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SearchConnectEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SearchConnectPresenter2 extends AppModelPresenter<SearchConnectEntity> {

    public SearchConnectPresenter2(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SearchConnectEntity> getModelClass() {
        return SearchConnectEntity.class;
    }

    /**
     * Rebuilt by every searchConnect call, so only the latest query is sent.
     */
    private Map<String, String> params;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSearchConnect(params);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription searchConnect(String query){
        params = new TreeMap<>();
        // The query text is sent under the single key "q"; a null query is kept as a null value,
        // since TreeMap rejects only null keys.
        params.put("q", query);
        return execute();
    }
}
