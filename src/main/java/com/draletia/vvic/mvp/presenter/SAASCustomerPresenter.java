/*
 * Requests a page of SAAS customers for a shop. loadSaasCustomers builds a JSON request body,
 * stores it in the body field and then calls the inherited execute. createSourceObservable passes
 * that stored body to apiService.getSaasCustomers, and getModelClass names SAASCustomerEntity as
 * the model type.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASCustomerEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SAASCustomerPresenter extends AppModelPresenter<SAASCustomerEntity> {

    /**
     * Written by loadSaasCustomers and read by createSourceObservable. It is null until the first
     * load, and each load replaces it.
     */
    private RequestBody body;

    public SAASCustomerPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SAASCustomerEntity> getModelClass() {
        return SAASCustomerEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSaasCustomers(body);
    }

    /**
     * currentPage and pageSize are JSON numbers here, for example
     * {"shopId":"7","currentPage":1,"pageSize":20}, not strings as in the map-based presenters.
     */
    public AsyncSubscription loadSaasCustomers(String shopId, int currentPage, int pageSize, String q, String levelId) {
        JSONObject object = new JSONObject();
        try {
            object.put("shopId", shopId);
            object.put("currentPage", currentPage);
            object.put("pageSize", pageSize);
            // q and levelId are sent only when non-empty. shopId is always put.
            if (!TextUtils.isEmpty(q)) {
                object.put("q", q);
            }
            if (!TextUtils.isEmpty(levelId)) {
                object.put("levelId", levelId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Assigned before execute is called, because createSourceObservable reads this field
        // instead of taking parameters.
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
