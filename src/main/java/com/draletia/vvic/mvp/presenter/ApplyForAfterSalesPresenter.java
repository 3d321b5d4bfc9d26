/*
 * Sends an after-sales application for one order line and parses the reply into
 * ApplyForAfterSalesEntity. requestAfterSales builds a JSON body, stores it in a field and then
 * calls execute(). createSourceObservable hands whatever that field holds to the endpoint, so the
 * body must be assigned before execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ApplyForAfterSalesEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

public class ApplyForAfterSalesPresenter extends AppModelPresenter<ApplyForAfterSalesEntity> {

    /**
     * Replaced on every requestAfterSales call, so it always holds the most recently built
     * request.
     */
    private RequestBody body;

    public ApplyForAfterSalesPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<ApplyForAfterSalesEntity> getModelClass() {
        return ApplyForAfterSalesEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.applyForAfterSales(body);
    }

    public void requestAfterSales(String orderId, String orderNo, String skuNo) {
        JSONObject object = new JSONObject();
        try {
            // The org.json put with a null value removes the key, so a null argument is left out
            // of the body rather than sent as null.
            object.put("orderId", orderId);
            object.put("orderNo", orderNo);
            // The skuNo argument is sent under the key "skuId".
            object.put("skuId", skuNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type names no charset, so OkHttp encodes the JSON string as UTF-8.
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
