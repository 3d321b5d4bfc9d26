/*
 * Loads a paged list of strength and quality stalls, with a page size chosen by the caller.
 * loadStrengthQualityShops fills a fresh params map, calls execute() and returns its
 * AsyncSubscription. createSourceObservable sends the map through
 * ApiService.getStrengthQualityShops.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StrengthQualityShopEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class StrengthQualityShopPresenter extends AppModelPresenter<StrengthQualityShopEntity> {

    private Map<String, String> params;

    public StrengthQualityShopPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<StrengthQualityShopEntity> getModelClass() {
        return StrengthQualityShopEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStrengthQualityShops(params);
    }

    /**
     * 实力质量档口列表
     *
     * @param currentPage 当前页
     * @param pageSize    页大小
     * @param traceId     为空时不上传
     */
    public AsyncSubscription loadStrengthQualityShops(int currentPage, int pageSize, String traceId) {
        // A new map on each call means a traceId from an earlier page is not carried over when the
        // next call passes none.
        params = new TreeMap<>();
        // Both numbers are sent as decimal strings, so page 3 of size 20 gives currentPage=3 and
        // pageSize=20. traceId is added only when it is non-empty.
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        return execute();
    }
}
