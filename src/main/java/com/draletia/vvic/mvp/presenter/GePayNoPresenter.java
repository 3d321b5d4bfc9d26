/*
 * Looks up a pay number for an order by passing a query map to ApiService.getPayNoOfNew and
 * parsing the reply as GePayNoOfNewEntity. loadGePayNo rebuilds params on each call before
 * execute(), and createSourceObservable reads it.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GePayNoOfNewEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class GePayNoPresenter extends AppModelPresenter<GePayNoOfNewEntity> {

    private Map<String, String> params;

    public GePayNoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<GePayNoOfNewEntity> getModelClass() {
        return GePayNoOfNewEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPayNoOfNew(params);
    }

    public void loadGePayNo(String orderNo) {
        params = new TreeMap<>();
        // The order number is sent under orderId only when it is non-empty, so a null or empty
        // orderNo sends an empty map.
        if (!TextUtils.isEmpty(orderNo))
            params.put("orderId", orderNo);

        execute();
    }

}
