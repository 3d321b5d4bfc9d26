/*
 * Posts a paged request for a hot-item list and reads the reply as a NewUserZoneHotItemListEntity
 * through the AppModelPresenter base. loadNewUserZoneHotItems builds the JSON into the body field
 * and then calls execute; createSourceObservable passes that field to
 * ApiService.getNewUserZoneHotItemList.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewUserZoneHotItemListEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserZoneHotPresenter extends AppModelPresenter<NewUserZoneHotItemListEntity> {

    private RequestBody body;

    public NewUserZoneHotPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<NewUserZoneHotItemListEntity> getModelClass() {
        return NewUserZoneHotItemListEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewUserZoneHotItemList(body);
    }

    /**
     * 加载新人专享的爆款商品列表
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadNewUserZoneHotItems(int id, int pageNum, String traceId) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("pageNum", pageNum);
            // Page size is fixed at 20, so callers choose only the page number.
            object.put("pageSize", 20);
            // traceId is sent only when it is neither null nor empty, because TextUtils.isEmpty
            // checks both; otherwise the key is left out.
            if (!TextUtils.isEmpty(traceId)) {
                object.put("traceId", traceId);
            }
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the body is sent with whatever keys were
            // put before the failure.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
