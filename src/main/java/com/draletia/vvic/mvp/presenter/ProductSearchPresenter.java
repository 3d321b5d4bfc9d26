/*
 * Runs a product search with paging and many optional filters. loadProductSearch rebuilds the
 * params map on every call and adds each filter only when its value differs from the value the
 * code skips for it, then calls execute() and returns its AsyncSubscription.
 * createSourceObservable passes the map to ApiService, and responses map to ProductSearchResult.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductSearchResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ProductSearchPresenter extends AppModelPresenter<ProductSearchResult> {

    private Map<String, String> params;

    public ProductSearchPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ProductSearchResult> getModelClass() {
        return ProductSearchResult.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.searchProducts(params);
    }

    public AsyncSubscription loadProductSearch(int currentPage, int pageSize, String q, int src, String orderBy,
                                 String sort, int pid, int tagid, int isTx, int isSp, int cloudUpdate,
                                 int spam, boolean hasVideo, int isTheft, String bid, String vcid,
                                 String price_start, String price_end, int popularFlag) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(q)) {
            params.put("q", q);
        }
        // pid and tagid are skipped only when exactly 0, so negative ids are still sent.
        if (pid != 0) {
            params.put("pid", String.valueOf(pid));
        }
        if (tagid != 0) {
            params.put("tagid", String.valueOf(tagid));
        }
        // The key is added only when vcid is non-null and non-empty; the same rule holds for bid
        // below.
        if (vcid != null && !TextUtils.isEmpty(vcid)) {
            params.put("vcid", vcid);
        }
        if (bid != null && !TextUtils.isEmpty(bid)) {
            params.put("bid", bid);
        }
        // isTx, isSp and cloudUpdate use -1 as their skip value, so 0 is sent as a real filter:
        // isTx 0 sends isTx=0, while -1 leaves it out.
        if (isTx != -1) {
            params.put("isTx", String.valueOf(isTx));
        }
        if (isSp != -1) {
            params.put("isSp", String.valueOf(isSp));
        }
        if (!TextUtils.isEmpty(orderBy)) {
            // The orderBy argument goes out under the lowercase key "orderby".
            params.put("orderby", orderBy);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(price_start)) {
            params.put("price_start", price_start);
        }
        if (!TextUtils.isEmpty(price_end)) {
            params.put("price_end", price_end);
        }
        if (cloudUpdate != -1) {
            params.put("cloudUpdate", String.valueOf(cloudUpdate));
        }
        // spam and hasVideo are always sent, and hasVideo becomes "1" or "0".
        params.put("spam", String.valueOf(spam));
        params.put("hasVideo", String.valueOf(hasVideo ? 1 : 0));
        // Unlike the other flags, isTheft is sent only when it equals 0, so any other value, e.g.
        // 1, leaves the key out.
        if (isTheft == 0)
            params.put("isTheft", String.valueOf(isTheft));
        if (src != 0)
            params.put("src", String.valueOf(src));

        // 推广款筛选入参
        if (popularFlag > 0) {
            // Sent under the key "popularize_flag", and only when popularFlag is positive.
            params.put("popularize_flag", popularFlag + "");
        }

        return execute();
    }
}
