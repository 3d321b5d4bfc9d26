/*
 * Requests favorite-day data from ApiService.getCollectionFavoriteDays, with the current language
 * as the only parameter, and parses the reply as CollectionFavoriteDayEntity. requestFavoriteDays
 * rebuilds the params map, calls execute() and returns to the caller the AsyncSubscription that
 * execute() produces.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CollectionFavoriteDayEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

import locale.LanguageManager;

public class CollectionFavoriteDayPresenter extends AppModelPresenter<CollectionFavoriteDayEntity> {

    private Map<String, String> params;

    public CollectionFavoriteDayPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<CollectionFavoriteDayEntity> getModelClass() {
        return CollectionFavoriteDayEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCollectionFavoriteDays(params);
    }

    public AsyncSubscription requestFavoriteDays() {
        // A fresh map is made on each call, so no entry from an earlier request remains.
        params = new TreeMap<>();
        // LanguageManager.languageTag is read on every call, so a language change between requests
        // shows up in the next request.
        params.put("lang", LanguageManager.languageTag);
        return execute();
    }
}
