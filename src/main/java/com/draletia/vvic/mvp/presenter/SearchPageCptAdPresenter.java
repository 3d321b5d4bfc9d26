/*
 * Requests search page ad data with no parameters. requestSearchPageCptAd returns the subscription
 * from execute(), createSourceObservable calls apiService.getSearchPageCptAd(), and results parse
 * as SearchPageCptAdEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SearchPageCptAdEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class SearchPageCptAdPresenter extends AppModelPresenter<SearchPageCptAdEntity> {

    public SearchPageCptAdPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SearchPageCptAdEntity> getModelClass() {
        return SearchPageCptAdEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSearchPageCptAd();
    }

    public AsyncSubscription requestSearchPageCptAd() {
        // Returning the subscription lets the caller cancel the request. No state is set, so each
        // call issues the same request.
        return execute();
    }

}
