/*
 * Loads one page of browsing history. loadHistoryPage builds the query, then execute() in the base
 * request class calls createSourceObservable, which reads that query, and parses the body into
 * BrowsingHistoryEntity.
 */
package com.lorlavik.module.main.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.main.entity.BrowsingHistoryEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class BrowsingHistoryPresenter extends PagedListPresenter<BrowsingHistoryEntity> {

    private Map<String, String> queryParams;

    public BrowsingHistoryPresenter(BaseActivity v, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(v, resultCallback, loadingListener);
    }

    @Override
    protected Class<BrowsingHistoryEntity> getModelClass() {
        return BrowsingHistoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        // Uses the map built by the latest loadHistoryPage call; calling execute() before that
        // passes null.
        return repository.getBrowsingHistory(queryParams);
    }

    public void loadHistoryPage(int currentPage, int pageSize, long maxTime) {
        // A fresh map on each call keeps a max_browsing_time from an earlier call from leaking
        // into this one.
        queryParams = new TreeMap<>();
        queryParams.put("currentPage", String.valueOf(currentPage));
        queryParams.put("pageSize", String.valueOf(pageSize));
        // Zero or negative means no upper time bound: loadHistoryPage(1, 20, 0) sends only
        // currentPage=1 and pageSize=20.
        if (maxTime > 0) {
            queryParams.put("max_browsing_time", String.valueOf(maxTime));
        }
        execute();
    }
}
