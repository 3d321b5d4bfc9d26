/*
 * Queries a page of trade records with optional filters, sent as string query parameters, and maps
 * the reply to TradeRecordEntity. loadTradeRecords fills a fresh parameter map, which
 * createSourceObservable passes to ApiService, then returns what execute() returns.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TradeRecordEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class TradeRecordPresenter extends AppModelPresenter<TradeRecordEntity> {

    public TradeRecordPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<TradeRecordEntity> getModelClass() {
        return TradeRecordEntity.class;
    }

    /**
     * Rebuilt on every loadTradeRecords call and read only by createSourceObservable.
     */
    private Map<String, String> params;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getTradeRecords(params);
    }

    // time, type and status are only sent when they are not -1
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadTradeRecords(int currentPage, int pageSize,
                                          String keywords, int time, int type, int status,
                                          String dplTime, String dplId, String payBrand){
        // A new map is made for each call, so a filter set on an earlier call is not sent again
        // when it is later left out.
        params = new TreeMap<>();
        // The paging values are always sent, as decimal text.
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // keywords, dplTime, dplId and payBrand are each added only when TextUtils.isEmpty is
        // false for them, so null and "" both leave the key out.
        if(!TextUtils.isEmpty(keywords)){
            params.put("keywords", keywords);
        }
        if(time != -1){
            params.put("time", String.valueOf(time));
        }
        if(type != -1){
            params.put("type", String.valueOf(type));
        }
        if(status != -1){
            params.put("status", String.valueOf(status));
        }
        if(!TextUtils.isEmpty(dplTime)) {
            params.put("dplTime", dplTime);
        }
        if(!TextUtils.isEmpty(dplId)) {
            params.put("dplId", dplId);
        }
        if(!TextUtils.isEmpty(payBrand)){
            params.put("payBrand", payBrand);
        }
        // For example, (1, 20, "", -1, 2, -1, null, null, "x") gives the map {currentPage=1,
        // pageSize=20, payBrand=x, type=2}, in the TreeMap's alphabetical key order.
        return execute();
    }
}
