/*
 * Fetches one page of a shop's bill records as SAASBillRecordEntity, optionally narrowed by
 * keyword and date range. loadBillRecords rebuilds the query map field and calls execute(), and
 * createSourceObservable passes that map to apiService.getBillRecords.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASBillRecordEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class BillRecordPresenter extends AppModelPresenter<SAASBillRecordEntity> {
    private Map<String, String> queryParams;

    public BillRecordPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<SAASBillRecordEntity> getModelClass() {
        return SAASBillRecordEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getBillRecords(queryParams);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadBillRecords(String shopId, int currentPage, int pageSize, String word, String startDate, String endDate) {
        // The map is rebuilt on every call, so filters from an earlier search never carry into the
        // next one. TreeMap keeps the keys sorted: ("9", 1, 20, "", null, null) gives
        // {currentPage=1, pageSize=20, shopId=9}.
        queryParams = new TreeMap<>();
        queryParams.put("shopId", shopId);
        queryParams.put("currentPage", String.valueOf(currentPage));
        queryParams.put("pageSize", String.valueOf(pageSize));
        // Null or empty filters are left out rather than sent as blank values. The same holds for
        // endDate and word below, and word goes under the key keywords.
        if (!TextUtils.isEmpty(startDate)) {
            queryParams.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            queryParams.put("endDate", endDate);
        }
        if (!TextUtils.isEmpty(word)) {
            queryParams.put("keywords", word);
        }
        return execute();

    }
}
