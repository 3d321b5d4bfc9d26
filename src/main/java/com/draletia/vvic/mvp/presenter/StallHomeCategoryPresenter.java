/*
 * Loads a stall's home categories and types the reply as StallHomeCategory.
 * requestStallHomeCategory replaces the params map with the shop id and status, then calls
 * execute(). createSourceObservable reads that map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallHomeCategory;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 档口分类
 */
public class StallHomeCategoryPresenter extends AppModelPresenter<StallHomeCategory> {
    private Map<String, String> params;

    public StallHomeCategoryPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<StallHomeCategory> getModelClass() {
        return StallHomeCategory.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStallHomeCategory(params);
    }

    public void requestStallHomeCategory(long shopId, int status) {
        params = new TreeMap<>();
        // Both numbers are sent as text, e.g. shopId 10086L becomes "10086" with no L suffix, and
        // status 1 becomes "1".
        params.put("shop_id", String.valueOf(shopId));
        params.put("status", String.valueOf(status));
        execute();
    }
}
