/*
 * Loads operational resources for a user. loadOperationalResource builds params from the user id,
 * an operational id string and a fixed type of "1", and returns the subscription from execute().
 * loadShopResource is a shortcut with a preset list of operational ids. createSourceObservable
 * passes params to apiService.getShopResource, and results parse as ShopResourceEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopResourceEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ShopResourcePresenter extends AppModelPresenter<ShopResourceEntity> {

    private Map<String, String> params;

    public ShopResourcePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShopResourceEntity> getModelClass() {
        return ShopResourceEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getShopResource(params);
    }

    public AsyncSubscription loadShopResource(String userId) {
        // Delegates with a fixed, comma-separated pair of operational ids, so both go out in one
        // request.
        return loadOperationalResource(userId, "Y0038,Y0039");
    }

    public AsyncSubscription loadOperationalResource(String userId, String OperationalId) {
        params = new TreeMap<>();
        params.put("operationalId", OperationalId);
        params.put("type", "1");
        params.put("userId", userId);
        return execute();
    }

}
