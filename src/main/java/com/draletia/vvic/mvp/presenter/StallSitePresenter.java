/*
 * Fetches stall site data for a user and parses it as StallSiteEntity. requestStallSite stores the
 * JSON body in a field before execute(), because createSourceObservable reads that field.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallSiteEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StallSitePresenter extends AppModelPresenter<StallSiteEntity> {

    private RequestBody requestBody;

    public StallSitePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StallSiteEntity> getModelClass() {
        return StallSiteEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStallSite(requestBody);
    }

    public void requestStallSite(int userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The int userId is sent as a string, so 42 gives {"userId":"42"}; the subscription
            // from execute() is dropped.
            jsonObject.put("userId",String.valueOf(userId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
