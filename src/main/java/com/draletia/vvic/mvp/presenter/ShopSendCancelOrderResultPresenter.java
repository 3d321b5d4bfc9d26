/*
 * Sends an order id to ApiService.shopSendCancelOrder and parses the reply into
 * ShopSendCancelOrderResultEntity. loadSendCancelOrderResult wraps the id in an org.json body,
 * stores it in a field and then calls execute(), returning its subscription.
 * createSourceObservable reads that field, so it must be set before execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendCancelOrderResultEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopSendCancelOrderResultPresenter extends AppModelPresenter<ShopSendCancelOrderResultEntity> {

    private RequestBody body;

    public ShopSendCancelOrderResultPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopSendCancelOrderResultEntity> getModelClass() {
        return ShopSendCancelOrderResultEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.shopSendCancelOrder(body);
    }

    public AsyncSubscription loadSendCancelOrderResult(String orderId){

        JSONObject params = new JSONObject();
        try {
            // String.valueOf on a String argument resolves to valueOf(Object). A null orderId is
            // therefore sent as the text "null" rather than being left out.
            params.put("orderId", String.valueOf(orderId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), params.toString());

        return execute();
    }
}
