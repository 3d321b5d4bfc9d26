/*
 * Loads the search banner with no parameters. loadSearchBanner calls execute() and drops its
 * result, createSourceObservable calls apiService.getSearchBanner, and getModelClass names
 * SearchBannerEntity as the reply type. The class holds no request fields, so every call sends the
 * same request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SearchBannerEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class SearchBannerPresenter extends AppModelPresenter<SearchBannerEntity> {

    public SearchBannerPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SearchBannerEntity> getModelClass() {
        return SearchBannerEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSearchBanner();
    }

    public void loadSearchBanner() {
        execute();
    }
}
