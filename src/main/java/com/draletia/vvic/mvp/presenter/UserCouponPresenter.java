/*
 * Loads a page of the user's coupons filtered by status and business type. loadUserCoupons builds
 * an org.json body and stores it in a field that createSourceObservable passes to
 * ApiService.getUserCoupons. It then calls execute() and returns its subscription, so the body
 * must be assigned before execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UserCouponEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCouponPresenter extends AppModelPresenter<UserCouponEntity> {

    private RequestBody body;

    public UserCouponPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<UserCouponEntity> getModelClass() {
        return UserCouponEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getUserCoupons(body);
    }

    public AsyncSubscription loadUserCoupons(int page, int pageSize, int status, int businessType){

        JSONObject json = new JSONObject();
        try {
            // Paging values go in as strings but status and businessType as numbers. Page 1, size
            // 20, status 0 and type 3 give currentPage "1" and pageSize "20", but status 0 and
            // businessType 3 without quotes.
            json.put("currentPage", String.valueOf(page));
            json.put("pageSize", String.valueOf(pageSize));
            json.put("status", status);
            json.put("businessType", businessType);
        } catch (JSONException e) {
            // A JSONException is only printed, and the body is still built from whatever was put
            // before the failure.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), json.toString());

        return execute();
    }
}
