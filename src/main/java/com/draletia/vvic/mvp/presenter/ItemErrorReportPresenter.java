/*
 * Reports a problem with a product. reportItemError builds a JSON body into requestBody and calls
 * execute(), returning its AsyncSubscription, and createSourceObservable passes that body to
 * apiService.reportItemError. The model is String, with no model class.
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
 * 功能描述：商品问题上报
 */
public class ItemErrorReportPresenter extends AppModelPresenter<String> {
    private RequestBody requestBody;

    public ItemErrorReportPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.reportItemError(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription reportItemError(String imId, String reason, String detail) {
        JSONObject object = new JSONObject();
        try {
            // The argument names differ from the keys sent: imId goes as itemId, reason as
            // errorType and detail as errorMsg, giving for example
            // {"itemId":"5","errorType":"size","errorMsg":"..."}. A null argument drops its key.
            object.put("itemId", imId);
            object.put("errorType", reason);
            object.put("errorMsg", detail);
        } catch (JSONException e) {
            // A failed put is only printed, and the report still goes out with the keys already
            // added.
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
