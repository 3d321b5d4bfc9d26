/*
 * Loads one SaaS customer by id. loadCustomer puts the id into a new params map and calls
 * execute(), and createSourceObservable passes that map to apiService.getSaasCustomer, parsed as
 * SAASCustomerEntity.Item.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASCustomerEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SaasCustomerPresenter3 extends AppModelPresenter<SAASCustomerEntity.Item> {

    private Map<String, String> params;

    public SaasCustomerPresenter3(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SAASCustomerEntity.Item> getModelClass() {
        return SAASCustomerEntity.Item.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSaasCustomer(params);
    }

    public void loadCustomer(String customerId) {
        // The map is rebuilt on each call, so only the current customerId is sent, and a null id
        // is stored as it is.
        params = new TreeMap<>();
        params.put("customerId", customerId);
        execute();
    }

}
