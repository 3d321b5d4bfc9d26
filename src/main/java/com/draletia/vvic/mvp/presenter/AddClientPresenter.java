/*
 * Posts a new client's mobile number and remark name as a JSON body and reads the reply as a
 * ClientAddResultEntity. submitAddClient stores the body in a field and then calls the inherited
 * execute(). createSourceObservable hands that same field to ApiService.addClient, so the body has
 * to be assigned before the request source is built.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ClientAddResultEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AddClientPresenter extends AppModelPresenter<ClientAddResultEntity> {
    /**
     * JSON body from the latest submitAddClient call. It is null until the first call, and each
     * later call replaces it.
     */
    private RequestBody body;

    public AddClientPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ClientAddResultEntity> getModelClass() {
        return ClientAddResultEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.addClient(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription submitAddClient(String mobile, String userRemarkName) {
        JSONObject json = new JSONObject();
        // String.valueOf on a null String gives the text "null", so a missing mobile or remark
        // name is sent as that text instead of leaving the key out.
        json.put("mobile", String.valueOf(mobile));
        json.put("userRemarkName", String.valueOf(userRemarkName));
        // fastjson's toJSONString serialises the object, and OkHttp's create(String, MediaType)
        // labels the body as application/json.
        this.body = RequestBody.create(json.toJSONString(), MediaType.parse("application/json"));
        return execute();
    }

}
