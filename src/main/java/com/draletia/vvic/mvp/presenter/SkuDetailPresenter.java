/*
 * Loads an item's SKU detail from apiService.getSkuDetail with query parameters in a TreeMap,
 * naming SkuEntityV2 as the model class. Both load methods end in loadSkuDetailWithLang, which
 * rebuilds the map and then calls execute(), so createSourceObservable reads this call's item id.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SkuEntityV2;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import locale.LanguageManager;

import okhttp3.ResponseBody;

public class SkuDetailPresenter extends AppModelPresenter<SkuEntityV2> {
    private Map<String, String> params;

    public SkuDetailPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SkuEntityV2> getModelClass() {
        return SkuEntityV2.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSkuDetail(params);
    }

    public void loadSkuDetail(String productId) {
        // A null lang means no lang key is sent.
        loadSkuDetailWithLang(productId, null);
    }

    public void loadSkuDetailWithLang(String productId, String lang) {
        params = new TreeMap<>();
        params.put("itemId", productId);
        if (!TextUtils.isEmpty(lang)) {
            params.put("lang", lang);
        }
        // currency is read from the static LanguageManager.currencyCode at call time and is left
        // out while that value is null or empty.
        if (!TextUtils.isEmpty(LanguageManager.currencyCode)) {
            params.put("currency", LanguageManager.currencyCode);
        }
        execute();
    }
}
