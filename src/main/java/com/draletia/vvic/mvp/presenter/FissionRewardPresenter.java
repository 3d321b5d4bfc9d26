/*
 * Requests a page of fission reward info by posting a JSON body to ApiService.getFissionRewardInfo
 * and typing the reply as FissionRewardInfoEntity. loadFissionRewards builds the body with paging
 * values and optional filters, stores it in body, and then calls execute(). The source observable
 * reads that stored field.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FissionRewardInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FissionRewardPresenter extends AppModelPresenter<FissionRewardInfoEntity> {

    private RequestBody body;

    public FissionRewardPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<FissionRewardInfoEntity> getModelClass() {
        return FissionRewardInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFissionRewardInfo(body);
    }

    public void loadFissionRewards(long currentPage, long pageSize, String activityId, String scene) {
        JSONObject object = new JSONObject();
        try {
            // Paging values travel as JSON strings, not numbers, so page 2 of size 20 becomes
            // "currentPage":"2","pageSize":"20".
            object.put("currentPage", String.valueOf(currentPage));
            object.put("pageSize", String.valueOf(pageSize));
            // A null or empty activityId or scene is left out entirely rather than sent blank.
            if (!TextUtils.isEmpty(activityId)) {
                object.put("activityId", activityId);
            }
            if (!TextUtils.isEmpty(scene)) {
                // The scene argument is sent under the key exchangeIdentity.
                object.put("exchangeIdentity", scene);
            }
        } catch (JSONException e) {
            // On a JSON failure the trace is printed, and whatever keys were already added are
            // still sent.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }

}
