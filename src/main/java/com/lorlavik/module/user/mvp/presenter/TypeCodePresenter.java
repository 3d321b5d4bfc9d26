/*
 * Requests a code for a numeric type, with the reply delivered as a String. requestTypeCode sets
 * that single field and calls execute.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class TypeCodePresenter extends BasePresenter<String> {
    private Map<String, String> params;

    public TypeCodePresenter(BaseActivity activity, ResultCallback<String> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.requestTypeCode(params);
    }

    public void requestTypeCode(int type) {
        params = new TreeMap<>();
        // The type is sent as its decimal string, so 2 becomes "2".
        params.put("type", String.valueOf(type));
        execute();
    }
}
