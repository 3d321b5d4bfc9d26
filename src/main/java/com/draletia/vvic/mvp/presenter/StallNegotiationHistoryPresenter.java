/*
 * Loads negotiation history for one record by id. loadStallNegotiationHistory wraps the id in a
 * one-key JSON object, stores it as body, calls execute() and returns its AsyncSubscription.
 * createSourceObservable posts that body to apiService.getStallNegotiationHistory, with
 * StallNegotiationHistoryEntity as the reply type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallNegotiationHistoryEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StallNegotiationHistoryPresenter extends AppModelPresenter<StallNegotiationHistoryEntity> {
    private RequestBody body;

    public StallNegotiationHistoryPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StallNegotiationHistoryEntity> getModelClass() {
        return StallNegotiationHistoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getStallNegotiationHistory(body);
    }

    public AsyncSubscription loadStallNegotiationHistory(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null id, org.json removes the key and the body becomes {}. The catch only
            // prints the trace, so the request is sent either way.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
