/*
 * Loads one page of stock awaiting confirmation by posting a JSON body to
 * apiService.getWaitToConfirmStock. loadWaitToConfirmStock stores the body in a field, then
 * returns execute()'s AsyncSubscription; createSourceObservable reads that field.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.WaitToConfirmStockEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class WaitToConfirmStockPresenter extends AppModelPresenter<WaitToConfirmStockEntity> {
    private RequestBody body;

    public WaitToConfirmStockPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<WaitToConfirmStockEntity> getModelClass() {
        return WaitToConfirmStockEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getWaitToConfirmStock(body);
    }

    /**
     * Both ints go in as JSON numbers, not strings, so page 1 of 20 gives a body such as
     * {"currentPage":1,"pageSize":20}; neither value is range-checked.
     */
    public AsyncSubscription loadWaitToConfirmStock(int currentPage, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("currentPage", currentPage);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return execute();
    }
}
