/*
 * Looks up a label by its number. queryLabel wraps labelNo in a one-field JSON body, stores it and
 * returns the subscription from execute(); the source is ApiService.queryLabel with that body.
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
 * 按标签编号请求
 */
public class LabelPresenter extends AppModelPresenter<String> {

    private RequestBody requestBody;

    public LabelPresenter(BaseActivity mActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(mActivity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // No model class is supplied for the String result.
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.queryLabel(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription queryLabel(String labelNo) {
        JSONObject obj = new JSONObject();
        try {
            // A null labelNo leaves the key out, because org.json's put removes the mapping for a
            // null value, so the body is then {}.
            obj.put("labelNo", labelNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        return execute();
    }
}
