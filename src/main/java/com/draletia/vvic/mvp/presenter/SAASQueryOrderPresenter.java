/*
 * Queries an order through ApiService.saasQueryOrder, sending orderId in a query map and expecting
 * SAASQueryOrderEntity. Each loadSaasQueryOrder call replaces params before execute(), so
 * createSourceObservable sends the latest order id.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASQueryOrderEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class SAASQueryOrderPresenter extends AppModelPresenter<SAASQueryOrderEntity> {

    private Map<String, String> params;

    public SAASQueryOrderPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SAASQueryOrderEntity> getModelClass() {
        return SAASQueryOrderEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.saasQueryOrder(params);
    }

    public void loadSaasQueryOrder(String orderId) {
        params = new TreeMap<>();
        // orderId is put without an emptiness check, so null or empty values are still stored in
        // the map.
        params.put("orderId", orderId);
        execute();
    }

}
