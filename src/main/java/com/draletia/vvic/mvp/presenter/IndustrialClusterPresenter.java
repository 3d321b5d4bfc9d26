/*
 * Loads one page of goods for an industrial cluster and types the reply as NationalInfoEntity.
 * requestIndustrialCluster rebuilds the params map with a fixed page size. It returns execute()'s
 * AsyncSubscription, and createSourceObservable sends the map.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NationalInfoEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

//产业带商品列表
public class IndustrialClusterPresenter extends AppModelPresenter<NationalInfoEntity> {
    private Map<String, String> params;

    public IndustrialClusterPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<NationalInfoEntity> getModelClass() {
        return NationalInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getIndustrialClusterList(params);
    }

    public AsyncSubscription requestIndustrialCluster(String industrialClusterId, String currentPage, String traceId, String industrialClusterName) {

        params = new TreeMap<>();
        params.put("industrialClusterId", industrialClusterId);
        // Page size is fixed at 20 whatever the caller wants; currentPage already arrives as text,
        // e.g. "3".
        params.put("pageSize", String.valueOf(20));
        params.put("currentPage",currentPage);
        // traceId is omitted when null or empty, while industrialClusterName below is put even
        // when null.
        if (!TextUtils.isEmpty(traceId)){
            params.put("traceId",traceId);
        }
        params.put("industrialClusterName",industrialClusterName);
        return execute();
    }
}
