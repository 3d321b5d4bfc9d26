/*
 * Fetches the details of one shop-send order and maps them to ShopSendOrderDetailsEntity.
 * loadSendOrderDetails encodes the order id as a JSON body into the field that
 * createSourceObservable passes to ApiService, then returns what execute() returns.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendOrderDetailsEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopSendOrderDetailsPresenter4 extends AppModelPresenter<ShopSendOrderDetailsEntity> {

    public ShopSendOrderDetailsPresenter4(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopSendOrderDetailsEntity> getModelClass() {
        return ShopSendOrderDetailsEntity.class;
    }

    /**
     * Overwritten by every loadSendOrderDetails call and read only by createSourceObservable.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopSendOrderDetails(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadSendOrderDetails(String orderId){
        JSONObject jsonObject = new JSONObject();
        try {
            // A null orderId removes the key in org.json, so the request is sent with the body {}.
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            // A failed put is only logged, and the body is still built and sent.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
