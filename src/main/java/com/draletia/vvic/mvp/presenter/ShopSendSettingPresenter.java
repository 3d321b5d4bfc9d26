/*
 * Requests a ShopSendSettingEntity from ApiService.getShopSendSetting through the
 * AppModelPresenter base; loadShopSendSetting starts the request and takes no input.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendSettingEntity;

import okhttp3.ResponseBody;

public class ShopSendSettingPresenter extends AppModelPresenter<ShopSendSettingEntity> {
    public ShopSendSettingPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopSendSettingEntity> getModelClass() {
        return ShopSendSettingEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopSendSetting();
    }

    /**
     * Every call sends the same request, and the handle from execute is dropped.
     */
    public void loadShopSendSetting() {
        execute();
    }
}
