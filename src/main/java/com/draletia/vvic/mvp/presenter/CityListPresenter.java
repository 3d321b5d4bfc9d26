/*
 * Fetches the city list through ApiService.getCityList() and types the result as CityListEntity
 * for the inherited AppModelPresenter flow. The request takes no arguments, so nothing is stored
 * between calls.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CityListEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class CityListPresenter extends AppModelPresenter<CityListEntity> {

    public CityListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<CityListEntity> getModelClass() {
        return CityListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCityList();
    }

    /**
     * Returns the AsyncSubscription produced by the inherited execute(), so the caller keeps a
     * handle on the request it started.
     */
    public AsyncSubscription loadCityList() {
        return execute();
    }

}
