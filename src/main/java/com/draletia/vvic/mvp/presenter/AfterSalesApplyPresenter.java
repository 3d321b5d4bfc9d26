/*
 * Submits an after-sales application for one order item. submitAfterSales packs the order number
 * and SKU id into a JSON body, stores it in a field, and starts the request through the inherited
 * execute(). createSourceObservable reads that field to build the ApiService call, and
 * getModelClass names ApplyForAfterSalesEntity as the type the response maps to.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ApplyForAfterSalesEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AfterSalesApplyPresenter extends AppModelPresenter<ApplyForAfterSalesEntity> {

    /**
     * Holds the body of the latest submission; each submitAfterSales call replaces it before
     * execute() runs.
     */
    private RequestBody body;

    public AfterSalesApplyPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ApplyForAfterSalesEntity> getModelClass() {
        return ApplyForAfterSalesEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.applyForAfterSales(body);
    }

    public void submitAfterSales(String orderNo, String skuId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("skuId", skuId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No charset is given in the media type, so OkHttp encodes the JSON text as UTF-8; a null
        // orderNo or skuId leaves that key out, since JSONObject.put with a null value drops the
        // mapping.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
