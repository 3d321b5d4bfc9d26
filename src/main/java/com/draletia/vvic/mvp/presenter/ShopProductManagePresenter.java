/*
 * Requests a page of a shop's products over a date range and reads the reply as a
 * ShopProductManageEntity through the AppModelPresenter base. loadShopProducts fills the params
 * field and calls execute, and createSourceObservable passes that field to
 * ApiService.getShopProductManage.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopProductManageEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ShopProductManagePresenter extends AppModelPresenter<ShopProductManageEntity> {
    private Map<String, String> params;

    public ShopProductManagePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopProductManageEntity> getModelClass() {
        return ShopProductManageEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopProductManage(params);
    }

    /**
     * dateString must hold at least two entries, the start at index 0 and the end at index 1; a
     * shorter array throws ArrayIndexOutOfBoundsException before any request is made.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadShopProducts(String[] dateString, int currentPage, int pageSize, String query) {
        params = new TreeMap<>();
        params.put("startTime", dateString[0]);
        params.put("endTime", dateString[1]);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // q is sent only when query is neither null nor empty, so a blank query leaves the key
        // out.
        if (!TextUtils.isEmpty(query)) {
            params.put("q", query);
        }
        return execute();
    }
}
