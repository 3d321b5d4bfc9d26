/*
 * Loads one page of market commodities: requestMarketCommodities builds a JSON body with paging
 * and an optional algorithm id, stores it in params, and returns the AsyncSubscription from
 * execute(). createSourceObservable passes the stored body to ApiService.marketCommodities, typed
 * as MarketCommodityEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MarketCommodityEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketCommodityPresenter extends AppModelPresenter<MarketCommodityEntity> {
    /**
     * Body for the latest request, read by createSourceObservable.
     */
    private RequestBody params;

    public MarketCommodityPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<MarketCommodityEntity> getModelClass() {
        return MarketCommodityEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.marketCommodities(params);
    }

    public AsyncSubscription requestMarketCommodities(int currentPage, int pageSize, String algoId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Paging values are sent as JSON strings, so page 2 of 20 gives
            // "currentPage":"2","pageSize":"20" rather than numbers.
            jsonObject.put("currentPage", String.valueOf(currentPage));
            jsonObject.put("pageSize", String.valueOf(pageSize));
            // TextUtils.isEmpty is true for both null and "", so either one leaves algoId out of
            // the body.
            if (!TextUtils.isEmpty(algoId)) {
                jsonObject.put("algoId", algoId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set before execute() so the returned subscription belongs to a request carrying this
        // page's body.
        params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
