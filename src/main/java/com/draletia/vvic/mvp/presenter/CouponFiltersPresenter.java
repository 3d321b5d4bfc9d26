/*
 * Requests coupon filter data from apiService.getCouponFilters and maps it to CouponFiltersEntity.
 * loadCouponFilters sets the body field, which createSourceObservable reads, and then runs the
 * inherited execute(), handing its AsyncSubscription back to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CouponFiltersEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CouponFiltersPresenter  extends AppModelPresenter<CouponFiltersEntity> {

    private RequestBody body;

    public CouponFiltersPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<CouponFiltersEntity> getModelClass() {
        return CouponFiltersEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getCouponFilters(body);
    }

    public AsyncSubscription loadCouponFilters(){
        // No parameters are added, so the body is always the empty JSON object {}, sent as
        // application/json.
        JSONObject param = new JSONObject();
        body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        // The caller gets execute()'s return value unchanged.
        return execute();
    }

}
