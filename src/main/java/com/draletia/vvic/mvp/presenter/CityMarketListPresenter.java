/*
 * Requests the city market list with no parameters: loadCityMarketList just calls the inherited
 * execute(), and createSourceObservable supplies apiService.getCityMarketList() as the request,
 * with CityMarketListEntity as the declared model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CityMarketListEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class CityMarketListPresenter extends AppModelPresenter<CityMarketListEntity> {

    public CityMarketListPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<CityMarketListEntity> getModelClass() {
        return CityMarketListEntity.class;
    }

    /**
     * Takes no arguments, so repeated loads issue identical requests.
     */
    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getCityMarketList();
    }

    public void loadCityMarketList() {
        execute();
    }
}
