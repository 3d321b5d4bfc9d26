/*
 * Posts a JSON body holding an optional activityId to apiService.getFissionUserRewardInfo.
 * loadFissionUserRewardInfo builds the body into a field and then calls execute();
 * createSourceObservable reads that field, so each load replaces the body that is sent.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FissionUserRewardInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

public class FissionUserRewardInfoPresenter extends AppModelPresenter<FissionUserRewardInfoEntity> {
    /**
     * Holds the body from the latest load and is null until the first load call assigns it.
     */
    private RequestBody body;

    public FissionUserRewardInfoPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<FissionUserRewardInfoEntity> getModelClass() {
        return FissionUserRewardInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getFissionUserRewardInfo(body);
    }

    /**
     * A null or empty activityId is left out, giving the body {}, while "7" gives
     * {"activityId":"7"}.
     */
    public void loadFissionUserRewardInfo(String activityId) {
        JSONObject paramsJson = new JSONObject();
        try {
            if (!TextUtils.isEmpty(activityId)) {
                paramsJson.put("activityId", activityId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), paramsJson.toString());
        execute();
    }
}
