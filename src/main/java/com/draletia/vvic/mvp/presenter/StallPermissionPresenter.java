/*
 * Sends a shop reminder request through apiService.getStallPermission and maps the reply onto
 * StallPermissionEntity. remindShop stores a one-entry query map in a field and calls execute(),
 * and createSourceObservable passes the last stored map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallPermissionEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class StallPermissionPresenter extends AppModelPresenter<StallPermissionEntity> {
    private Map<String, String> queryParams;

    public StallPermissionPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<StallPermissionEntity> getModelClass() {
        return StallPermissionEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getStallPermission(queryParams);
    }

    public void remindShop(String shopId) {
        queryParams = new TreeMap<>();
        // The shop id goes under the key remindShopId. A new map on each call means no earlier id
        // is kept.
        queryParams.put("remindShopId", shopId);
        execute();
    }
}
