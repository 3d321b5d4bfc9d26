/*
 * Asks the server whether a coupon can be used and maps the answer onto CouponAvailableBizEntity.
 * checkCoupon writes a JSON body into the requestBody field and then calls execute(), and
 * createSourceObservable passes the last stored body to apiService.checkCouponAvailable.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CouponAvailableBizEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：优惠券可用性判断
 */

public class CouponAvailablePresenter extends AppModelPresenter<CouponAvailableBizEntity> {
    private RequestBody requestBody;

    public CouponAvailablePresenter(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<CouponAvailableBizEntity> getModelClass() {
        return CouponAvailableBizEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.checkCouponAvailable(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription checkCoupon(String couponNo) {
        JSONObject object = new JSONObject();
        try {
            // The argument is named couponNo but goes under the key couponId. A null value leaves
            // the key out, so the body is {}.
            object.put("couponId", couponNo);
        } catch (JSONException e) {
            // Unlike the other presenters here, a JSONException aborts the call as an unchecked
            // exception instead of sending a partial body.
            throw new RuntimeException(e);
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
