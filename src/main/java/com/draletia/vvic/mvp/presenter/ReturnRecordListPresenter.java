/*
 * Loads a page of return records with optional status, refund type, keyword and time filters, and
 * types the reply as ReturnRecordEntity. requestReturnRecords rebuilds the params map and returns
 * execute()'s AsyncSubscription. createSourceObservable sends that map.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReturnRecordEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 退货记录
 */
public class ReturnRecordListPresenter extends AppModelPresenter<ReturnRecordEntity> {
    private Map<String, String> params;

    public ReturnRecordListPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ReturnRecordEntity> getModelClass() {
        return ReturnRecordEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReturnRecordList(params);
    }

    public AsyncSubscription requestReturnRecords(int currentPage, int pageSize, String status, String keywords, String dplTime, String refundType) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // "-1" is treated like null or empty for status and refundType and leaves the key out;
        // e.g. status "-1" sends no status entry, while "2" sends status=2.
        if (!TextUtils.isEmpty(status) && !"-1".equals(status)) {
            params.put("status", status);
        }
        if (!TextUtils.isEmpty(refundType) && !"-1".equals(refundType)) {
            params.put("refundType", refundType);
        }
        // keywords and dplTime have no "-1" check, so only null or empty leaves them out.
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(dplTime)) {
            params.put("dplTime", dplTime);
        }
        return execute();
    }
}
