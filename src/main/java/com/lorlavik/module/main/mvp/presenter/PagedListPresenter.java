/*
 * Shared base for the paged list requests, giving each subclass its own UserRecordApi to call in
 * createSourceObservable and a common page size.
 */
package com.lorlavik.module.main.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.BaseApiRequest;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import api.UserRecordApi;

public abstract class PagedListPresenter<T> extends BaseApiRequest<T> {

    /**
     * Used by UserVipRecordPresenter for every page; BrowsingHistoryPresenter takes its size from
     * the caller instead.
     */
    public static final int PAGE_SIZE = 20;

    protected UserRecordApi repository;

    public PagedListPresenter(BaseActivity v, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(v, resultCallback, loadingListener);
        // Built after the super constructor returns, so the repository is not available inside
        // that constructor.
        headers = repository = new UserRecordApi();
    }
}
