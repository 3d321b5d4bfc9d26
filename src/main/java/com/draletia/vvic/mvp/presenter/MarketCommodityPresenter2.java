/*
 * Posts a JSON filter and page request for market commodities and reads the reply as a
 * MarketCommodityEntity through the AppModelPresenter base. loadMarketCommodities builds the JSON
 * object, stores it in the body field and calls execute. createSourceObservable hands that body to
 * ApiService.getMarketCommodity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MarketCommodityEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketCommodityPresenter2 extends AppModelPresenter<MarketCommodityEntity> {
    private RequestBody body;

    public MarketCommodityPresenter2(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<MarketCommodityEntity> getModelClass() {
        return MarketCommodityEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMarketCommodity(body);
    }

    /**
     * Every value goes into the JSON as a string, numbers included, e.g. page 2 is sent as "2" and
     * pageSize 20 as "20".
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadMarketCommodities(String tagString, String sort, int page, int pageSize,
                                               String minPrice, String maxPrice, String marketId, int pid, int tagid, String vcid, String dealOrderType) {
        JSONObject object = new JSONObject();
        try {
            object.put("currentPage", String.valueOf(page));
            object.put("pageSize", String.valueOf(pageSize));
            // tagString is sent under the key marketNavId; every string argument passes through
            // nullToEmpty before it is put.
            object.put("marketNavId", EmptyCheckUtils.nullToEmpty(tagString));
            object.put("sort", EmptyCheckUtils.nullToEmpty(sort));
            object.put("minPrice", EmptyCheckUtils.nullToEmpty(minPrice));
            object.put("maxPrice", EmptyCheckUtils.nullToEmpty(maxPrice));
            object.put("marketId", EmptyCheckUtils.nullToEmpty(marketId));
            // pid and tagid are left out of the body when they are 0, so 0 counts as absent; any
            // other value, e.g. 7, is sent as "7".
            if (pid != 0){
                object.put("pid", String.valueOf(pid));
            }
            if (tagid != 0){
                object.put("tagid", String.valueOf(tagid));
            }
            object.put("vcid", EmptyCheckUtils.nullToEmpty(vcid));
            object.put("dealOrderType", EmptyCheckUtils.nullToEmpty(dealOrderType));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces the body from any earlier call before execute is invoked.
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
