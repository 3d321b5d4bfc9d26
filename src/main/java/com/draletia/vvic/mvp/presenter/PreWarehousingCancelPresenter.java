/*
 * Builds a JSON body listing label numbers and sends it as a cancel request, with the server's
 * reply surfaced as a String. requestCancel stores the body in a field and then calls the
 * inherited execute(). createSourceObservable reads that field, so the body must be set before the
 * request is built. Each call overwrites the previous call's body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消预入库: cancels the pre-warehousing of a batch of labels. The response is typed as String
 * (the server's message).
 */
public class PreWarehousingCancelPresenter extends AppModelPresenter<String> {

    /**
     * Holds the most recent request body; it stays null until requestCancel runs.
     */
    private RequestBody body;

    public PreWarehousingCancelPresenter(BaseActivity baseActivity,
                                         ResultCallback resultCallback,
                                         LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.cancelPreWarehousing(body);
    }

    /**
     * Labels are sent in list order under "labelNos".
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestCancel(List<String> labelNoList) {
        // A null list throws NullPointerException in the loop; an empty list sends
        // {"labelNos":[]}.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String labelNo : labelNoList) {
                jsonArray.put(labelNo);
            }
            jsonObject.put("labelNos", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
