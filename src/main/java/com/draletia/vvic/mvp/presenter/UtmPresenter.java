/*
 * Fetches and reports Utm data without keeping a presenter object. Each method builds a JSON body,
 * then creates a one-off anonymous AppModelPresenter whose createSourceObservable posts that body,
 * and runs it with execute(). Those presenters get a null activity, callback and loading listener.
 * UtmPresenter itself holds no state and does not extend AppModelPresenter, so the two methods
 * share nothing.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.draletia.vvic.entity.UtmEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UtmPresenter {

    public AsyncSubscription fetchUtm(String utmId) {
        JSONObject object = new JSONObject();
        try {
            // A null or empty utmId is left out, so the body can be an empty JSON object.
            if (!TextUtils.isEmpty(utmId)) {
                object.put("utmId", utmId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Declared final so the anonymous subclass below can capture it; each call gets its own
        // body and its own presenter instance.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return new AppModelPresenter<UtmEntity>(null, null, null) {
            @Override
            protected Class<UtmEntity> getModelClass() {
                return UtmEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.getUtm(requestBody);
            }
        }.execute();
    }

    public AsyncSubscription reportUtm(String utmId, int userType, String visitId) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(utmId)) {
                object.put("utmId", utmId);
            }
            if (!TextUtils.isEmpty(visitId)) {
                object.put("visitId", visitId);
            }
            // isNewUser is sent on every call as the int passed in userType, while utmId and
            // visitId are added only when non-empty.
            object.put("isNewUser", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return new AppModelPresenter<UtmEntity>(null, null, null) {
            @Override
            protected Class<UtmEntity> getModelClass() {
                return UtmEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.reportUtm(requestBody);
            }
        }.execute();
    }
}
