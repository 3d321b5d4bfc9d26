/*
 * Holds three order and package lookups. Each one builds a JSON request body from its arguments,
 * wraps it in a one-off anonymous AppModelPresenter, calls execute() on it at once and returns the
 * subscription. The class extends nothing and keeps no fields, so every call supplies its own
 * activity, callback and loading listener, and calls share no state. The package lookups parse as
 * MyOrderPhysicalPackageEntity and the order lookup as MyOrderPhysicalDetailsEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MyOrderPhysicalDetailsEntity;
import com.draletia.vvic.entity.MyOrderPhysicalPackageEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderPhysicalPresenter {


    public AsyncSubscription fetchPackageByNo(BaseActivity activity, ResultCallback callback,
            LoadingListener loadingListener,String packageNo,String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packageNo", packageNo);
            jsonObject.put("tradeNo", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The anonymous subclass below captures this local body, which is why it is built before
        // the presenter and not stored in a field.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return new AppModelPresenter<MyOrderPhysicalPackageEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<MyOrderPhysicalPackageEntity> getModelClass() {
                return  MyOrderPhysicalPackageEntity.class;
            }
            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.getPackageByNo(body);
            }
        }.execute();
    }


    public AsyncSubscription fetchOrderDetails(BaseActivity activity, ResultCallback callback,
            LoadingListener loadingListener, String orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty orderId is left out, and the body is then just {}.
            if(!TextUtils.isEmpty(orderId))jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return new AppModelPresenter<MyOrderPhysicalDetailsEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<MyOrderPhysicalDetailsEntity> getModelClass() {
                return  MyOrderPhysicalDetailsEntity.class;
            }
            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.getOrderPhysicalDetails(body);
            }
        }.execute();
    }

    public AsyncSubscription fetchPackageById(BaseActivity activity, ResultCallback callback,
            LoadingListener loadingListener,String packageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same rule as the order lookup: without a packageId the body sent is {}.
            if(!TextUtils.isEmpty(packageId))jsonObject.put("packageId", packageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Unlike the lookup by number, this one calls getPackageById, but it parses into the same
        // package entity type.
        return new AppModelPresenter<MyOrderPhysicalPackageEntity>(activity, callback, loadingListener) {
            @Override
            protected Class<MyOrderPhysicalPackageEntity> getModelClass() {
                return  MyOrderPhysicalPackageEntity.class;
            }
            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return apiService.getPackageById(body);
            }
        }.execute();
    }
}
