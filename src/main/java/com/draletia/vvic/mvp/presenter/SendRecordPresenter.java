/*
 * Loads pages of send records. loadSendRecords fills a new params map and calls execute(), and
 * createSourceObservable passes that map to ApiService, with the reply read as SendRecordEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SendRecordEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SendRecordPresenter extends AppModelPresenter<SendRecordEntity> {
    public SendRecordPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    private Map<String, String> params;

    @Override
    protected Class<SendRecordEntity> getModelClass() {
        return SendRecordEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSendRecords(params);
    }

    /**
     * currentPage and pageSize are always sent as given.
     */
    public AsyncSubscription loadSendRecords(int currentPage, int pageSize, int status, String referenceNo, String time) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));

        // A status of -1 means all statuses and leaves the key out. Every other value is sent, 0
        // included; for example, status 2 gives status=2.
        if (status != -1) {
            params.put("status", String.valueOf(status));
        }

        // The reference number is sent under keywords and the time under dplTime, and each is left
        // out when null or empty.
        if (!TextUtils.isEmpty(referenceNo)) {
            params.put("keywords", referenceNo);
        }

        if (!TextUtils.isEmpty(time)) {
            params.put("dplTime", time);
        }
        return execute();
    }

}
