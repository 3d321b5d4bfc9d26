/*
 * Turns home goods list filters into a query map and requests the page through
 * ApiService.getGoodsInStock, typing the reply as GoodsInStockEntity. loadGoodsInStock rebuilds
 * the params field on every call, fills it from its arguments and two caller maps, then starts
 * execute() and returns its AsyncSubscription; createSourceObservable reads that same field.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GoodsInStockEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * Description: 重构-首页商品列表Presenter
 */

public class GoodsInStockPresenter3 extends AppModelPresenter<GoodsInStockEntity> {
    /**
     * Query map for the latest load; TreeMap keeps keys sorted and rejects null keys.
     */
    private Map<String, String> params;

    public GoodsInStockPresenter3(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<GoodsInStockEntity> getModelClass() {
        return GoodsInStockEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getGoodsInStock(params);
    }

    /**
     * 加载商品列表
     *
     * @param currentPage 当前页
     * @param pageSize    每页数量
     */
    public AsyncSubscription loadGoodsInStock(int currentPage, int pageSize,
                                String order, int id, String flag,
                                String filter, String closeSort, String token,
                                int tag, boolean batch, boolean page,
                                Map<String, String> parentParams, Map<String, String> params, int isInvoice, int isSpFront,int cbsState) {
        // Here this.params is the field; the method parameter that is also called params is only
        // merged in at the end.
        this.params = new TreeMap<>();
        this.params.put("currentPage", String.valueOf(currentPage));
        this.params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(order)) {
            this.params.put("sort", order);
        }
        // Numeric filters use 0 as not set, so an id of 0 or a tag of 0 sends no pidStr or
        // strength key.
        if (id != 0) {
            this.params.put("pidStr", String.valueOf(id));
        }
        if (!TextUtils.isEmpty(flag)) {
            this.params.put("bidStr", flag);
        }
        if (!TextUtils.isEmpty(filter)) {
            this.params.put("tagIdStr", filter);
        }
        if (!TextUtils.isEmpty(closeSort)) {
            this.params.put("vcIdStr", closeSort);
        }
        if (!TextUtils.isEmpty(token)) {
            this.params.put("traceId", token);
        }
        if (tag != 0) {
            this.params.put("strength", String.valueOf(tag));
        }
        //        只开发票勾选
        if (isInvoice > 0) {
            this.params.put("isInvoice", String.valueOf(isInvoice));
        }
        //        退换货无忧
        if (isSpFront > 0) {
            this.params.put("isSpFront", String.valueOf(isSpFront));
        }
        // Any positive cbsState sends sizeTable as the fixed string 1, not the passed number.
        if (cbsState > 0) {
            this.params.put("sizeTable", "1");
        }
        // merge and tab are always sent, as 1 or 0.
        this.params.put("merge", batch ? "1" : "0");
        this.params.put("tab", page ? "1" : "0");
        // Merged last, so caller maps override computed keys: if parentParams has sort=price and
        // order is new, sort=price is sent, and a sort in params beats both. Neither map may be
        // null, since TreeMap.putAll throws on null.
        this.params.putAll(parentParams);
        this.params.putAll(params);
        return execute();
    }
}
