/*
 * Sends an updated express fee for a shop record. updateExpressFee packs its three arguments into
 * a JSON body, stores it in requestBody and calls execute(), and createSourceObservable passes
 * that body to apiService.updateExpressFee. The model type is String, and getModelClass returns
 * null instead of a class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：商铺运费
 */
public class ExpressFeePresenter extends AppModelPresenter<String> {
    private RequestBody requestBody;

    public ExpressFeePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.updateExpressFee(requestBody);
    }

    public void updateExpressFee(String id, String shopId, String expressFee) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("shopId", shopId);
            // expressFee is sent as a JSON string, not a number: "12.5" becomes
            // "expressFee":"12.5". A null argument drops its key.
            jsonObject.put("expressFee", expressFee);
        } catch (JSONException e) {
            // If put fails, the error is only printed and the body is still built from the keys
            // added so far.
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
