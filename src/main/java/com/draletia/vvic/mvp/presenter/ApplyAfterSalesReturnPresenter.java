/*
 * Sends an after-sales return application for one refund order number as a JSON POST body and maps
 * the reply to ApplyAfterSalesReturnEntity. applyAfterSalesReturn builds the body and stores it in
 * a field. createSourceObservable then hands that field to ApiService, so the field is filled in
 * before execute() is called.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ApplyAfterSalesReturnEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyAfterSalesReturnPresenter extends AppModelPresenter<ApplyAfterSalesReturnEntity> {

    public ApplyAfterSalesReturnPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ApplyAfterSalesReturnEntity> getModelClass() {
        return ApplyAfterSalesReturnEntity.class;
    }

    /**
     * Written by applyAfterSalesReturn and read by createSourceObservable; each call replaces the
     * previous body.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.applyAfterSalesReturn(body);
    }

    public void applyAfterSalesReturn(String refundOrderNo){
        JSONObject jsonObject = new JSONObject();
        // If the put fails, or refundOrderNo is null (org.json removes a key whose value is null),
        // the request still goes out with the empty object {} as its body.
        try {
            jsonObject.put("refundOrderNo", refundOrderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        execute();
    }
}
