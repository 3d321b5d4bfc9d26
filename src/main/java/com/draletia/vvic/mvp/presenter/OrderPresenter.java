/*
 * Runs an order operation for one orderId, sending it as a TreeMap of parameters; the result type
 * is String and no entity class is given.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 回调String presenter
 */
public class OrderPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public OrderPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.orderOperation(params);
    }

    /**
     * params is rebuilt on every call before execute(), because createSourceObservable reads the
     * field; the subscription from execute() is discarded.
     */
    public void requestOrder(String orderId) {
        params = new TreeMap<>();
        params.put("orderId", orderId);
        execute();
    }
}
