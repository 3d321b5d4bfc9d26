/*
 * Loads the category page of favourited stalls, filtered by status, search text, market and
 * favourite period. loadCollectionCategories builds the params map and calls execute(), and
 * createSourceObservable passes that map to ApiService.getCollectionCategories.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CollectionCategoryEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import locale.LanguageManager;
import okhttp3.ResponseBody;

public class CollectionCategoryPresenter extends AppModelPresenter<CollectionCategoryEntity> {

    private Map<String, String> params;

    public CollectionCategoryPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<CollectionCategoryEntity> getModelClass() {
        return CollectionCategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCollectionCategories(params);
    }

    /**
     * 收藏档口大类页
     *
     * @param status         收藏状态
     * @param q              档口搜索
     * @param cityMarketCode 市场id
     * @param favoriteDay    收藏天数
     */
    public void loadCollectionCategories(int status, String q, String cityMarketCode, String favoriteDay) {
        params = new TreeMap<>();
        // status is always sent as its decimal string, so 0 becomes "0".
        params.put("status", String.valueOf(status));

        // TextUtils.isEmpty is true for both null and "", so each optional filter is left out
        // rather than sent blank. For example, q = null, cityMarketCode = "A1" and favoriteDay =
        // "" send only status, cityMarketCode and lang.
        if (!TextUtils.isEmpty(q)) {
            params.put("q", q);
        }

        if (!TextUtils.isEmpty(cityMarketCode)) {
            params.put("cityMarketCode", cityMarketCode);
        }

        if (!TextUtils.isEmpty(favoriteDay)) {
            params.put("favoriteDay", favoriteDay);
        }

        // The tag is read from the static LanguageManager.languageTag on each call, so a language
        // change shows up on the next load.
        params.put("lang", LanguageManager.languageTag);
        execute();
    }


}
