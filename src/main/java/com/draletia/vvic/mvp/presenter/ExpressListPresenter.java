/*
 * Fetches the express company list: requestExpressList just calls the inherited execute(), and
 * createSourceObservable supplies ApiService.expressList() with ExpressListEntity as the model
 * class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExpressListEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

/**
 * 快递列表
 */
public class ExpressListPresenter extends AppModelPresenter<ExpressListEntity> {

    public ExpressListPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ExpressListEntity> getModelClass() {
        return ExpressListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        // There is no params field, so every call uses the same argument-free source and nothing
        // has to be set before execute().
        return ApiService.expressList();
    }

    public void requestExpressList() {
        execute();
    }
}
