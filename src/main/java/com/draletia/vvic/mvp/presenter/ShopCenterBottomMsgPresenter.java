/*
 * Fetches shop center bottom message data through ApiService.getShopCenterBottomMsg() and parses
 * it as ShopCenterBottomMegEntity. The request carries no arguments, and the presenter holds no
 * request state between calls.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCenterBottomMegEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ShopCenterBottomMsgPresenter extends AppModelPresenter<ShopCenterBottomMegEntity> {

    public ShopCenterBottomMsgPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShopCenterBottomMegEntity> getModelClass() {
        return ShopCenterBottomMegEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopCenterBottomMsg();
    }

    /**
     * The AsyncSubscription from execute() is discarded, so the caller cannot keep a handle on
     * this request.
     */
    public void loadShopCenterBottomMsg() {
        execute();
    }

}
