/*
 * Submits a report about an item as a JSON body without keeping a presenter around: submitReport
 * builds the body, wraps it in a one-off anonymous AppModelPresenter whose createSourceObservable
 * sends it to apiService.submitReport, runs execute() on it and returns the AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReportEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class ReportSubmitter {

    /**
     * Null or empty itemId and report are left out, so itemId "12" with report "" gives
     * {"itemId":"12"}.
     */
    public AsyncSubscription submitReport(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener, String itemId, String report) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(itemId)) {
                json.put("itemId", itemId);
            }
            if (!TextUtils.isEmpty(report)) {
                json.put("report", report);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // A new instance per call captures the local body, so separate submissions never share a
        // request body.
        return new AppModelPresenter<ReportEntity>(activity, resultCallback, loadingListener) {

            @Override
            protected Class<ReportEntity> getModelClass() {
                return ReportEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.submitReport(body);
            }
        }.execute();
    }
}
