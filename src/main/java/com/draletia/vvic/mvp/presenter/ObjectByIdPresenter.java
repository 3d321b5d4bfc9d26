/*
 * Looks up an object by id and passes the result on as AppModelPresenter<String>. requestById puts
 * the id body into a field before calling execute(), which reads it through
 * createSourceObservable.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectByIdPresenter extends AppModelPresenter<String> {

    private RequestBody requestBody;

    public ObjectByIdPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // No entity class is given; the String result type comes only from the generic parameter.
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getObjectById(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestById(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            // Unlike the other presenters, a JSONException is rethrown, so no request is sent when
            // the body cannot be built.
            throw new RuntimeException(e);
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }


}
