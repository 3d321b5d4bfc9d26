/*
 * Submits an order's express name and number as a JSON body to one of two endpoints. submitExpress
 * records which endpoint to use and builds the body, storing both in fields, then calls execute().
 * createSourceObservable reads those fields to choose between submitExpressAlternate and
 * submitExpress.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressSubmitPresenter2 extends AppModelPresenter<String> {
    /**
     * Set on each submitExpress call: true routes the body to submitExpressAlternate, and false,
     * the initial value, routes it to submitExpress.
     */
    private boolean useAlternate = false;
    private RequestBody body;

    public ExpressSubmitPresenter2(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        if (useAlternate) {
            return apiService.submitExpressAlternate(body);
        }
        return apiService.submitExpress(body);
    }

    public AsyncSubscription submitExpress(String orderId, String expressName, String expressNo, boolean useAlternate) {
        this.useAlternate = useAlternate;
        // The body is nested as {"orderId": ..., "expressData": {"expressName": ..., "expressNo":
        // ...}}.
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderId);
            JSONObject child = new JSONObject();
            child.put("expressName", expressName);
            child.put("expressNo", expressNo);
            object.put("expressData", child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
