/*
 * Queries the find-market listing with paging, a tab and a set of optional filters. loadFindMarket
 * rebuilds the params map from its arguments, always sending page, page size and tab id, and
 * adding each numeric filter only when it is positive, then calls execute().
 * createSourceObservable passes the map to ApiService, and responses map to FindMarketEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FindMarketEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class FindMarketPresenter2 extends AppModelPresenter<FindMarketEntity> {

    /**
     * Kept sorted by key because it is a TreeMap, and rebuilt on every load so filters from a
     * previous call do not leak into the next.
     */
    private Map<String, String> params;

    public FindMarketPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<FindMarketEntity> getModelClass() {
        return FindMarketEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFindMarket(params);
    }

    public AsyncSubscription loadFindMarket(int currentPage, int pageSize, String tabId, int industrialClusterId, int bId, int floor, String subarea,
                              int secondBid, int adCateId, int excellentCredit, int goodCredit,
                              int shipRateNinety, int returnRateNinety, int strength, int panggeFlag,
                              int shipRateSeventyFive, int returnRateSeventyFive, int returnPercentThirty, int returnPercentFifty, int isInvoice) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // tabId is put even when null, since TreeMap accepts null values; it is the only string
        // sent without a check.
        params.put("tabId", tabId);

        // For every int filter below, zero or a negative value means the key is left out: e.g.
        // floor 0 omits "floor", while floor 3 sends "3".
        if (floor > 0)
            params.put("floor", String.valueOf(floor));

        if (industrialClusterId > 0)
            params.put("industrialClusterId", String.valueOf(industrialClusterId));
        // TextUtils.isEmpty covers both null and "", so subarea is sent only when it has
        // characters.
        if (!TextUtils.isEmpty(subarea))
            params.put("subarea", subarea);

        if (bId > 0) {
            params.put("bid", String.valueOf(bId));
        }

        // secondBid shares the "bid" key with bId; when both are positive, e.g. bId 5 and
        // secondBid 12, put overwrites the first value and the request carries bid=12.
        if (secondBid > 0)
            params.put("bid", String.valueOf(secondBid));

        if (adCateId > 0)
            params.put("adCateId", String.valueOf(adCateId));

        if (excellentCredit > 0)
            params.put("excellentCredit", String.valueOf(excellentCredit));

        if (goodCredit > 0)
            params.put("goodCredit", String.valueOf(goodCredit));

        if (shipRateNinety > 0)
            params.put("shipRateNinety", String.valueOf(shipRateNinety));

        if (returnRateNinety > 0)
            params.put("returnRateNinety", String.valueOf(returnRateNinety));

        if (strength > 0)
            params.put("strength", String.valueOf(strength));

        if (panggeFlag > 0)
            params.put("panggeFlag", String.valueOf(panggeFlag));

        if (shipRateSeventyFive > 0)
            params.put("shipRateSeventyFive", String.valueOf(shipRateSeventyFive));

        if (returnRateSeventyFive > 0)
            params.put("returnRateSeventyFive", String.valueOf(returnRateSeventyFive));

        if (returnPercentThirty > 0)
            params.put("returnPercentThirty", String.valueOf(returnPercentThirty));

        if (returnPercentFifty > 0)
            params.put("returnPercentFifty", String.valueOf(returnPercentFifty));

        if (isInvoice > 0)
            params.put("isInvoice", String.valueOf(isInvoice));

        return execute();
    }
}
