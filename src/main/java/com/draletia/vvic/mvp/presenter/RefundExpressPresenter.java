/*
 * Submits return shipment details for a refund: the refund id, tracking number, carrier name and
 * carrier code. submitExpressInfo puts all four into a new TreeMap, with no checks, and calls
 * execute(). createSourceObservable passes the map to ApiService.submitRefundExpress, and the
 * reply is read as a String.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class RefundExpressPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public RefundExpressPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitRefundExpress(params);
    }

    public void submitExpressInfo(String refundId, String expressNo, String expressName, String expressCode) {
        // A fresh map on each call means values from an earlier submission never leak into the
        // next one.
        params = new TreeMap<>();
        params.put("refundId", refundId);
        params.put("expressNo", expressNo);
        params.put("expressName", expressName);
        params.put("expressCode", expressCode);
        execute();
    }
}
