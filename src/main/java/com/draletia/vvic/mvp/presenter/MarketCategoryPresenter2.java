/*
 * Loads market categories with no parameters: loadMarketCategories calls execute(),
 * createSourceObservable supplies apiService.getMarketCategory(), and MarketCategoryEntity is the
 * model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MarketCategoryEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class MarketCategoryPresenter2 extends AppModelPresenter<MarketCategoryEntity> {

    public MarketCategoryPresenter2(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<MarketCategoryEntity> getModelClass() {
        return MarketCategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getMarketCategory();
    }

    /**
     * Nothing is stored between calls, so every call builds the same source; it returns the
     * AsyncSubscription from execute().
     */
    public AsyncSubscription loadMarketCategories() {
        return execute();
    }
}
