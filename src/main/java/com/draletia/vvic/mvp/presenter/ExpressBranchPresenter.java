package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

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
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.submitExpressBranch(body);
    }

    /**
     * Posts the id as expressBranchId to submitExpressBranch. The String result has no model
     * class. A null id removes the key, which leaves the body as "{}".
     */
    public b_2 queryExpressBranch(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("expressBranchId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
