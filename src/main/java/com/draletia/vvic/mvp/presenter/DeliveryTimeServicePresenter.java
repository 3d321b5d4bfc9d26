/*
 * Fetches delivery times for a city market. loadDeliveryTimeService puts the id under
 * "cityMarketId" in a fresh map and then calls the inherited execute(), whose source is
 * ApiService.getDeliveryTimeService with that map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DeliveryTimeServiceEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

/**
 * @Des     : 获取市场发货时间
 */
public class DeliveryTimeServicePresenter extends AppModelPresenter<DeliveryTimeServiceEntity> {

    /**
     * A new TreeMap is made on each call, so keys from an earlier call never carry over.
     */
    private Map<String, String> params;

    public DeliveryTimeServicePresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<DeliveryTimeServiceEntity> getModelClass() {
        return DeliveryTimeServiceEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getDeliveryTimeService(params);
    }

    public void loadDeliveryTimeService(String bigIds) {
        params = new TreeMap<>();
        // bigIds is sent unchanged as "cityMarketId", and TreeMap accepts a null value here.
        params.put("cityMarketId", bigIds);
        execute();
    }
}
