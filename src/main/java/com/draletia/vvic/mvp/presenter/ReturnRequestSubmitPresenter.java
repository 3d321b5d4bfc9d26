/*
 * Submits a return request: submitReturnRequest copies the order, express and contact fields into
 * a fresh sorted map, adds an optional coupon as a JSON array string, stores the map in params and
 * calls execute(). createSourceObservable passes the map to ApiService.submitReturnRequest, typed
 * as ReturnRequestSubmitEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReturnRequestEntity;
import com.draletia.vvic.entity.ReturnRequestSubmitEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款/退货-申请提交
 */
public class ReturnRequestSubmitPresenter extends AppModelPresenter<ReturnRequestSubmitEntity> {

    /**
     * Form values for the latest submission, read by createSourceObservable.
     */
    private Map<String, String> params;

    public ReturnRequestSubmitPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ReturnRequestSubmitEntity> getModelClass() {
        return ReturnRequestSubmitEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitReturnRequest(params);
    }

    public void submitReturnRequest(String orderId, String expressId, String expressNo
            , String expressName, String expressCode, String mobile, String returnDetail
            , ReturnRequestEntity.CouponEntity couponId) {
        // Fresh map per call; the seven plain fields are stored even when null, since TreeMap
        // allows null values.
        params = new TreeMap<>();
        params.put("orderId", orderId);
        params.put("expressId", expressId);
        params.put("expressNo", expressNo);
        params.put("expressName", expressName);
        params.put("expressCode", expressCode);
        // mobile is sent under userMobile, and returnDetail under orderRefundDetails.
        params.put("userMobile", mobile);
        params.put("orderRefundDetails", returnDetail);
        // A coupon becomes a one-element array string, so id 5 and key "k" give
        // [{"id":5,"key":"k"}]; a null coupon means no couponList key.
        if (couponId != null) {
            try {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", couponId.id);
                jsonObject.put("key", couponId.key);
                jsonArray.put(jsonObject);
                // Reached only if both puts succeed; a JSONException is swallowed, so couponList
                // is left out while the other fields are still submitted.
                params.put("couponList", jsonArray.toString());
            } catch (JSONException ignored) {
            }
        }
        execute();
    }
}
