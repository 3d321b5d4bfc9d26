/*
 * Queries a paged list of markets with optional filters. queryMarkets always sends the page number
 * and size and adds each filter only when it is set, then stores the map in params and calls
 * execute(). createSourceObservable hands params to apiService.findMarket, with FindMarketEntity
 * as the model type.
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

public class FindMarketPresenter extends AppModelPresenter<FindMarketEntity> {
    /**
     * Rebuilt from scratch on every queryMarkets call, so filters from an earlier query never
     * carry over; as a TreeMap it keeps its keys in alphabetical order.
     */
    private Map<String, String> params;

    public FindMarketPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<FindMarketEntity> getModelClass() {
        return FindMarketEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.findMarket(params);
    }

    /**
     * Only values greater than zero (or a non-empty subarea) are sent as filters.
     *
     * @param floor       楼层
     */
    public AsyncSubscription queryMarkets(int currentPage,
                                int pageSize,
                                int floor,
                                String subarea,
                                int bid,
                                int adCateId,
                                int excellentCredit,
                                int goodCredit,
                                int shipRatioNinety,
                                int returnRatioNinety,
                                int strength,
                                int panggeFlag,
                                int shipRateSeventyFive,
                                int returnRateSeventyFive, int industrialClusterId) {
        params = new TreeMap<>();
        // The paging values are sent unconditionally, even when they are zero or negative.
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // Zero or a negative value means no filter: floor 0 leaves the key out, while floor 3 is
        // sent as "3". Every int filter below follows the same rule.
        if (floor > 0) {
            params.put("floor", String.valueOf(floor));
        }
        // A null or empty subarea is left out instead of being sent as an empty value.
        if (!TextUtils.isEmpty(subarea)) {
            params.put("subarea", subarea);
        }
        if (bid > 0) {
            params.put("bid", String.valueOf(bid));
        }
        if (adCateId > 0) {
            params.put("adCateId", String.valueOf(adCateId));
        }
        if (excellentCredit > 0) {
            params.put("excellentCredit", String.valueOf(excellentCredit));
        }
        if (goodCredit > 0) {
            params.put("goodCredit", String.valueOf(goodCredit));
        }
        // The shipRatioNinety argument is sent under the key shipRateNinety, and returnRatioNinety
        // below is sent under returnRateNinety.
        if (shipRatioNinety > 0) {
            params.put("shipRateNinety", String.valueOf(shipRatioNinety));
        }
        if (returnRatioNinety > 0) {
            params.put("returnRateNinety", String.valueOf(returnRatioNinety));
        }
        if (strength > 0) {
            params.put("strength", String.valueOf(strength));
        }
        if (panggeFlag > 0) {
            params.put("panggeFlag", String.valueOf(panggeFlag));
        }
        if (shipRateSeventyFive > 0) {
            params.put("shipRateSeventyFive", String.valueOf(shipRateSeventyFive));
        }
        if (returnRateSeventyFive > 0) {
            params.put("returnRateSeventyFive", String.valueOf(returnRateSeventyFive));
        }
        if (industrialClusterId > 0) {
            params.put("industrialClusterId", String.valueOf(industrialClusterId));
        }
        // Returns the AsyncSubscription from execute() to the caller.
        return execute();
    }


}
