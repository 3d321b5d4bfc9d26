/*
 * Fetches a physical address and notice for a city by posting a JSON body to
 * ApiService.getPhysicalAddressAndNotice and parsing PhysicalAddressAndNoticeEntity.
 * loadPhysicalAddress stores the body, then calls execute() and returns its AsyncSubscription.
 * createSourceObservable reads the stored body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalAddressAndNoticeEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PhysicalAddressPresenter extends AppModelPresenter<PhysicalAddressAndNoticeEntity> {

    private RequestBody body;

    public PhysicalAddressPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<PhysicalAddressAndNoticeEntity> getModelClass() {
        return PhysicalAddressAndNoticeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPhysicalAddressAndNotice(body);
    }

    public AsyncSubscription loadPhysicalAddress(int cityId) {
        JSONObject object = new JSONObject();
        try {
            // cityId is put as an int, so it serialises as a JSON number rather than a quoted
            // string; for example, 12 gives {"city":12}.
            object.put("city", cityId);
        } catch (JSONException e) {
            // On failure only the trace is printed, and the request still proceeds.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }


}
