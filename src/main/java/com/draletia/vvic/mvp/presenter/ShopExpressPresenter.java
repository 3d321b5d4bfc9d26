/*
 * Fetches the merchant's express delivery options with a request that has no parameters.
 * createSourceObservable calls apiService.getShopExpress() directly, and the AppModelPresenter
 * flow parses the reply as ShopExpressEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopExpressEntity;

import okhttp3.ResponseBody;

/**
 * 商户快递方式Presenter。
 */
public class ShopExpressPresenter extends AppModelPresenter<ShopExpressEntity> {

    public ShopExpressPresenter(BaseActivity baseActivity,
                                 ResultCallback resultCallback,
                                 LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopExpressEntity> getModelClass() {
        return ShopExpressEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getShopExpress();
    }

    /**
     * 加载快递方式。
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadShopExpress() {
        // This only restarts the shared flow and sets no state, so repeated calls send identical
        // requests.
        return super.execute();
    }
}
