/*
 * Submits company real-name verification. submitRealAuthCompany serialises the request entity with
 * Gson into a JSON body and calls execute(), and createSourceObservable posts it via
 * apiService.submitRealAuthCompany. The model class is Object, so no specific reply type is named.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.req.RealAuthCompanyRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * description：实名认证-公司
 */
public class RealAuthCompanyPresenter extends AppModelPresenter<Object> {
    private RequestBody body;

    public RealAuthCompanyPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<Object> getModelClass() {
        return Object.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitRealAuthCompany(body);
    }

    public void submitRealAuthCompany(RealAuthCompanyRequestEntity requestEntity) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(requestEntity));
        execute();
    }
}
