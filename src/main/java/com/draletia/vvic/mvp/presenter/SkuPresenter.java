/*
 * Loads the SKU data of one item and types the reply as SkuEntity. requestSku replaces params with
 * the item id under the key itemId, then calls execute() and does not keep the returned value.
 * createSourceObservable reads that map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SkuEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class SkuPresenter extends AppModelPresenter<SkuEntity> {
    private Map<String, String> params;

    public SkuPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<SkuEntity> getModelClass() {
        return SkuEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSku(params);
    }

    public void requestSku(String goodId) {
        params = new TreeMap<>();
        // goodId is sent under the name itemId; a new map on each call means only the latest item
        // is requested.
        params.put("itemId", goodId);
        execute();
    }
}
