/*
 * Loads a page of upload history with optional filters: loadHistory() turns its arguments into a
 * sorted query map and returns the AsyncSubscription from execute(). createSourceObservable passes
 * that stored map to the upload-history API, with UploadHistoryEntity as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UploadHistoryEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class UploadHistoryPresenter extends AppModelPresenter<UploadHistoryEntity> {
    private Map<String, String> params;

    public UploadHistoryPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<UploadHistoryEntity> getModelClass() {
        return UploadHistoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getUploadHistory(params);
    }

    public AsyncSubscription loadHistory(int currentPage, int pageSize, String tcid, String vcid, int status, String q, long time, int toPlatform, int type, String recordId) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // String filters are left out when null or empty.
        if (!TextUtils.isEmpty(tcid)) params.put("tcid", tcid);
        if (!TextUtils.isEmpty(vcid)) params.put("vcid", vcid);
        // status uses -1 as its "not set" value, so 0 is still sent: status 0 gives status=0,
        // while status -1 adds no key.
        if (status != -1) params.put("status", String.valueOf(status));
        if (!TextUtils.isEmpty(q)) params.put("q", q);
        // time, toPlatform and type use 0 as "not set" instead, so a real value of 0 can never be
        // sent for them.
        if (time != 0) params.put("time", String.valueOf(time));
        if (toPlatform != 0) params.put("toPlatform", String.valueOf(toPlatform));
        if (type != 0) params.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(recordId)) params.put("recordId", recordId);
        return execute();
    }
}
