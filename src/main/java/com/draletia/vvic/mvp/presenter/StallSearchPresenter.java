/*
 * Searches stalls by keyword a page at a time and parses the reply into StallSearchResult.
 * requestStallSearch builds a fresh string parameter map, which createSourceObservable passes on,
 * and then calls execute() without returning its subscription.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallSearchResult;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class StallSearchPresenter extends AppModelPresenter<StallSearchResult> {

    private Map<String, String> params;

    public StallSearchPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<StallSearchResult> getModelClass() {
        return StallSearchResult.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.searchStalls(params);
    }

    public void requestStallSearch(int currentPage, int pageSize, int sortType, String keyword, String traceId) {
        // A new map per call, so a keyword or traceId from an earlier search is not carried over.
        params = new TreeMap<>();
        params.put("pageNum", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // sortType is sent as text under "src", so 1 becomes "1".
        params.put("src", String.valueOf(sortType));
        // keyword goes out as "q". It and traceId are put only when TextUtils.isEmpty is false, so
        // null or "" omits the key.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("q", keyword);
        }
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        execute();
    }
}
