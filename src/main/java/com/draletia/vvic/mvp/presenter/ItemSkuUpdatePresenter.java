/*
 * Sends a SKU update to ApiService.updateItemSku through the AppModelPresenter base, typed as
 * String. updateSku puts six values into a sorted map and calls execute, and
 * createSourceObservable reads that map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ItemSkuUpdatePresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public ItemSkuUpdatePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null instead of String.class, so no entity class is supplied for the update
        // reply.
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.updateItemSku(params);
    }

    /**
     * operatorId is the only argument that is not a String and is converted, e.g. 42 becomes "42";
     * updateParams is passed through as given. A new map is built per call, and the handle from
     * execute is discarded.
     */
    public void updateSku(String shopId, String itemId, String skuId, long operatorId, String operatorName, String updateParams) {
        params = new TreeMap<>();
        params.put("shopId", shopId);
        params.put("itemId", itemId);
        params.put("skuId", skuId);
        params.put("operatorId", String.valueOf(operatorId));
        params.put("operatorName", operatorName);
        params.put("updateParams", updateParams);
        execute();
    }
}
