/*
 * Loads one page of stalls for a new-user zone and maps it to NewUserZoneHomeEntity.StallListBean.
 * loadStallList encodes the zone id, the page number and an optional trace id into the body field
 * that createSourceObservable passes to ApiService, then returns what execute() returns.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewUserZoneHomeEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StallListPresenter extends AppModelPresenter<NewUserZoneHomeEntity.StallListBean> {

    public StallListPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<NewUserZoneHomeEntity.StallListBean> getModelClass() {
        return NewUserZoneHomeEntity.StallListBean.class;
    }

    /**
     * Replaced by each loadStallList call and read only by createSourceObservable.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewUserZoneStallList(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadStallList(int id, int pageNum, String traceId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("pageNum", pageNum);
            // The page size is fixed at 20 and is not something the caller can change.
            jsonObject.put("pageSize", 20);
            // traceId is added only when it is neither null nor empty. For example, (5, 2, "")
            // sends {"id":5,"pageNum":2,"pageSize":20}, and with traceId "t1" the body also holds
            // "traceId":"t1".
            if(!TextUtils.isEmpty(traceId)) {
                jsonObject.put("traceId", traceId);
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the object built so far is still sent.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
