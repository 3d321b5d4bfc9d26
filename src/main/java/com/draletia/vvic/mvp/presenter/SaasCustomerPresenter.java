/*
 * Submits a customer record as a query map to apiService.submitSaasCustomer, typed as
 * SAASCustomerEntity.Item. submitSaasCustomer replaces the params field with a fresh TreeMap, then
 * calls execute(); createSourceObservable reads that field.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASCustomerEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class SaasCustomerPresenter extends AppModelPresenter<SAASCustomerEntity.Item> {
    private Map<String, String> params;

    public SaasCustomerPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SAASCustomerEntity.Item> getModelClass() {
        return SAASCustomerEntity.Item.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitSaasCustomer(params);
    }

    public void submitSaasCustomer(String customerId, String shopId, String amount, String customerName, String operatorId, String operatorName, String tel) {
        params = new TreeMap<>();
        params.put("customerId", customerId);
        params.put("shopId", shopId);
        params.put("amount", amount);
        params.put("customerName", customerName);
        params.put("operatorId", operatorId);
        params.put("operatorName", operatorName);
        if (!TextUtils.isEmpty(tel)) {
            params.put("tel", tel);
        }
        execute();
    }
}
