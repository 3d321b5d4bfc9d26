/*
 * Submits a list of label URLs: loadLabels() copies the URLs into a JSON array under labelList,
 * stores the JSON as a request body and returns the AsyncSubscription from execute().
 * createSourceObservable posts that stored body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LabelListPresenter2 extends AppModelPresenter<String> {

    /**
     * Latest request body; each loadLabels call replaces it.
     */
    private RequestBody requestBody;

    public LabelListPresenter2(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitLabelList(requestBody);
    }

    public AsyncSubscription loadLabels(List<String> urls) {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();

        try {
            // urls must be non-null, and an empty list sends {"labelList":[]}.
            for (String url : urls) {
                array.put(url);
            }
            jsonObject.put("labelList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is set before execute() because createSourceObservable reads the field.
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
