/*
 * Loads a stall's product list, either plain or with price, video, merge, stock-state and language
 * filters. loadStallHomeList and loadStallHomeFiltered each rebuild the shared params map and call
 * execute(), and loadStallHomeBasic delegates to loadStallHomeFiltered with no state filter and no
 * language. createSourceObservable passes whichever map was built last to ApiService, and
 * responses map to StallHomeListEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallHomeListEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class StallHomeListPresenter extends AppModelPresenter<StallHomeListEntity> {

    /**
     * Shared by all three loaders; whichever ran last decides what the next request sends.
     */
    private Map<String, String> params;

    public StallHomeListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StallHomeListEntity> getModelClass() {
        return StallHomeListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStallHomeList(params);
    }

    public AsyncSubscription loadStallHomeList(long id, String q, String orderby, String sort, String tcid, int currentPage, int pageSize) {
        params = new TreeMap<>();
        // The stall id and paging are always sent; the text filters are added only when non-null
        // and non-empty.
        params.put("id", String.valueOf(id));
        if (!TextUtils.isEmpty(q))
            params.put("q", q);
        if (!TextUtils.isEmpty(orderby))
            params.put("orderby", orderby);
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);
        if (!TextUtils.isEmpty(tcid))
            params.put("tcid", tcid);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        return execute();
    }

    public AsyncSubscription loadStallHomeBasic(long id, String q, String orderby, String sort, String tcid, int currentPage, int pageSize,
                                  String minPrice, String maxPrice, int merge, boolean hasVideo) {
        // A productState of 0 adds no state key and a null lang adds no lang key, so this matches
        // loadStallHomeFiltered without those two filters.
        return loadStallHomeFiltered(id, q, orderby, sort, tcid, currentPage, pageSize, minPrice, maxPrice, merge, hasVideo, 0, null);
    }

    /**
     * 加载摊主主页商品列表（带筛选条件）
     * @param q 搜索关键字
     * @param currentPage 当前页
     * @param pageSize 每页大小
     * @param minPrice 最低价格
     * @param maxPrice 最高价格
     * @param hasVideo 是否有视频
     * @param productState 商品状态筛选 1:goodsInStock 2:pickStatus 3:saleOff
     * @param lang 语言
     */
    public AsyncSubscription loadStallHomeFiltered(long id, String q, String orderby, String sort, String tcid, int currentPage, int pageSize,
                                     String minPrice, String maxPrice, int merge, boolean hasVideo,
                                     int productState, String lang) {
        params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        if (!TextUtils.isEmpty(q))
            params.put("q", q);
        if (!TextUtils.isEmpty(orderby))
            params.put("orderby", orderby);
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);
        if (!TextUtils.isEmpty(tcid))
            params.put("tcid", tcid);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));

        // Prices pass through as the caller's strings, with no numeric parsing or range check.
        if (!TextUtils.isEmpty(minPrice))
            params.put("minPrice", minPrice);
        if (!TextUtils.isEmpty(maxPrice))
            params.put("maxPrice", maxPrice);
        // hasVideo is only ever sent as "1"; false leaves the key out rather than sending "0",
        // unlike merge, which is always sent.
        if (hasVideo)
            params.put("hasVideo", "1");
        params.put("merge", String.valueOf(merge));

        // 商品状态筛选
        if (productState >= 0) {
            // Only 1, 2 and 3 add a key, each with value "1": e.g. 2 adds pickStatus=1, while 0,
            // negatives and values above 3 add nothing.
            if (productState == 1) {
                params.put("goodsInStock", "1");
            } else if (productState == 2) {
                params.put("pickStatus", "1");
            } else if (productState == 3) {
                params.put("saleOff", "1");
            }
        }

        if (!TextUtils.isEmpty(lang)) {
            params.put("lang", lang);
        }

        return execute();
    }
}
