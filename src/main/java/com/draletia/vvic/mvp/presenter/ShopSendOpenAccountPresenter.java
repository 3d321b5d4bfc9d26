/*
 * Opens an account for an order by posting a JSON body to ApiService.shopSendOpenAccount and
 * typing the reply as ShopSendOpenAcountEntity. openAccount builds the body, stores it for
 * createSourceObservable and returns the AsyncSubscription from execute().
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

/**
 * Description: 授权码开户Presenter
 */

public class ShopSendOpenAccountPresenter extends AppModelPresenter<ShopSendOpenAcountEntity> {
    /**
     * Replaced by every openAccount call before execute() runs.
     */
    private RequestBody body;

    public ShopSendOpenAccountPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<ShopSendOpenAcountEntity> getModelClass() {
        return ShopSendOpenAcountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.shopSendOpenAccount(body);
    }

    /**
     * 开户
     *
     * @param orderMainId 订单id
     */
    public AsyncSubscription openAccount(String orderMainId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // String.valueOf turns a null id into the text null, so the orderId key is always
            // written, unlike a direct put of null, which would drop it.
            jsonObject.put("orderId", String.valueOf(orderMainId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
