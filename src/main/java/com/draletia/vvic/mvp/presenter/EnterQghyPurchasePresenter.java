/*
 * Fetches purchase entry data with no parameters. loadPurchaseEntry calls execute(),
 * createSourceObservable returns apiService.enterQghyPurchase(), and EnterQGHYPurchaseEntity is
 * named as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.EnterQGHYPurchaseEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class EnterQghyPurchasePresenter extends AppModelPresenter<EnterQGHYPurchaseEntity> {

    public EnterQghyPurchasePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<EnterQGHYPurchaseEntity> getModelClass() {
        return EnterQGHYPurchaseEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.enterQghyPurchase();
    }

    public void loadPurchaseEntry() {
        // No request state is built first, so repeated calls send identical requests, and the
        // subscription from execute() is not returned.
        execute();
    }

}
