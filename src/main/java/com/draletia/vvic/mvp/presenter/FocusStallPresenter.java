/*
 * Requests a page of focus stalls. requestFocusStalls builds a fresh string map from the paging,
 * search, time and status arguments and calls execute(). createSourceObservable sends that map to
 * apiService.getFocusStalls, with results typed as FocusStallEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FocusStallEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class FocusStallPresenter extends AppModelPresenter<FocusStallEntity> {

    private Map<String, String> params;

    public FocusStallPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<FocusStallEntity> getModelClass() {
        return FocusStallEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getFocusStalls(params);
    }

    public AsyncSubscription requestFocusStalls(int currentPage, int pageSize, String sort, String q, long time, String shopStatus) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(q)) {
            params.put("q", q);
        }
        // A time of 0 means no time filter and leaves the key out; any other value, such as 5, is
        // sent as "5".
        if (time != 0) {
            params.put("time", String.valueOf(time));
        }
        // sort is sent under day_num. Unlike q and time, both it and shopStatus are put even when
        // null or empty, which TreeMap allows as values.
        params.put("day_num", sort);
        params.put("shopStatus", shopStatus);
        return execute();
    }
}
