/*
 * Reports one item-browse event as five string parameters passed to ApiService. reportItemBrowse
 * fills a fresh parameter map, which createSourceObservable reads, and then calls execute(); the
 * model type is String.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ItemBrowsePresenter  extends AppModelPresenter<String> {

    public ItemBrowsePresenter(BaseActivity baseActivity, ResultCallback resultCallback,
                               LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    /**
     * Rebuilt on every reportItemBrowse call, so values from an earlier report are never carried
     * over.
     */
    private Map<String, String> params;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.reportItemBrowse(params);
    }

    public void reportItemBrowse(String itemId, String cityMarketId, String vcid,
                                 long standingTime, long browsingTime){
        // TreeMap keeps keys in alphabetical order: browsing_time, city_market_id, item_id,
        // standing_time, vcid. It accepts null values here, since only keys may not be null.
        params = new TreeMap<>();
        params.put("item_id", itemId);
        params.put("city_market_id", cityMarketId);
        params.put("vcid", vcid);
        // The two durations are sent as decimal text; for example, 1500 becomes "1500".
        params.put("standing_time", String.valueOf(standingTime));
        params.put("browsing_time", String.valueOf(browsingTime));
        execute();
    }
}
