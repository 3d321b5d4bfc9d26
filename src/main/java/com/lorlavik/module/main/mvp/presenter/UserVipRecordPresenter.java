package com.lorlavik.module.main.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.main.entity.UserVipRecordEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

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
    protected i0_2<ResponseBody> createSourceObservable() {
        return repository.getUserVipRecord(queryParams);
    }

    /**
     * Sends a page size of PAGE_SIZE (20). The value execute returns is handed back to the caller.
     */
    public b_2 loadVipRecords(int currentPage) {
        // Replaced on every call, so no earlier page number is carried over.
        queryParams = new TreeMap<>();
        queryParams.put("pageNum", String.valueOf(currentPage));
        queryParams.put("pageSize", String.valueOf(PAGE_SIZE));
        return execute();
    }
}
