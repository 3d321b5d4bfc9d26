/*
 * Requests one page of broadcast info and parses it as BroadcastInfoEntity. requestBroadcastInfo
 * stores the page body in a field and then calls execute(). createSourceObservable reads that
 * field, so the field must be set before execute runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BroadcastInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastInfoPresenter extends AppModelPresenter<BroadcastInfoEntity> {

    /**
     * Null until requestBroadcastInfo assigns it; each call replaces the previous page's body.
     */
    private RequestBody requestBody;

    public BroadcastInfoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<BroadcastInfoEntity> getModelClass() {
        return BroadcastInfoEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getBroadcastInfo(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestBroadcastInfo(int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage", page);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses OkHttp's string-first create overload, which yields the same application/json body
        // as elsewhere; page 2 gives {"currentPage":2,"pageSize":20}.
        requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return execute();
    }
}
