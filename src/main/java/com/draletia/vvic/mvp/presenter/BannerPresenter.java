/*
 * Loads the banner list for the app's current language and maps the reply onto SLZZBannerEntity.
 * loadBanners stores the query map in a field and calls the inherited execute(), and
 * createSourceObservable hands the last stored map to apiService.getBannerList.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SLZZBannerEntity;

import java.util.Map;
import java.util.TreeMap;

import locale.LanguageManager;

import okhttp3.ResponseBody;

public class BannerPresenter extends AppModelPresenter<SLZZBannerEntity> {
    private Map<String, String> queryParams;

    public BannerPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<SLZZBannerEntity> getModelClass() {
        return SLZZBannerEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getBannerList(queryParams);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadBanners() {
        // A new map is built on each call, and lang is read from LanguageManager.languageTag at
        // that moment, so a language change shows up on the next load.
        queryParams = new TreeMap<>();
        queryParams.put("lang", LanguageManager.languageTag);
        return execute();
    }
}
