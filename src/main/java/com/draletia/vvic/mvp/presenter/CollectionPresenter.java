/*
 * Builds query parameters for a paged collection listing and fetches it as a CollectionEntity.
 * Each request method replaces the params field with a fresh TreeMap, fills it and calls
 * execute(). createSourceObservable passes whichever map the latest call left to
 * ApiService.getCollections. requestCollections always sends eight credit, ship-rate, return-rate
 * and return-percent thresholds, plus an optional invoice flag. requestCollectionsWithExtras
 * instead adds language, currency and a caller-supplied map of extra keys.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CollectionEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class CollectionPresenter extends AppModelPresenter<CollectionEntity> {
    /**
     * A TreeMap keeps the parameter keys in sorted order. The map is rebuilt on every request, so
     * no filter from an earlier call carries over.
     */
    private Map<String, String> params;

    public CollectionPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<CollectionEntity> getModelClass() {
        return CollectionEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCollections(params);
    }

    /**
     * Optional filters are left out when they hold a sentinel value: empty text, a status of -1, a
     * date of 0, or a picking or invoice value that is not positive.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestCollections(int page, String categoryQuery, int status, String query, long date,
                                            String sChecked, String favoriteDay, int excellentCreditInt, int goodCreditInt,
                                            int shipRateInt1, int shipRateInt2, int returnRateInt1, int returnRateInt2,
                                            int returnPercentInt1, int returnPercentInt2, int picking, int invoice) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(page));
        // The page size is fixed at 20 whatever the caller wants.
        params.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(categoryQuery))
            params.put("tcid", categoryQuery);
        // Only -1 means "no status filter". A status of 0 is still sent, as "status"="0".
        if (status != -1)
            params.put("status", String.valueOf(status));
        if (!TextUtils.isEmpty(query))
            params.put("q", query);
        // A date of 0 means no time filter. Any other value, negatives included, is sent as its
        // decimal text.
        if (date != 0)
            params.put("time", String.valueOf(date));
        if (!TextUtils.isEmpty(sChecked))
            params.put("cityMarketId", sChecked);
        if (!TextUtils.isEmpty(favoriteDay))
            params.put("favoriteDay", favoriteDay);

        // These eight thresholds are sent unconditionally, so a 0 goes out as "0" instead of being
        // omitted.
        params.put("excellentCredit", String.valueOf(excellentCreditInt));
        params.put("goodCredit", String.valueOf(goodCreditInt));
        params.put("shipRateNinety", String.valueOf(shipRateInt1));
        params.put("shipRateSeventyFive", String.valueOf(shipRateInt2));
        params.put("returnRateNinety", String.valueOf(returnRateInt1));
        params.put("returnRateSeventyFive", String.valueOf(returnRateInt2));
        params.put("returnPercentThirty", String.valueOf(returnPercentInt1));
        params.put("returnPercentFifty", String.valueOf(returnPercentInt2));
        // Only positive values add isPickItem or isInvoice. With 0 or a negative value the key is
        // absent.
        if (picking > 0)
            params.put("isPickItem", String.valueOf(picking));
        if (invoice > 0)
            params.put("isInvoice", String.valueOf(invoice));
        return execute();
    }

    /**
     * Same base keys and sentinels as requestCollections, but without the eight threshold filters
     * or isInvoice, and with lang, currency and the extras map added.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestCollectionsWithExtras(int page, String categoryQuery, int status, String query, long date,
                                            String sChecked, String favoriteDay, int picking, String language, String currency, Map<String, String> extras) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(categoryQuery))
            params.put("tcid", categoryQuery);
        if (status != -1)
            params.put("status", String.valueOf(status));
        if (!TextUtils.isEmpty(query))
            params.put("q", query);
        if (date != 0)
            params.put("time", String.valueOf(date));
        if (!TextUtils.isEmpty(sChecked))
            params.put("cityMarketId", sChecked);
        if (!TextUtils.isEmpty(favoriteDay))
            params.put("favoriteDay", favoriteDay);

        if (!TextUtils.isEmpty(language))
            params.put("lang", language);
        if (!TextUtils.isEmpty(currency))
            params.put("currency", currency);


        // putAll runs after the base keys, so an extras entry named, for example, "q" or
        // "currentPage" overwrites the value set above. A null extras map makes TreeMap.putAll
        // throw a NullPointerException.
        params.putAll(extras);

        // isPickItem is written after the extras, so a positive picking value overrides an extras
        // entry for that key. If picking is 0 or less, an isPickItem coming from extras survives.
        if (picking > 0)
            params.put("isPickItem", String.valueOf(picking));

        return execute();
    }
}
