package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GoldShopEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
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
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.getGoldShops(params);
    }

    /**
     * Page and size become decimal strings, e.g. 1 and 20 give "1" and "20". No bounds are checked
     * here, and the result of execute() is returned.
     */
    public b_2 requestGoldShops(int page, int pageSize) {
        params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return execute();
    }
}
