/*
 * Loads the market category list, which needs no request body, and parses the reply into
 * MarketCategoryEntity. requestMarketCategories just runs execute() and returns its
 * AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MarketCategoryEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class MarketCategoryPresenter extends AppModelPresenter<MarketCategoryEntity> {
    public MarketCategoryPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<MarketCategoryEntity> getModelClass() {
        return MarketCategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        // Takes no arguments, so there is no field to set before execute() and every call sends
        // the same request.
        return ApiService.getMarketCategories();
    }

    public AsyncSubscription requestMarketCategories() {
        return execute();
    }
}
