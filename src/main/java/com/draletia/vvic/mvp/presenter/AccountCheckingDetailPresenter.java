/*
 * Requests the SaaS reconciliation records for one customer and date range, one page at a time.
 * requestCheckingDetails rebuilds the params map on every call and then returns execute()'s
 * AsyncSubscription. createSourceObservable reads that same field to build the ApiService call,
 * and the reply is typed as SAASAccountCheckingDetailEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASAccountCheckingDetailEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 获取SaaS确认交易记录(对账流水)
 */
public class AccountCheckingDetailPresenter extends AppModelPresenter<SAASAccountCheckingDetailEntity> {
    /**
     * Each request replaces this map rather than merging into it, so no filter from an earlier
     * call carries over; TreeMap keeps keys sorted, e.g. beginDate, currentPage, customerId,
     * endDate, pageSize.
     */
    private Map<String, String> params;

    public AccountCheckingDetailPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SAASAccountCheckingDetailEntity> getModelClass() {
        return SAASAccountCheckingDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getAccountCheckingDetail(params);
    }

    public AsyncSubscription requestCheckingDetails(String customerId, String beginDate, String endDate, int currentPage, int pageSize, int recordType) {
        params = new TreeMap<>();
        params.put("customerId", customerId);
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Example: recordType 3 adds recordType=3, while 0 leaves the key out entirely.
        if (recordType != 0) {
            params.put("recordType", String.valueOf(recordType));//对账单类型，0 时不传
        }
        return execute();
    }
}
