/*
 * Requests one page of the followed list and maps each reply to NUAttentionInfoEntity.
 * loadAttentionPage fills params with the page number and a fixed page size of 20, then calls
 * execute(). createSourceObservable reads params rather than taking arguments, so the map must be
 * set before execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NUAttentionInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @describe 关注列表
 */

public class AttentionListPresenter extends AppModelPresenter<NUAttentionInfoEntity> {
    /**
     * Replaced with a new map on every load call, and null until the first one.
     */
    private Map<String, String> params;
    public AttentionListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<NUAttentionInfoEntity> getModelClass() {
        return NUAttentionInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getAttentionList(params);
    }

    public AsyncSubscription loadAttentionPage(int currentPage) {
        // A TreeMap keeps its keys sorted, so currentPage comes before pageSize.
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(20));
        return execute();
    }
}
