/*
 * Submits an express branch id as JSON: queryExpressBranch wraps the id in an org.json object and
 * turns it into an application/json RequestBody, and createSourceObservable posts that body
 * through ApiService.submitExpressBranch with a String result type.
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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class ExpressBranchPresenter extends AppModelPresenter<String> {
    private RequestBody body;

    public ExpressBranchPresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitExpressBranch(body);
    }

    public AsyncSubscription queryExpressBranch(String id) {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares JSONException, hence the try; if it is thrown the trace is
        // printed and the request still goes out with whatever the object holds.
        try {
            jsonObject.put("expressBranchId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
