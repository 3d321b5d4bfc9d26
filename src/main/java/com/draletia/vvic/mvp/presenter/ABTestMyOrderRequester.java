/*
 * Sends the A/B-test order request by building a one-off anonymous AppModelPresenter on each call.
 * The request body is fixed before the subclass is created. The subclass names ABTestMyOrderEntity
 * as the model class and ApiService.getABTestMyOrder as the source, and execute() starts it; its
 * AsyncSubscription goes back to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ABTestMyOrderEntity;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

public class ABTestMyOrderRequester {

    public AsyncSubscription fetchABTestMyOrder(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        // An empty org.json object, so the posted body is always the text {} sent with a JSON
        // media type.
        final JSONObject params = new JSONObject();
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());

        return new AppModelPresenter<ABTestMyOrderEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<ABTestMyOrderEntity> getModelClass() {
                return ABTestMyOrderEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getABTestMyOrder(requestBody);
            }
        }.execute();
    }
}
