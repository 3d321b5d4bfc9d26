/*
 * Wraps one free-text address in a JSON body of the form {"address": ...} and runs it through the
 * shared AppModelPresenter request flow, whose reply is parsed as AddressResolveEntity.
 * resolveAddress builds the body and stores it in requestBody. createSourceObservable then passes
 * that field to apiService.resolveAddress.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AddressResolveEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址解析 Presenter。
 * <p>
 * body: {address}
 */
public class AddressResolvePresenter extends AppModelPresenter<AddressResolveEntity> {

    /**
     * Rebuilt by each resolveAddress call before execute, so it carries the address of the latest
     * call.
     */
    private RequestBody requestBody;

    public AddressResolvePresenter(BaseActivity baseActivity,
                                  ResultCallback resultCallback,
                                  LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<AddressResolveEntity> getModelClass() {
        return AddressResolveEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.resolveAddress(requestBody);
    }

    /**
     * 解析地址字符串。
     *
     * @param addressStr 原始地址文本
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription resolveAddress(String addressStr) {
        JSONObject body = new JSONObject();
        try {
            // org.json removes the key when the value is null, so a null addressStr sends {} with
            // no address field.
            body.put("address", addressStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
        return super.execute();
    }
}
