/*
 * Fetches favorite messages for the given item ids from ApiService.getFavoriteMessage and parses
 * them as FavoriteMessageEntity. requestByItemIds stores the ids and the current language in a new
 * params map, then calls execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FavoriteMessageEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

import locale.LanguageManager;

public class FavoriteMessagePresenter2 extends AppModelPresenter<FavoriteMessageEntity> {

    private Map<String, String> params;

    public FavoriteMessagePresenter2(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<FavoriteMessageEntity> getModelClass() {
        return FavoriteMessageEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFavoriteMessage(params);
    }

    public void requestByItemIds(String ids) {
        params = new TreeMap<>();
        // ids is passed through as a single string, and nothing here joins or splits it.
        params.put("item_ids", ids);
        // The language tag is read at call time, so the request uses the language current at that
        // moment.
        params.put("lang", LanguageManager.languageTag);
        execute();
    }
}
