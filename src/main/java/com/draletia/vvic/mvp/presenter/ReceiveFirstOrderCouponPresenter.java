/*
 * Claims a first-order coupon for one send-plan id. receiveFirstOrderCoupon builds the JSON body
 * {"couponSendPlanId": id} and stores it in requestBody. It then calls the inherited execute(),
 * whose source is ApiService.receiveFirstOrderCoupon with that body, and returns the subscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReceiveFirstOrderCouponResultEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * @description: 领取首单优惠券
 */
public class ReceiveFirstOrderCouponPresenter extends AppModelPresenter<ReceiveFirstOrderCouponResultEntity> {

    /**
     * This field holds the body from the latest call only, and createSourceObservable reads it.
     */
    private RequestBody requestBody;

    public ReceiveFirstOrderCouponPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<ReceiveFirstOrderCouponResultEntity> getModelClass() {
        return ReceiveFirstOrderCouponResultEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.receiveFirstOrderCoupon(requestBody);
    }

    public AsyncSubscription receiveFirstOrderCoupon(String couponSendPlanId) {
        JSONObject params = new JSONObject();
        try {
            // A null id removes the key, so the body becomes "{}". The catch only prints errors,
            // so the request is still made.
            params.put("couponSendPlanId", couponSendPlanId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        return execute();
    }
}
