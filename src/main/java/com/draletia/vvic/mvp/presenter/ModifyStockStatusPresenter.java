/*
 * Posts a stock-status change to apiService.getSkuStockStatus as a JSON body and reads the reply
 * as a ModifyStockStatusEntity. modifyStockStatus builds the body from a cache key and order ids,
 * stores it in requestBody, and returns the AsyncSubscription from execute().
 * createSourceObservable reads requestBody, so it is set first.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ModifyStockStatusEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改进货状态
 */
public class ModifyStockStatusPresenter extends AppModelPresenter<ModifyStockStatusEntity> {
    private RequestBody requestBody;

    public ModifyStockStatusPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ModifyStockStatusEntity> getModelClass() {
        return ModifyStockStatusEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSkuStockStatus(requestBody);
    }

    public AsyncSubscription modifyStockStatus(String id, List<String> orderIds) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty id leaves itemStockStatusCacheKey out of the body.
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put("itemStockStatusCacheKey", id);
            }
            // orderIds is sent only when EmptyCheckUtils.isListNotEmpty accepts the list, and the
            // ids keep their list order, e.g. ["a","b"] becomes "orderIds":["a","b"]. With both
            // inputs empty the body is just {}.
            if (EmptyCheckUtils.isListNotEmpty(orderIds)) {
                JSONArray jsonArray = new JSONArray();
                for (String orderId : orderIds) {
                    jsonArray.put(orderId);
                }
                jsonObject.put("orderIds", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
