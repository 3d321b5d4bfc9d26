/*
 * Fetches the city and area filter data as CityAreaFilterEntity. No parameters are involved:
 * loadCityAreaFilter just calls execute(), and createSourceObservable calls
 * apiService.getCityAreaFilter with no arguments, so each call builds the same request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CityAreaFilterEntity;

import okhttp3.ResponseBody;

public class CityAreaFilterPresenter extends AppModelPresenter<CityAreaFilterEntity> {
    public CityAreaFilterPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<CityAreaFilterEntity> getModelClass() {
        return CityAreaFilterEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getCityAreaFilter();
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadCityAreaFilter() {
        return execute();
    }
}
