/*
 * Fetches shop-center authorization data from apiService.getShopCenterAuth(), typed as
 * ShopCenterAuthEntity. Both public request methods only call execute() and return its
 * AsyncSubscription, so they send the same request, and neither sets any state.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCenterAuthEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class ShopCenterAuthPresenter extends AppModelPresenter<ShopCenterAuthEntity> {

    public ShopCenterAuthPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShopCenterAuthEntity> getModelClass() {
        return ShopCenterAuthEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getShopCenterAuth();
    }

    public AsyncSubscription requestShopCenterAuth() {
        return execute();
    }

    /**
     * Identical to requestShopCenterAuth: the Status name does not select a different endpoint or
     * add any parameter.
     */
    public AsyncSubscription requestShopCenterAuthStatus(){
        return execute();
    }
}
