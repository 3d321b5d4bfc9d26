/*
 * Fetches shop main data, either unfiltered or for a date range, through a string parameter map
 * that createSourceObservable passes to the endpoint. Both request methods replace the map and
 * then return the AsyncSubscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopMainDataEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class ShopMainDataPresenter extends AppModelPresenter<ShopMainDataEntity> {

    /**
     * Rebuilt by each request method; it is never shared between two requests.
     */
    private Map<String, String> params;

    public ShopMainDataPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<ShopMainDataEntity> getModelClass() {
        return ShopMainDataEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopMainData(params);
    }

    public AsyncSubscription requestShopMainData() {
        // A new empty map rather than the previous one, so a plain request after a dated one
        // carries no stale dates.
        params = new TreeMap<>();
        return execute();
    }

    public AsyncSubscription requestShopMainDataByDate(String startDate, String endDate, int dateRangeFilter) {
        params = new TreeMap<>();
        // The dates are put exactly as given; TreeMap accepts null values, so a null date stays in
        // the map as null.
        params.put("beginDate", startDate);
        params.put("endDate", endDate);
        // dateRangeFilter is sent as text, so 3 becomes "3".
        params.put("dateType", String.valueOf(dateRangeFilter));
        return execute();
    }
}
