/*
 * Loads one page of the followed old-shop list. loadAttentionOldShops fills queryParams and calls
 * execute(). createSourceObservable passes whatever map queryParams holds to
 * apiService.getAttentionOldShop, so the field is set before execute(). getModelClass names
 * AttentionOldShopEntity as the reply type.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AttentionOldShopEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * description：关注的老档口列表
 */
public class AttentionOldShopPresenter extends AppModelPresenter<AttentionOldShopEntity> {
    private Map<String, String> queryParams;

    public AttentionOldShopPresenter(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<AttentionOldShopEntity> getModelClass() {
        return AttentionOldShopEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getAttentionOldShop(queryParams);
    }

    public void loadAttentionOldShops(int currentPage) {
        // A new map is assigned on each call rather than clearing the old one, so a map already
        // passed to apiService by an earlier call is left unchanged.
        queryParams = new TreeMap<>();
        // Page size is fixed at 20 and only the page number varies; for example, page 3 gives
        // currentPage=3 and pageSize=20.
        queryParams.put("pageSize", String.valueOf(20));
        queryParams.put("currentPage", String.valueOf(currentPage));
        execute();
    }
}
