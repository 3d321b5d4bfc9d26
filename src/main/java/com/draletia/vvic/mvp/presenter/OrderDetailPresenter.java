/*
 * Loads the details of one order. loadOrderDetail puts the order id into a new params map and
 * calls execute(), and createSourceObservable passes that map to ApiService, with the reply read
 * as OrderDetailEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OrderDetailEntity;
import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**********
 * Describe: 订单详情
 *
 ***/
public class OrderDetailPresenter extends AppModelPresenter<OrderDetailEntity> {

    private Map<String, String> params;

    public OrderDetailPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<OrderDetailEntity> getModelClass() {
        return OrderDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getOrderDetail(params);
    }

    /**
     * The map is rebuilt on every call, so the request carries only the latest orderId. A null id
     * is stored as a null value, which TreeMap accepts.
     */
    public void loadOrderDetail(String orderId) {
        params = new TreeMap<>();
        params.put("orderId", orderId);
        execute();
    }
}
