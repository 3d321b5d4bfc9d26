/*
 * Requests the ECPaySign data from apiService.getECPaySign and maps it onto ECPaySignEntity. The
 * call takes no parameters, and loadECPaySign simply calls execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ECPaySignEntity;

import okhttp3.ResponseBody;

public class ECPaySignPresenter extends AppModelPresenter<ECPaySignEntity> {
    public ECPaySignPresenter(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<ECPaySignEntity> getModelClass() {
        return ECPaySignEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getECPaySign();
    }

    public void loadECPaySign() {
        // The value execute() returns is discarded, so callers get no handle back, unlike the
        // loaders that return an AsyncSubscription.
        execute();
    }
}
