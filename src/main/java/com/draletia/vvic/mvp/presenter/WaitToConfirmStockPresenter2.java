/*
 * Confirms stock for a list of records by turning them into one nested JSON body, storing it in
 * body and calling execute(). createSourceObservable posts that body to apiService.confirmStock.
 * The model type is String, and getModelClass supplies null.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.WaitToConfirmStockEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitToConfirmStockPresenter2 extends AppModelPresenter<String> {
    public WaitToConfirmStockPresenter2(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    private RequestBody body;
    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.confirmStock(body);
    }

    /**
     * The body has the shape {itemList:[{itemId, shopId, skuList:[{skuId, itemId, stockStatus,
     * dealOrderType}]}]}. For example, one record with two SKUs yields an itemList of one object
     * whose skuList holds two objects.
     */
    public AsyncSubscription requestWaitToConfirmStock(List<WaitToConfirmStockEntity.RecordListBean> confirmStockList) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // When the list check fails, no items are added and itemList is sent as an empty
            // array.
            if (EmptyCheckUtils.isListNotEmpty(confirmStockList)) {
                for (WaitToConfirmStockEntity.RecordListBean recordListBean : confirmStockList) {
                    JSONObject itemObj = new JSONObject();
                    itemObj.put("itemId", recordListBean.itemId);
                    itemObj.put("shopId", recordListBean.shopId);
                    // A record whose skuList fails the same check gets no skuList key at all,
                    // rather than an empty array.
                    if (EmptyCheckUtils.isListNotEmpty(recordListBean.skuList)) {
                        JSONArray skuListArray = new JSONArray();
                        for (WaitToConfirmStockEntity.RecordListBean.SkuListBean skuListBean : recordListBean.skuList) {
                            JSONObject skuListObj = new JSONObject();
                            skuListObj.put("skuId", skuListBean.skuId);
                            skuListObj.put("itemId", skuListBean.itemId);
                            skuListObj.put("stockStatus", skuListBean.stockStatus);
                            skuListObj.put("dealOrderType", skuListBean.dealOrderType);
                            skuListArray.put(skuListObj);
                        }
                        itemObj.put("skuList", skuListArray);
                    }
                    array.put(itemObj);
                }
            }
            // itemList is added only after the loop. If any put inside the loop throws, control
            // jumps to the catch, itemList is never added, and the body is sent as {}.
            object.put("itemList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        body = RequestBody.create(MediaType.parse("application/json"),object.toString());
        return execute();
    }
}
