/*
 * Fetches ShopSendOrderDetailsEntity data for one order from ApiService.getShopSendOrderDetails.
 * requestByOrderId writes the order id into a JSON body, stores it in the body field, calls
 * execute() and returns the AsyncSubscription. The body field is the only mutable state, and each
 * call replaces it.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopSendOrderDetailsPresenter2 extends AppModelPresenter<ShopSendOrderDetailsEntity> {

    private RequestBody body;

    public ShopSendOrderDetailsPresenter2(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ShopSendOrderDetailsEntity> getModelClass() {
        return ShopSendOrderDetailsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopSendOrderDetails(body);
    }

    public AsyncSubscription requestByOrderId(String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The order id is sent as a JSON string, so "42" gives {"orderId":"42"}.
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            // A failed put is only logged, and the request goes ahead with the body built so far.
            e.printStackTrace();
        }

        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
