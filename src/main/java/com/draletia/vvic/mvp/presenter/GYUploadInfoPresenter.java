/*
 * Requests upload records for one shop from ApiService.getGYUploadInfo, optionally limited to a
 * time range, with GYUploadInfoEntity as the model class. loadGYUploadInfo builds a fresh
 * parameter map and then returns the subscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GYUploadInfoEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 上传信息请求
 */
public class GYUploadInfoPresenter extends AppModelPresenter<GYUploadInfoEntity> {
    /**
     * Replaced on each load call and read by createSourceObservable.
     */
    private Map<String, String> params;

    public GYUploadInfoPresenter(BaseActivity mActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(mActivity, callback, loadingListener);
    }

    @Override
    protected Class<GYUploadInfoEntity> getModelClass() {
        return GYUploadInfoEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getGYUploadInfo(params);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadGYUploadInfo(String shopId, String startTimeStr, String endTimeStr) {
        params = new TreeMap<String, String>();
        params.put("shopId", shopId);
        // Either bound may be left empty; its key is then omitted rather than sent blank.
        if (!TextUtils.isEmpty(startTimeStr)) {
            params.put("startTime", startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            params.put("endTime", endTimeStr);
        }
        // Paging is fixed: only page 1 with up to 100 records is requested, and no argument asks
        // for later pages.
        params.put("pageSize", String.valueOf(100));
        params.put("currentPage", String.valueOf(1));
        return execute();
    }
}
