/*
 * Builds paged queries for in-stock goods. Both public methods end in requestGoodsInStockPage,
 * which fills a new params map and calls execute(). createSourceObservable then forwards that map
 * to ApiService, and the reply is read as GoodsInStockEntity. Each call replaces the map, and the
 * request also picks up the currency code held statically in LanguageManager.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GoodsInStockEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import locale.LanguageManager;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class GoodsInStockPresenter2 extends AppModelPresenter<GoodsInStockEntity> {
    public GoodsInStockPresenter2(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    private Map<String, String> params;


    @Override
    protected Class<GoodsInStockEntity> getModelClass() {
        return GoodsInStockEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getGoodsInStock(params);
    }

    /**
     * Short form that passes an empty navigation code, navigation name and lang. TextUtils.isEmpty
     * skips all three, so those keys are never sent from this path.
     */
    public AsyncSubscription loadGoodsInStock(int currentPage, int pageSize, String sort, int pid, String bidStr,
                                          String tagIdStr, String vcidStr, String traceId, int strength, boolean isMerge, Map<String, String> extraParams) {
        return requestGoodsInStockPage(currentPage, pageSize, sort, pid, bidStr, tagIdStr, vcidStr, traceId, strength, isMerge, extraParams, "", "", "");
    }

    public AsyncSubscription requestGoodsInStockPage(int currentPage, int pageSize, String sort, int pid, String bidStr,
                                                 String tagIdStr, String vcidStr, String traceId, int strength,
                                                 boolean isMerge, Map<String, String> extraParams, String navigationCode, String navigationName, String lang) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }

        // A pid or strength of 0 means unset and is skipped. Any other value, negatives included,
        // is sent as text; for example, pid 12 gives pidStr=12.
        if (pid != 0) {
            params.put("pidStr", String.valueOf(pid));
        }

        if (!TextUtils.isEmpty(bidStr)) {
            params.put("bidStr", bidStr);
        }

        if (!TextUtils.isEmpty(tagIdStr)) {
            params.put("tagIdStr", tagIdStr);
        }

        if (!TextUtils.isEmpty(vcidStr)) {
            params.put("vcIdStr", vcidStr);
        }

        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        if (strength != 0) {
            params.put("strength", String.valueOf(strength));
        }
        // The merge and tab keys are always present: merge is 1 or 0 from isMerge, and tab is
        // fixed at 1.
        params.put("merge", isMerge ? "1" : "0");
        params.put("tab", "1");
        // extraParams is merged without a null check, so callers must pass a map, even an empty
        // one. It can override any key above, such as tab, while the navigation, currency and lang
        // keys below override it in turn.
        params.putAll(extraParams);
        if (!TextUtils.isEmpty(navigationCode)) {
            params.put("navigationCode", navigationCode);
        }
        if (!TextUtils.isEmpty(navigationName)) {
            params.put("navigationName", navigationName);
        }
        // The currency is read from the static LanguageManager.currencyCode at call time rather
        // than from an argument, and it is left out while that code is empty.
        if (!TextUtils.isEmpty(LanguageManager.currencyCode)) {
            params.put("currency", LanguageManager.currencyCode);
        }
        if (!TextUtils.isEmpty(lang)) {
            params.put("lang", lang);
        }
        return execute();
    }
}
