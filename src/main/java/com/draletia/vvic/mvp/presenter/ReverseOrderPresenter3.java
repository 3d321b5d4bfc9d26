/*
 * Submits agreement to a stall refund for one reverse order. submitReverseOrder sends the id under
 * reverseOrderId as a JSON body and calls execute(), and createSourceObservable posts it through
 * apiService.agreeStallRefund. getModelClass returns null for the String model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReverseOrderPresenter3 extends AppModelPresenter<String> {

    private RequestBody body;

    public ReverseOrderPresenter3(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.agreeStallRefund(body);
    }


    public void submitReverseOrder(String reverseOrderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reverseOrderId", reverseOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call replaces the body, and the subscription from execute() is not returned.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }


}
