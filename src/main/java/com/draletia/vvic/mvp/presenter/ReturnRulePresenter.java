/*
 * Saves a return rule through apiService.saveReturnRule as a JSON body built from three int
 * settings and a description. saveReturnRule stores the body in requestBody, calls execute() and
 * returns its AsyncSubscription; createSourceObservable reads requestBody, so the body is set
 * first. getModelClass returns null, not a class.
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

// 退货规则设置
public class ReturnRulePresenter extends AppModelPresenter<String> {
    private RequestBody requestBody;

    public ReturnRulePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.saveReturnRule(requestBody);
    }

    public AsyncSubscription saveReturnRule(int returnPercent, int returnTimeOutOnshelf, int returnTimeOutOffshelf, String desc) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The three ints go out as JSON numbers, not strings, e.g. returnPercent 30 gives
            // "returnPercent":30. desc is put as given, and a null desc drops the key.
            jsonObject.put("returnPercent", returnPercent);
            jsonObject.put("returnTimeOutOnshelf", returnTimeOutOnshelf);
            jsonObject.put("returnTimeOutOffshelf", returnTimeOutOffshelf);
            jsonObject.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
