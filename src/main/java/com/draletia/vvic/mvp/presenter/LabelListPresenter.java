/*
 * Posts a list of labels. loadLabelList copies each string into a JSON array under "labelList",
 * stores the resulting body and calls execute(), returning its AsyncSubscription.
 * createSourceObservable sends that body through ApiService, and getModelClass returns null rather
 * than a class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LabelListPresenter extends AppModelPresenter<String> {

    private RequestBody body;

    public LabelListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.postLabelList(body);
    }

    /**
     * labelList must not be null, because the loop dereferences it; an empty list sends
     * {"labelList":[]}. Element order is kept, e.g. ["a","b"] goes out in that order.
     */
    public AsyncSubscription loadLabelList(List<String> labelList) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String s : labelList) {
                jsonArray.put(s);
            }
            jsonObject.put("labelList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
