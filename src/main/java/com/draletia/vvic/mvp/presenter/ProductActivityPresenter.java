/*
 * Posts a product and activity pair as JSON. requestProductActivity builds the body, stores it and
 * calls execute(), while createSourceObservable sends the stored body to
 * apiService.productActivity. getModelClass names Object as the reply type.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivityPresenter extends AppModelPresenter<Object> {

    private RequestBody body;

    public ProductActivityPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<Object> getModelClass() {
        return Object.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.productActivity(body);
    }

    public void requestProductActivity(String productId, String activityId) {
        JSONObject object = new JSONObject();
        try {
            // Each id is added only when it is non-null and non-empty. If both are missing the
            // body is an empty {}, and productId "5" with a null activityId sends only productId.
            if (!TextUtils.isEmpty(productId)){
                object.put("productId", productId);
            }
            if (!TextUtils.isEmpty(activityId)){
                object.put("activityId", activityId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
