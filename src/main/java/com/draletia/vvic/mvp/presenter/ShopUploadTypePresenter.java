/*
 * Requests the shop upload types from ApiService.getShopUploadTypes, which takes no arguments,
 * with ShopUploadTypeEntity as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopUploadTypeEntity;

import okhttp3.ResponseBody;

/**
 * 店铺上传类型请求
 */
public class ShopUploadTypePresenter extends AppModelPresenter<ShopUploadTypeEntity> {
    public ShopUploadTypePresenter(BaseActivity mActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(mActivity, callback, loadingListener);
    }

    @Override
    protected Class<ShopUploadTypeEntity> getModelClass() {
        return ShopUploadTypeEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopUploadTypes();
    }

    /**
     * Nothing is set before execute(), so every call makes the same request; the returned
     * subscription comes from execute().
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadShopUploadTypes() {
        return execute();
    }
}
