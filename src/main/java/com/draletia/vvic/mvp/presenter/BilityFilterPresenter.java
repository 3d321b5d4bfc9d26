/*
 * Loads the options for filtering by delivery capability, with no request parameters.
 * fetchBilityFilter calls the inherited execute() and returns its subscription.
 * createSourceObservable supplies ApiService.getBilityFilter(), and getModelClass names
 * BilityFilterEntity as the result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BilityFilterEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 发货能力筛选
 */

public class BilityFilterPresenter extends AppModelPresenter<BilityFilterEntity> {

    public BilityFilterPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<BilityFilterEntity> getModelClass() {
        return BilityFilterEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getBilityFilter();
    }


    /**
     * 发货能力筛选
     */
    public AsyncSubscription fetchBilityFilter () {

        // No state is set beforehand, so repeated calls send identical requests.
        return execute();
    }

}
