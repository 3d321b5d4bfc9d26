/*
 * Looks up the warehousing result for a scanned label. loadScannedResult wraps the label number in
 * a JSON body, stores it in a field, calls execute() and returns its AsyncSubscription.
 * createSourceObservable posts that body through ApiService, and responses map to
 * ScannedResultForWarehousingEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ScannedResultForWarehousingEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ScannedWarehousingPresenter extends AppModelPresenter<ScannedResultForWarehousingEntity> {

    /**
     * Set by each loadScannedResult call before execute(), so a scan sends the label just passed
     * in.
     */
    private RequestBody body;

    public ScannedWarehousingPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ScannedResultForWarehousingEntity> getModelClass() {
        return ScannedResultForWarehousingEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getScannedResultForWarehousing(body);
    }

    public AsyncSubscription loadScannedResult(String labelNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null labelNo leaves the body as {}, since JSONObject.put with a null value drops
            // the key.
            jsonObject.put("labelNo", labelNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
