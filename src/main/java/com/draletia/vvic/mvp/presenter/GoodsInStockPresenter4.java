/*
 * Loads one page of goods as a GoodsInStockEntity, with query parameters built from paging, sort,
 * filter ids, flags and two condition maps the caller supplies. loadGoodsInStock forwards to
 * buildGoodsInStockQuery with an empty navigation code. buildGoodsInStockQuery fills a new
 * TreeMap, stores it in params and calls the inherited execute(), whose source is
 * ApiService.getGoodsInStock with that map. Each call replaces params.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GoodsInStockEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * @description: 获取商品列表 第四版
 */
public class GoodsInStockPresenter4 extends AppModelPresenter<GoodsInStockEntity> {
    private Map<String, String> params;

    public GoodsInStockPresenter4(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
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
     * This behaves like buildGoodsInStockQuery with navigationCode set to "". TextUtils.isEmpty
     * treats that as empty, so no "navigationCode" key is sent.
     */
    public AsyncSubscription loadGoodsInStock(int pageNumber, int pageSize,
                                String sort,
                                int bigId,
                                String pId,
                                String lId,
                                String keywords,
                                String from_code,
                                int type,
                                boolean merge,
                                Map<String, String> condition,
                                Map<String, String> taoBaoCondition,
                                int isInvoice,
                                int isSpFront) {
        return buildGoodsInStockQuery(pageNumber, pageSize, sort, bigId, pId, lId, keywords, from_code, type, merge, condition, taoBaoCondition, "", isInvoice, isSpFront);
    }

    public AsyncSubscription buildGoodsInStockQuery(int pageNumber,
                                      int pageSize,
                                      String sort,
                                      int bigId,
                                      String pId,
                                      String lId,
                                      String keywords,
                                      String from_code,
                                      int type,
                                      boolean merge,
                                      Map<String, String> condition,
                                      Map<String, String> taoBaoCondition,
                                      String navigationCode,
                                      int isInvoice,
                                      int isSpFront) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);
        // Zero means no value here: bigId 0 or type 0 leaves its key out, but negative values are
        // still sent.
        if (bigId != 0)
            params.put("pidStr", String.valueOf(bigId));
        // These arguments go out under keys that differ from their names: pId as "bidStr", lId as
        // "tagIdStr", keywords as "vcIdStr" and from_code as "traceId".
        if (!TextUtils.isEmpty(pId))
            params.put("bidStr", pId);
        if (!TextUtils.isEmpty(lId))
            params.put("tagIdStr", lId);
        if (!TextUtils.isEmpty(keywords))
            params.put("vcIdStr", keywords);
        if (!TextUtils.isEmpty(from_code))
            params.put("traceId", from_code);
        if (type != 0)
            params.put("strength", String.valueOf(type));
        // Only positive flags are sent; 0 or a negative value leaves the key out.
        if (isInvoice > 0)
            params.put("isInvoice", String.valueOf(isInvoice));
        if (isSpFront > 0)
            params.put("isSpFront", String.valueOf(isSpFront));
        // "merge" and "tab" are always present, with merge sent as "1" or "0".
        params.put("merge", merge ? "1" : "0");
        params.put("tab", "1");
        // The condition maps are merged after the fixed keys, so an entry such as "sort" or "tab"
        // in them overrides the value set above. When both maps hold the same key, taoBaoCondition
        // wins. If either map is null, putAll throws NullPointerException.
        params.putAll(condition);
        params.putAll(taoBaoCondition);
        // This step comes last, so a non-empty navigationCode overrides any "navigationCode" that
        // came in through the condition maps.
        if (!TextUtils.isEmpty(navigationCode)) {
            params.put("navigationCode", navigationCode);
        }
        return execute();
    }
}
