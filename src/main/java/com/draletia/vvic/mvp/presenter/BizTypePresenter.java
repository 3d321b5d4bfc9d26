/*
 * Posts a type and bizType pair as JSON and types the reply as a String, with no model class
 * supplied. requestBizType builds the body and stores it in the field that createSourceObservable
 * reads. It then returns the AsyncSubscription from execute() to the caller.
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

public class BizTypePresenter extends AppModelPresenter<String> {
    private RequestBody body;

    public BizTypePresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.postBizType(body);
    }

    public AsyncSubscription requestBizType(int type, int bizType) {
        JSONObject param = new JSONObject();
        try {
            // Both values go in as JSON numbers, e.g. {"type":1,"bizType":2}; with literal keys
            // these puts do not fail, and the catch exists only because JSONException is checked.
            param.put("type", type);
            param.put("bizType", bizType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        return execute();
    }

}
