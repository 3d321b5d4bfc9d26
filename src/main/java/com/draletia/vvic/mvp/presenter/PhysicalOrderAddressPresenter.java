/*
 * Posts an orderId as a JSON body to apiService.getPhysicalOrderAddress and returns the
 * AsyncSubscription from execute(). loadPhysicalOrderAddress stores the body in a field before
 * calling execute(), and createSourceObservable reads that field.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalOrderAddressEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class PhysicalOrderAddressPresenter extends AppModelPresenter<PhysicalOrderAddressEntity> {
    private RequestBody body;

    public PhysicalOrderAddressPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<PhysicalOrderAddressEntity> getModelClass() {
        return PhysicalOrderAddressEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getPhysicalOrderAddress(body);
    }

    /**
     * orderId is put without an emptiness check: "" is sent as {"orderId":""}, while a null value
     * makes org.json drop the key, leaving {}.
     */
    public AsyncSubscription loadPhysicalOrderAddress(String orderId) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return execute();
    }
}
