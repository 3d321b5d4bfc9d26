/*
 * Loads the new-product category list into a NewProductCategoryEntity. The class has no parameters
 * or fields: createSourceObservable calls ApiService.getNewProductCategory with no arguments.
 * loadNewProductCategory only runs the inherited execute() and returns its subscription, so every
 * call sends the same request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewProductCategoryEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class NewProductCategoryPresenter extends AppModelPresenter<NewProductCategoryEntity> {

    public NewProductCategoryPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<NewProductCategoryEntity> getModelClass() {
        return NewProductCategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewProductCategory();
    }

    public AsyncSubscription loadNewProductCategory() {
        return execute();
    }
}
