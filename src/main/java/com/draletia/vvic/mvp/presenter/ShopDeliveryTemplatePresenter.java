/*
 * Fetches the shop delivery template with no request parameters. The presenter names
 * ShopDeliveryTemplateEntity as the model and ApiService.getShopDeliveryTemplate as the source,
 * and loadShopDeliveryTemplate starts the request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopDeliveryTemplateEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class ShopDeliveryTemplatePresenter extends AppModelPresenter<ShopDeliveryTemplateEntity> {

    public ShopDeliveryTemplatePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopDeliveryTemplateEntity> getModelClass() {
        return ShopDeliveryTemplateEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopDeliveryTemplate();
    }

    /**
     * Returns nothing, so the caller gets no subscription to hold on to.
     */
    public void loadShopDeliveryTemplate(){
        execute();
    }
}
