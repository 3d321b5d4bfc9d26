/*
 * Fetches the other-filter options. loadOtherFilter calls execute() and returns its
 * AsyncSubscription, and createSourceObservable calls model.getFactoryFilterOther() directly
 * without any stored state.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OtherFilterEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class OtherFilterPresenter extends AppModelPresenter<OtherFilterEntity> {

    public OtherFilterPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<OtherFilterEntity> getModelClass() {
        return OtherFilterEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getFactoryFilterOther();
    }

    /**
     * The method takes no arguments because the request has none; returning the subscription lets
     * the caller keep hold of the request started here.
     */
    public AsyncSubscription loadOtherFilter() {
        return execute();
    }
}
