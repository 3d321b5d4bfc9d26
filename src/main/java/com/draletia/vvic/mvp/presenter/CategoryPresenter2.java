/*
 * Fetches the category list for the app's current language. requestCategories builds a fresh
 * parameter map holding only lang, then calls execute(), and createSourceObservable passes that
 * map to apiService.getCategories, with results parsed as CategoryEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CategoryEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import locale.LanguageManager;
import okhttp3.ResponseBody;

public class CategoryPresenter2 extends AppModelPresenter<CategoryEntity> {

    private Map<String, String> params;

    public CategoryPresenter2(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<CategoryEntity> getModelClass() {
        return CategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getCategories(params);
    }

    public AsyncSubscription requestCategories() {
        params = new TreeMap<>();
        // LanguageManager.languageTag is read at call time, so a language change applies from the
        // next request onward.
        params.put("lang", LanguageManager.languageTag);
        return execute();
    }
}
