/*
 * Loads a page of the coupon center with a JSON body and maps the reply to CouponCenterEntity.
 * loadCouponCenter writes the five arguments into a JSONObject, stores it in body as an
 * application/json RequestBody and calls execute(). createSourceObservable sends that stored body
 * through ApiService.getCouponCenter.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CouponCenterEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 优惠券中心
 */

public class CouponCenterPresenter extends AppModelPresenter<CouponCenterEntity> {
    private RequestBody body;
    public CouponCenterPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<CouponCenterEntity> getModelClass() {
        return CouponCenterEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCouponCenter(body);
    }

    public AsyncSubscription loadCouponCenter(int pageNum, int pageSize, int scene, String bizTypeList, int orderBy) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("scene", scene);
            // bizTypeList is sent as one string value, not a JSON array. If it is null,
            // JSONObject.put removes the key.
            jsonObject.put("bizTypeList", bizTypeList);
            jsonObject.put("orderBy", orderBy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is kept in a field for createSourceObservable, so a later load call overwrites
        // it.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
