/*
 * Builds the query map for a product search and runs it through ApiService.searchProducts, parsing
 * the reply as ProductSearchResult. searchProducts turns its many filter arguments into string
 * parameters. It skips a filter whose value is empty or at its "off" sentinel and renames many of
 * them to server key names. It then merges three caller-supplied maps and calls execute().
 * createSourceObservable reads the finished map.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ModelEntity;
import com.draletia.vvic.entity.ProductSearchResult;

import locale.LanguageManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ProductSearchPresenter2 extends AppModelPresenter<ProductSearchResult> {
    /**
     * Rebuilt from scratch on each search, so filters from an earlier search never leak into the
     * next one.
     */
    private Map<String, String> params;

    public ProductSearchPresenter2(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ProductSearchResult> getModelClass() {
        return ProductSearchResult.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.searchProducts(params);
    }

    public AsyncSubscription searchProducts(int currentPage, int pageSize, String keyword, int src, String orderby, String sort, int pid, int tagId,
                                        int isTx, boolean isSp, int isDf, int cloudUpdate, int spam, boolean hasVideo, int isTheft, String bidstr,
                                        String vcidstr, String priceStart, String priceEnd, int panggeFlag, boolean strength, ModelEntity.Item modelTab,
                                        int popularizeFlag, String onTimeDelivery, String cityPushId, String guideId, int adType,
                                        String styleKeyEn, String fashionKeyEn, boolean goodsInStock, Map<String, String> tcdParams, Map<String, String> lpParams, Map<String, String> deParams,
                                        boolean pickItem, boolean isAudio, boolean isFirstFocus,
                                        int industrialClusterId, boolean isInvoice, boolean sizeTable) {
        // A TreeMap keeps the keys in sorted order. For example, currentPage=1, pageSize=20,
        // keyword "dress", src 0 and isTx -1 produce currentPage=1, pageSize=20 and q=dress, with
        // no src or isTx key.
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("q", keyword);
        }
        if (src != 0) {
            params.put("src", String.valueOf(src));
        }
        if (!TextUtils.isEmpty(orderby)) {
            params.put("orderby", orderby);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if(pid != 0) {
            params.put("pid", String.valueOf(pid));
        }
        if (tagId != 0) {
            params.put("tagid", String.valueOf(tagId));
        }
        // Here -1 means "not set". Any other value is sent as it is, including 0.
        if (isTx != -1) {
            params.put("isTx", String.valueOf(isTx));
        }
        if (isSp) {
            params.put("isSp", "1");
        }
        // isDf is sent only when it equals 1, so 0 and every other value are dropped.
        if (isDf == 1) {
            params.put("isDf", String.valueOf(isDf));
        }
        if (cloudUpdate != -1) {
            params.put("cloudUpdate", String.valueOf(cloudUpdate));
        }
        // spam is always sent. strength, lang, currentPage and pageSize are also always sent,
        // unlike the conditional filters.
        params.put("spam", String.valueOf(spam));
        if (hasVideo) {
            params.put("hasVideo", "1");
        }
        // The rule is the reverse of the others: isTheft is sent only when it is 0.
        if (isTheft == 0) {
            params.put("isTheft", String.valueOf(isTheft));
        }
        if (!TextUtils.isEmpty(bidstr)) {
            params.put("bidstr", bidstr);
        }
        if (!TextUtils.isEmpty(vcidstr)) {
            params.put("vcidstr", vcidstr);
        }
        if (!TextUtils.isEmpty(priceStart)) {
            params.put("price_start", priceStart);
        }
        if (!TextUtils.isEmpty(priceEnd)) {
            params.put("price_end", priceEnd);
        }
        if (panggeFlag == 1) {
            params.put("panggeFlag", String.valueOf(panggeFlag));
        }
        // The boolean is sent as "1" or "0", never omitted.
        params.put("strength", String.valueOf(strength ? 1 : 0));
        if (modelTab != null) {
            params.put("model_id", String.valueOf(modelTab.id));
        }
        if (popularizeFlag > 0) {
            params.put("popularize_flag", popularizeFlag + "");
        }
        if (!TextUtils.isEmpty(onTimeDelivery)) {
            params.put("onTimeDelivery", onTimeDelivery);
        }
        if (!TextUtils.isEmpty(cityPushId)) {
            params.put("pushCityCode", cityPushId);
        }
        if (!TextUtils.isEmpty(guideId)) {
            params.put("traceId", guideId);
        }
        // Zero counts as a real value here, so only negative adType values are left out.
        if (adType >= 0) {
            params.put("queryType", String.valueOf(adType));
        }
        if (!TextUtils.isEmpty(styleKeyEn)) {
            params.put("style", styleKeyEn);
        }
        if (!TextUtils.isEmpty(fashionKeyEn)) {
            params.put("fashion", fashionKeyEn);
        }
        if (goodsInStock) {
            params.put("goodsInStock", "1");
        }
        if (pickItem) {
            params.put("isPickItem", "1");
        }
        // The isAudio flag is sent as activityId with the fixed value "5".
        if (isAudio) {
            params.put("activityId", "5");
        }
        if (isFirstFocus) {
            params.put("isFirstLaunch", "1");
        }
        // The language comes from static LanguageManager fields. The currency key is added only
        // when its code is non-empty.
        params.put("lang", LanguageManager.languageTag);
        if (!TextUtils.isEmpty(LanguageManager.currencyCode)) {
            params.put("currency", LanguageManager.currencyCode);
        }
        if (industrialClusterId > 0) {
            params.put("industrialClusterId", String.valueOf(industrialClusterId));
        }
        if (isInvoice) {
            params.put("isInvoice", "1");
        }
        if (sizeTable) {
            params.put("sizeTable", "1");
        }

        // These merges come last, so their entries override any key set above. If two maps share a
        // key, the later map (lp, then de) wins. Each map must be non-null, or TreeMap.putAll
        // throws.
        params.putAll(tcdParams);
        params.putAll(lpParams);
        params.putAll(deParams);
        return execute();
    }
}
