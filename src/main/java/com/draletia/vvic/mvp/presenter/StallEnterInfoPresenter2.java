/*
 * Submits stall entry information. submitStallEnterInfo serializes the request entity with Gson
 * into a JSON body, stores it and calls execute(). createSourceObservable posts the stored body to
 * apiService.submitStallEnterInfo, and the reply is typed as AuditBackEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AuditBackEntity;
import com.draletia.vvic.entity.req.StallEnterInfoRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class StallEnterInfoPresenter2 extends AppModelPresenter<AuditBackEntity> {

    private RequestBody body;

    public StallEnterInfoPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<AuditBackEntity> getModelClass() {
        return AuditBackEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitStallEnterInfo(body);
    }

    public void submitStallEnterInfo(StallEnterInfoRequestEntity request) {
        // A new Gson is built on each call. With HTML escaping off, characters like < and & in
        // text fields are sent literally, and by Gson's default null fields are left out.
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();

        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(request));
        execute();
    }
}
