/*
 * Submits a stall move request to apiService.submitStallMove by turning a StallMoveRequestEntity
 * into JSON with Gson, and reads the reply as AuditBackEntity. submitStallMove stores the body in
 * requestBody before execute(), so createSourceObservable reads this call's body.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AuditBackEntity;
import com.draletia.vvic.entity.req.StallMoveRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

// 档口转的请求
public class StallMovePresenter2 extends AppModelPresenter<AuditBackEntity> {
    private RequestBody requestBody;

    public StallMovePresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<AuditBackEntity> getModelClass() {
        return AuditBackEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitStallMove(requestBody);
    }

    public void submitStallMove(StallMoveRequestEntity data) {
        // 序列化时不转义 HTML 字符
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(data));
        execute();
    }
}
