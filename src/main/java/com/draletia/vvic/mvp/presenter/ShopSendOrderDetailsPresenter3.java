/*
 * Requests the details of one shop send order as a ShopSendOrderDetailsEntity by posting a one-key
 * JSON body. requestShopSendOrderDetails stores the body in a field and calls execute().
 * createSourceObservable then hands that body to ApiService.getShopSendOrderDetails.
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

public class ShopSendOrderDetailsPresenter3 extends AppModelPresenter<ShopSendOrderDetailsEntity> {
    private RequestBody body;

    public ShopSendOrderDetailsPresenter3(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ShopSendOrderDetailsEntity> getModelClass() {
        return ShopSendOrderDetailsEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopSendOrderDetails(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestShopSendOrderDetails(String orderId) {
        JSONObject json = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key, so a null orderId
            // produces the body "{}".
            json.put("orderId", orderId);
        } catch (JSONException e) {
            // JSONException is only logged, and the request is still sent with whatever the object
            // holds.
            e.printStackTrace();
        }
        this.body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return execute();
    }

}
