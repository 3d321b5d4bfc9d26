/*
 * Requests a page of stock waiting records, optionally filtered by product number, and parses them
 * as StockWaitingRespEntity. requestStockWaiting builds the JSON body into the requestBody field
 * and then calls execute(), whose createSourceObservable sends that field.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockWaitingRespEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StockWaitingPresenter extends AppModelPresenter<StockWaitingRespEntity> {

    private RequestBody requestBody;

    public StockWaitingPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StockWaitingRespEntity> getModelClass() {
        return StockWaitingRespEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockWaiting(requestBody);
    }

    /**
     * Unlike the fixed page size of 20 used by other requests, pageSize comes from the caller
     * here, and the subscription is returned.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestStockWaiting(int currentPage,int pageSize,String productNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage",currentPage);
            jsonObject.put("pageSize", pageSize);
            // A null or empty productNo leaves the filter out, so page 1 of size 10 gives
            // {"currentPage":1,"pageSize":10}.
            if (!TextUtils.isEmpty(productNo)){
                jsonObject.put("productNo", productNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
