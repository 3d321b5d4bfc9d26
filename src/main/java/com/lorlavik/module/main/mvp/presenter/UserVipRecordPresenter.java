/*
 * Loads one page of membership records. loadVipRecords stores the query, execute() in the base
 * request class calls createSourceObservable to send it, and the body is parsed into
 * UserVipRecordEntity.
 */
package com.lorlavik.module.main.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.main.entity.UserVipRecordEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class UserVipRecordPresenter extends PagedListPresenter<UserVipRecordEntity> {

    private Map<String, String> queryParams;

    public UserVipRecordPresenter(BaseActivity v, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(v, resultCallback, loadingListener);
    }

    @Override
    protected Class<UserVipRecordEntity> getModelClass() {
        return UserVipRecordEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        // Reads the map set by the latest loadVipRecords call; it is null until the first call.
        return repository.getUserVipRecord(queryParams);
    }

    public AsyncSubscription loadVipRecords(int currentPage) {
        queryParams = new TreeMap<>();
        // This endpoint pages with pageNum, not the currentPage key used for browsing history; the
        // size is fixed at PAGE_SIZE, so loadVipRecords(2) asks for records 21 to 40.
        queryParams.put("pageNum", String.valueOf(currentPage));
        queryParams.put("pageSize", String.valueOf(PAGE_SIZE));
        // The subscription from execute() is handed back so the caller can hold or cancel the
        // request.
        return execute();
    }
}
