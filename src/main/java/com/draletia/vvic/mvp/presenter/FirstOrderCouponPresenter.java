/*
 * Requests the first-order coupon for a given scene. loadFirstOrderCoupon wraps the source string
 * in a JSON body under the key scene, keeps the body in a field and calls execute().
 * createSourceObservable posts that body through apiService.getFirstOrderCoupon, with
 * FirstOrderCouponEntity as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.entity.FirstOrderCouponEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstOrderCouponPresenter extends AppModelPresenter<FirstOrderCouponEntity> {

    /**
     * Replaced by each loadFirstOrderCoupon call and read by createSourceObservable; it is null
     * until the first call.
     */
    private RequestBody body;

    public FirstOrderCouponPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<FirstOrderCouponEntity> getModelClass() {
        return FirstOrderCouponEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getFirstOrderCoupon(body);
    }

    public AsyncSubscription loadFirstOrderCoupon(String source) {
        JSONObject object = new JSONObject();
        try {
            object.put("scene", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
