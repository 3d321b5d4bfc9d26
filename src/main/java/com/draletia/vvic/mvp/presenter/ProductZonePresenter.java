/*
 * Loads pages of a product zone list. loadProductZoneList fills a new params map and calls
 * execute(), and createSourceObservable passes that map to ApiService, with the reply read as
 * ProductZoneListEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductZoneListEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ProductZonePresenter extends AppModelPresenter<ProductZoneListEntity> {
    public ProductZonePresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }
    private Map<String,String > params;
    @Override
    protected Class<ProductZoneListEntity> getModelClass() {
        return ProductZoneListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getProductZoneList(params);
    }

    public AsyncSubscription loadProductZoneList(String style, String traceId, String city, int currentPage) {
        params= new TreeMap<>();
        // The style argument is sent under the key configId and is always present, even when it is
        // null.
        params.put("configId", style);
        // traceId and city are optional and are left out when null or empty.
        if(!TextUtils.isEmpty(traceId)){
            params.put("traceId",traceId);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        params.put("currentPage", String.valueOf(currentPage));
        // The page size is fixed at 20, so callers can choose only the page number.
        params.put("pageSize", String.valueOf(20));
        return execute();
    }
}
