/*
 * Fetches the new product count with no parameters. loadNewProductCount calls execute(),
 * createSourceObservable calls apiService.getNewProductCount, and getModelClass gives
 * NewProductCountEntity as the reply type. The value execute() returns is discarded, so the caller
 * gets no handle to the request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewProductCountEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class NewProductCountPresenter extends AppModelPresenter<NewProductCountEntity> {

    public NewProductCountPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<NewProductCountEntity> getModelClass() {
        return NewProductCountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getNewProductCount();
    }

    public void loadNewProductCount() {
        execute();
    }
}
