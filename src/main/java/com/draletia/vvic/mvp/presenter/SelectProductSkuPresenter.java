/*
 * Fetches the selectable SKUs for one product as a SAASSelectProductSkuEntity, keyed by customer,
 * item and level ids. requestSelectProductSku puts the three ids into a new TreeMap and calls
 * execute(). createSourceObservable passes the map to ApiService.getSelectProductSku.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASSelectProductSkuEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SelectProductSkuPresenter extends AppModelPresenter<SAASSelectProductSkuEntity> {
    private Map<String, String> params;

    public SelectProductSkuPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<SAASSelectProductSkuEntity> getModelClass() {
        return SAASSelectProductSkuEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSelectProductSku(params);
    }

    public void requestSelectProductSku(String customerId, String itemId, String levelId) {
        params = new TreeMap<>();
        // The ids are stored as given, with no empty check, so an empty or null id is still put
        // under its key.
        params.put("customerId", customerId);
        params.put("itemId", itemId);
        params.put("levelId", levelId);
        execute();
    }
}
