/*
 * Submits personal real-name authentication by serializing a RealAuthPersonRequestEntity to JSON
 * with Gson and posting it through ApiService.submitRealAuthPerson. submitRealAuth sets body, then
 * runs execute(), and the result type is left as plain Object.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.req.RealAuthPersonRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Description: 提交实名认证Presenter
 */

public class RealAuthPresenter extends AppModelPresenter<Object> {
    private RequestBody body;

    public RealAuthPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<Object> getModelClass() {
        return Object.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitRealAuthPerson(body);
    }

    /**
     * 提交实名认证信息
     *
     * @param entity 实名认证信息
     */
    public void submitRealAuth(RealAuthPersonRequestEntity entity) {
        // HTML escaping is off, so characters such as <, > and & are written literally rather than
        // as unicode escapes; with default Gson settings, null fields are omitted from the JSON.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(entity));
        execute();
    }
}
