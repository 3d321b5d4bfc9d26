/*
 * Loads a page of today's stock, optionally filtered by product number. loadStockToday writes a
 * JSON body, stores it in requestBody and calls the inherited execute(), whose source is
 * ApiService.getStockToday with that body. The subscription is returned to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockTodayRespEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class StockTodayPresenter extends AppModelPresenter<StockTodayRespEntity> {


    /**
     * Each loadStockToday call overwrites this field, and createSourceObservable reads the latest
     * body.
     */
    private RequestBody requestBody;

    public StockTodayPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<StockTodayRespEntity> getModelClass() {
        return StockTodayRespEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockToday(requestBody);
    }

    public AsyncSubscription loadStockToday(int pageNumber, int pageSize, String search) {
        JSONObject params = new JSONObject();
        try {
            // Paging goes out as JSON numbers rather than strings, for example
            // {"currentPage":1,"pageSize":20}.
            params.put("currentPage", pageNumber);
            params.put("pageSize", pageSize);
            // The search text is sent as "productNo" only when it is non-empty; otherwise the body
            // holds just the paging keys.
            if (!TextUtils.isEmpty(search)) {
                params.put("productNo", search);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        return execute();
    }
}
