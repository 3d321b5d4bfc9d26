/*
 * Looks up an order by its number through a single query parameter passed to ApiService;
 * loadOrderByNo sets the parameter map read by createSourceObservable and then calls execute(),
 * with String as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class OrderNoPresenter extends AppModelPresenter<String> {

    public OrderNoPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    private Map<String, String> params;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.requestByOrderId(params);
    }

    public void loadOrderByNo(String orderNo){
        // A new map is made on every call, and the order number is sent under the key "orderId",
        // not under an order-number key.
        params = new TreeMap<>();
        params.put("orderId", orderNo);
        execute();
    }
}
