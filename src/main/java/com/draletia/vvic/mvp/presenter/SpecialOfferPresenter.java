/*
 * Loads a paged list of special-offer products. loadSpecialOffers writes the page and a fixed page
 * size into a fresh params map, adds each optional filter only when it is non-empty, calls
 * execute() and returns its AsyncSubscription. createSourceObservable sends the map through
 * ApiService.getSpecialOffers.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SpecialOfferEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class SpecialOfferPresenter extends AppModelPresenter<SpecialOfferEntity> {

    private Map<String, String> params;

    public SpecialOfferPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<SpecialOfferEntity> getModelClass() {
        return SpecialOfferEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSpecialOffers(params);
    }

    /**
     * 特惠商品列表，每页 20 条
     *
     * @param currentPage 当前页
     * @param tagId       打标tag
     * @param vcidStr     档口 id
     * @param traceId     为空时不上传
     * @param sort        排序方式
     */
    public AsyncSubscription loadSpecialOffers(int currentPage, String tagId, String vcidStr, String traceId, String sort) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        // The page size is fixed at 20 for every call and the caller cannot choose it.
        params.put("pageSize", String.valueOf(20));
        // The keys differ in case from the parameter names: vcidStr goes out as "vcidstr" and
        // tagId as "tagid".
        if (!TextUtils.isEmpty(vcidStr)) {
            params.put("vcidstr", vcidStr);
        }
        if (!TextUtils.isEmpty(tagId)) {
            params.put("tagid", tagId);
        }
        // TextUtils.isEmpty skips both null and "". For example, (2, "", "88", null, "price")
        // sends currentPage=2, pageSize=20, sort=price and vcidstr=88.
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        return execute();
    }

}
