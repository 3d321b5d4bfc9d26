/*
 * Loads one page of gold shops from ApiService.getGoldShops, parsed as GoldShopEntity.
 * requestGoldShops writes the paging values into a new params map, calls execute() and returns the
 * AsyncSubscription that execute() gives back.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GoldShopEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class GoldShopPresenter extends AppModelPresenter<GoldShopEntity> {

    private Map<String, String> params;

    public GoldShopPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<GoldShopEntity> getModelClass() {
        return GoldShopEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getGoldShops(params);
    }

    public AsyncSubscription requestGoldShops(int page, int pageSize) {
        params = new TreeMap<>();
        // Both paging ints are sent as decimal strings, with no range check here. For example,
        // page 3 with pageSize 20 gives {page=3, pageSize=20}.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return execute();
    }
}
