/*
 * Queries a paged list of shop customers, optionally limited to a time range and a search term.
 * queryList builds a fresh sorted map from the page values, the range and the optional term,
 * stores it in params and calls execute(). createSourceObservable hands params to
 * apiService.getShopCustomerManage, with ShopCustomerManageEntity as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCustomerManageEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ShopCustomerManagePresenter extends AppModelPresenter<ShopCustomerManageEntity> {
    private Map<String, String> params;

    public ShopCustomerManagePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopCustomerManageEntity> getModelClass() {
        return ShopCustomerManageEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getShopCustomerManage(params);
    }

    public AsyncSubscription queryList(int currentPage, int pageSize, String startTime, String endTime, String q) {
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));

        // The range is sent only when both ends are non-empty. If either end is missing, for
        // example a start with an empty end, both keys are still sent, but as empty strings.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        } else {
            params.put("startTime", "");
            params.put("endTime", "");
        }

        // Unlike the range keys, an empty q leaves its key out entirely.
        if (!TextUtils.isEmpty(q)) {
            params.put("q", q);
        }

        return execute();
    }
}
