/*
 * Opens a shop account through apiService.openShopAccount, sending a JSON body with one key and
 * reading the reply as ShopSendOpenAcountEntity. queryOpenAccountShop stores the body in
 * requestBody before execute(), which createSourceObservable reads, and returns the
 * AsyncSubscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendOpenAcountEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

// 启用帐套
public class ShopOpenAccountPresenter extends AppModelPresenter<ShopSendOpenAcountEntity> {
    private RequestBody requestBody;

    public ShopOpenAccountPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShopSendOpenAcountEntity> getModelClass() {
        return ShopSendOpenAcountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.openShopAccount(requestBody);
    }

    public AsyncSubscription queryOpenAccountShop(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id argument is sent as a string under the key orderId, e.g. "42" gives
            // {"orderId":"42"}; a later call replaces the stored body.
            jsonObject.put("orderId", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
