/*
 * Loads the shop main page data as a ShopMainEntity from a parameterless ApiService.getShopMain
 * call. requestShopMain keeps no request state and returns the AsyncSubscription from the
 * inherited execute(), so repeated calls issue identical requests.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopMainEntity;

import okhttp3.ResponseBody;

public class ShopMainPresenter extends AppModelPresenter<ShopMainEntity> {

    public ShopMainPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ShopMainEntity> getModelClass() {
        return ShopMainEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopMain();
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestShopMain(){
        return execute();
    }
}
