/*
 * Lists a shop's send orders by page and status, optionally filtered by keyword: both request
 * methods build a JSON body, store it in params and return the AsyncSubscription from execute().
 * createSourceObservable sends whichever body was written last via ApiService.sendOrders, typed as
 * ShopSendOrderEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendOrderEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopSendOrderPresenter extends AppModelPresenter<ShopSendOrderEntity> {

    /**
     * Shared by both request methods, so the later call wins.
     */
    private RequestBody params;

    public ShopSendOrderPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopSendOrderEntity> getModelClass() {
        return ShopSendOrderEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.sendOrders(params);
    }

    public AsyncSubscription requestSendOrders(int currentPage, int pageSize, String shopOrderStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Paging values go out as JSON strings, so page 1 gives "currentPage":"1".
            jsonObject.put("currentPage", String.valueOf(currentPage));
            jsonObject.put("pageSize", String.valueOf(pageSize));
            // A null status makes JSONObject.put drop the shopOrderStatus key.
            jsonObject.put("shopOrderStatus", shopOrderStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return execute();
    }

    public AsyncSubscription requestSendOrdersByKeyword(int currentPage, int pageSize, String shopOrderStatus, String keyWord) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage", String.valueOf(currentPage));
            jsonObject.put("pageSize", String.valueOf(pageSize));
            jsonObject.put("shopOrderStatus", shopOrderStatus);
            // This is the only difference from requestSendOrders; a null keyWord drops the key and
            // gives the same body that method builds.
            jsonObject.put("keyWord", keyWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Overwrites any body from either method before execute() runs.
        params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return execute();
    }

}
