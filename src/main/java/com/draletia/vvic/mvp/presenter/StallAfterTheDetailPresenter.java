/*
 * Loads StallAfterTheDetailEntity data for one id. loadStallDetail wraps the id in a JSON body,
 * keeps the body in a field and calls execute(). createSourceObservable sends that body through
 * apiService.getStallAfterTheDetail.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallAfterTheDetailEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StallAfterTheDetailPresenter extends AppModelPresenter<StallAfterTheDetailEntity> {

    private RequestBody body;

    public StallAfterTheDetailPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StallAfterTheDetailEntity> getModelClass() {
        return StallAfterTheDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getStallAfterTheDetail(body);
    }

    public void loadStallDetail(String id) {
        JSONObject object = new JSONObject();
        try {
            // String.valueOf on a String argument resolves to the Object overload, so a null id is
            // sent as the text "null" rather than being left out.
            object.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The AsyncSubscription from execute() is discarded, so callers get no reference to the
        // request.
        execute();
    }
}
