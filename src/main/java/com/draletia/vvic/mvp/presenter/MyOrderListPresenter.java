/*
 * Queries the user's order list with many filters: requestMyOrders turns its arguments into a
 * fresh sorted map of string values, leaves out empty filters, stores the map in params, and
 * returns the AsyncSubscription from execute(). createSourceObservable sends the map through
 * ApiService.myOrders, typed as MyOrderEntity. Several argument names differ from the keys sent;
 * for example, keyword becomes keywords, orderTimeType becomes dplTime and stallFilter becomes
 * dplId.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MyOrderEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class MyOrderListPresenter extends AppModelPresenter<MyOrderEntity> {

    /**
     * Request values for the latest call, read by createSourceObservable.
     */
    private Map<String, String> params;

    public MyOrderListPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<MyOrderEntity> getModelClass() {
        return MyOrderEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.myOrders(params);
    }

    /**
     * 获取我的订单列表
     */
    public AsyncSubscription requestMyOrders(int currentPage, int pageSize, int orderStatus, String keyword
            , String orderTimeType, String orderType, String showTodayDeliveryOrder, int orderSource
            , boolean isUnreasonableOrder, boolean isUnusualOrder, int shipmentType, String stallFilter
            , String marketId, String isCanReturn) {
        // A fresh map per call, so a filter left out now does not linger from a previous call.
        params = new TreeMap<>();

        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Paging and orderStatus are always sent, converted to decimal strings.
        params.put("orderStatus", String.valueOf(orderStatus));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keywords", keyword);
        }
        if (!TextUtils.isEmpty(orderTimeType)) {
            params.put("dplTime", orderTimeType);
        }
        if (!TextUtils.isEmpty(orderType)) {
            params.put("applyForReturn", orderType);
        }
        // Stored even when null or empty, unlike the string filters that are checked with
        // TextUtils.isEmpty.
        params.put("showTodayDeliveryOrder", showTodayDeliveryOrder);
        // -1 means no source filter; any other value is sent as expressType, so 2 gives "2".
        if (orderSource != -1) {
            params.put("expressType", String.valueOf(orderSource));
        }
        // Booleans go out as 1 or 0, and both flags are always present: true, false gives isLack
        // "1", isTruncate "0".
        params.put("isLack", String.valueOf(isUnreasonableOrder ? 1 : 0));
        params.put("isTruncate", String.valueOf(isUnusualOrder ? 1 : 0));
        // Same -1 convention: shipStatus is sent only for other values.
        if (shipmentType != -1) {
            params.put("shipStatus", String.valueOf(shipmentType));
        }
        if (!TextUtils.isEmpty(stallFilter)) {
            params.put("dplId", stallFilter);
        }
        if (!TextUtils.isEmpty(marketId)) {
            params.put("cityMarketId", marketId);
        }

        if (!TextUtils.isEmpty(isCanReturn)) {
            params.put("returnBeforeShipment", isCanReturn);
        }
        return execute();
    }

}
