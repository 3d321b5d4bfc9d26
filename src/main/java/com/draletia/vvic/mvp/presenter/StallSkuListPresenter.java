/*
 * Loads the SKU list for a shop. loadByShop puts the shop id in params under shopId and calls
 * execute(). createSourceObservable passes params to apiService.getStallSkuList, with
 * StallSkuListEntity as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallSkuListEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class StallSkuListPresenter extends AppModelPresenter<StallSkuListEntity> {
    /**
     * Replaced on each loadByShop call, so createSourceObservable reads the most recent shop id.
     */
    private Map<String, String> params;

    public StallSkuListPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StallSkuListEntity> getModelClass() {
        return StallSkuListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getStallSkuList(params);
    }

    public void loadByShop(String shop) {
        params = new TreeMap<>();
        params.put("shopId", shop);
        execute();
    }
}
