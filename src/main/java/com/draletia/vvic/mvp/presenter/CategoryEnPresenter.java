/*
 * Loads the category list in the current app language: loadCategoryEn builds a map holding only
 * the lang key, and createSourceObservable sends it through ApiService.getSlzzCategoryEn, typing
 * the reply as SLZZCategoryEnEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SLZZCategoryEnEntity;

import java.util.Map;
import java.util.TreeMap;

import locale.LanguageManager;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class CategoryEnPresenter extends AppModelPresenter<SLZZCategoryEnEntity> {
    private Map<String, String> params;

    public CategoryEnPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SLZZCategoryEnEntity> getModelClass() {
        return SLZZCategoryEnEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSlzzCategoryEn(params);
    }

    public AsyncSubscription loadCategoryEn() {
        params = new TreeMap<>();
        // LanguageManager.languageTag is read at call time, so a language change shows up on the
        // next load; the AsyncSubscription from execute() is returned so the caller keeps a handle
        // to it.
        params.put("lang", LanguageManager.languageTag);
        return execute();
    }
}
