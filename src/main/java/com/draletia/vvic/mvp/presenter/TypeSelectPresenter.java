/*
 * Submits whether a type is selected. submitType builds a JSON body with fastjson, keeps it in a
 * field and calls execute(). createSourceObservable sends the body through
 * apiService.submitTypeSelect, with String as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class TypeSelectPresenter extends AppModelPresenter<String> {

    private RequestBody body;

    public TypeSelectPresenter(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return String.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitTypeSelect(body);
    }

    public void submitType(String type, boolean isSelected) {
        // This is fastjson's JSONObject, whose put declares no checked exception, so no try block
        // is needed here.
        JSONObject object = new JSONObject();
        object.put("type", type);
        // selectedFlag is written as a JSON true or false, not as a string.
        object.put("selectedFlag", isSelected);
        body = RequestBody.create(MediaType.parse("application/json"), object.toJSONString());
        execute();
    }
}
