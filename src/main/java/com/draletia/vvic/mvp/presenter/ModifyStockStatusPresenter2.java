/*
 * Updates the stock status of SKUs across several orders. requestModifyStockStatus turns the order
 * list into a nested JSON body (orders, then their SKUs, then each SKU's detail ids), stores it,
 * and returns the subscription from the inherited execute(). createSourceObservable sends that
 * stored body through ApiService.modifyStockStatus, so the body must be built before execute()
 * runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ModifyStockStatusEntity;

import java.util.List;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改库存状态
 */
public class ModifyStockStatusPresenter2 extends AppModelPresenter<String> {

    public ModifyStockStatusPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<String> getModelClass() {
        //注意:这里返回null,不进行转换
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.modifyStockStatus(body);
    }

    public AsyncSubscription requestModifyStockStatus(List<ModifyStockStatusEntity.OrderListBean> orderList) {
        JSONObject object = new JSONObject();
        try {

            // The array is created before the emptiness check, so a null or empty orderList still
            // produces {"orderList":[]} rather than dropping the key.
            JSONArray orderArray = new JSONArray();
            if (EmptyCheckUtils.isListNotEmpty(orderList)) {
                for (ModifyStockStatusEntity.OrderListBean order : orderList) {
                    JSONObject orderObject = new JSONObject();
                    // Ids, statuses and types are all sent as strings through String.valueOf,
                    // whatever their field types.
                    orderObject.put("orderId", String.valueOf(order.orderId));

                    JSONArray orderSkuArray = new JSONArray();
                    // The source field is _skuList_, but the key written below is skuList. An
                    // order with no SKUs gets an empty skuList array.
                    if (EmptyCheckUtils.isListNotEmpty(order._skuList_)) {
                        for (ModifyStockStatusEntity.OrderListBean.SkuListBean orderSku : order._skuList_) {
                            JSONObject orderSkuObject = new JSONObject();

                            // Each SKU becomes {orderDetailsIds:[...], skuId, stockStatus,
                            // dealOrderType}. A SKU with no detail ids still gets an empty
                            // orderDetailsIds array.
                            JSONArray orderskuOrderDetailsIdArray = new JSONArray();
                            if (EmptyCheckUtils.isListNotEmpty(orderSku.orderDetailsIds)) {
                                for (String id : orderSku.orderDetailsIds) {
                                    orderskuOrderDetailsIdArray.put(id);
                                }
                            }
                            orderSkuObject.put("orderDetailsIds", orderskuOrderDetailsIdArray);
                            orderSkuObject.put("skuId", String.valueOf(orderSku.skuId));
                            orderSkuObject.put("stockStatus", String.valueOf(orderSku.stockStatus));
                            orderSkuObject.put("dealOrderType", String.valueOf(orderSku.dealOrderType));
                            orderSkuArray.put(orderSkuObject);
                        }
                    }
                    orderObject.put("skuList", orderSkuArray);
                    orderArray.put(orderObject);
                }
            }

            object.put("orderList", orderArray);
        } catch (JSONException e) {
            // orderList is added to the outer object last, so a JSONException thrown inside the
            // loops leaves the body as an empty object {}. The exception is only printed.
            e.printStackTrace();
        }
        // The body is assigned before execute() because createSourceObservable reads this field.
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }

    private RequestBody body;
}
