/*
 * Requests a page of shop orders from ApiService.getShopSendOrders, filtered by status and
 * optionally by keyword and delay tag, with ShopSendOrderEntity as the model class.
 * loadShopSendOrders stores the JSON body and then returns the subscription from execute();
 * createSourceObservable reads that body.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendOrderEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺发货请求
 */
public class ShopSendOrderPresenter2 extends AppModelPresenter<ShopSendOrderEntity> {

    private RequestBody requestBody;

    public ShopSendOrderPresenter2(BaseActivity mActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(mActivity, callback, loadingListener);
    }

    @Override
    protected Class<ShopSendOrderEntity> getModelClass() {
        return ShopSendOrderEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopSendOrders(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadShopSendOrders(int currentPage, int pageSize,
                                            String shopOrderStatus,
                                            String keyword, String hasDelayTag) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("currentPage", String.valueOf(currentPage));
            obj.put("pageSize", String.valueOf(pageSize));
            // shopOrderStatus is always put, but a null value leaves the key out, since org.json
            // removes a mapping put with null.
            obj.put("shopOrderStatus", shopOrderStatus);
            if (!TextUtils.isEmpty(keyword)) {
                obj.put("keyWord", keyword);
            }
            if (!TextUtils.isEmpty(hasDelayTag)) {
                // hasDelayTag must be decimal integer text such as "1", which is sent as the
                // number 1. Other text makes Integer.valueOf throw NumberFormatException, which
                // the JSONException catch does not handle.
                obj.put("delayTag", Integer.valueOf(hasDelayTag));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        return execute();
    }
}
