/*
 * Submits several order ids in one request: submitBatch() copies them into a JSON array under
 * orderIds, stores that JSON as an application/json request body and calls execute().
 * createSourceObservable posts that stored body, and ShopSendBatchPendingBillEntity is the model
 * class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendBatchPendingBillEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopSendBatchPendingBillPresenter extends AppModelPresenter<ShopSendBatchPendingBillEntity> {

    private RequestBody requestBody;

    public ShopSendBatchPendingBillPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<ShopSendBatchPendingBillEntity> getModelClass() {
        return ShopSendBatchPendingBillEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopSendBatchPendingBill(requestBody);
    }

    public void submitBatch(List<String> orderIds) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();

            // Order is kept, so ids ["a1", "b2"] produce {"orderIds":["a1","b2"]}. An empty list
            // sends an empty array, and a null list throws NullPointerException, which the
            // JSONException catch does not handle.
            for (String orderId : orderIds) {
                array.put(orderId);
            }

            jsonObject.put("orderIds", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built even when a put failed, so it then carries the JSON assembled so far.
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
