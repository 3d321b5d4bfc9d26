/*
 * Submits an order return: submitReturn copies every argument into a new sorted map, stores it in
 * params and starts the request, and createSourceObservable posts the map through
 * ApiService.submitOrderReturn with a String result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class OrderReturnPresenter extends AppModelPresenter<String> {
    /**
     * Rebuilt on each submitReturn call and read only by createSourceObservable.
     */
    private Map<String, String> params;

    public OrderReturnPresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitOrderReturn(params);
    }

    public void submitReturn(String orderId,
                             String operatorId,
                             String operatorName,
                             String originPrice,
                             String changePrice,
                             int totalNum,
                             int getNum,
                             int returnNum,
                             String data,
                             String id) {
        params = new TreeMap<>();
        // All ten keys are always sent, with no empty check, so a null string stays in the map as
        // a null value.
        params.put("orderId", orderId);
        params.put("operatorId", operatorId);
        params.put("operatorName", operatorName);
        params.put("originPrice", originPrice);
        params.put("changePrice", changePrice);
        // The three counts are turned into decimal strings, for example returnNum 3 becomes "3".
        params.put("totalNum", String.valueOf(totalNum));
        params.put("getNum", String.valueOf(getNum));
        params.put("returnNum", String.valueOf(returnNum));
        params.put("data", data);
        // The id argument is sent under the key customerId.
        params.put("customerId", id);
        execute();
    }
}
