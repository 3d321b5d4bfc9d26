/*
 * Loads proxy purchase order details by posting a JSON body with the order id to
 * ApiService.getShopProxyOrderDetails, typed as ShopProxyOrderDetailsEntity.
 * loadShopProxyOrderDetails stores the body for createSourceObservable, then returns the
 * AsyncSubscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopProxyOrderDetailsEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 代采订单详情Presenter
 */

public class ShopProxyOrderDetailsPresenter extends AppModelPresenter<ShopProxyOrderDetailsEntity> {
    /**
     * Body of the latest load; it is set before execute() so the source call sends the current
     * order.
     */
    private RequestBody body;

    public ShopProxyOrderDetailsPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<ShopProxyOrderDetailsEntity> getModelClass() {
        return ShopProxyOrderDetailsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopProxyOrderDetails(body);
    }

    /**
     * 加载代采订单详情
     *
     * @param orderMainId 订单id
     */
    public AsyncSubscription loadShopProxyOrderDetails(String orderMainId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The argument is sent under the key orderId; if it is null, org.json removes the key,
            // so the body becomes an empty object.
            jsonObject.put("orderId", orderMainId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
