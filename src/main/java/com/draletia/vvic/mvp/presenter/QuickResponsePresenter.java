/*
 * Loads one page of quick-response products, parsed as SpecialOfferEntity. loadQuickResponse
 * builds the query map and then runs the inherited execute(), and createSourceObservable passes
 * that same map to the request.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SpecialOfferEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 小单快反商品列表，分页与特惠商品相同，每页 20 条
 */
public class QuickResponsePresenter extends AppModelPresenter<SpecialOfferEntity> {

    private Map<String, String> params;

    public QuickResponsePresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<SpecialOfferEntity> getModelClass() {
        return SpecialOfferEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getQuickResponse(params);
    }

    /**
     * @param currentPage 当前页
     * @param traceId     为空时不上传
     */
    public AsyncSubscription loadQuickResponse(int currentPage, String traceId) {
        // A fresh TreeMap on each call keeps a traceId from an earlier page out of this request
        // and orders the keys alphabetically. For example, loadQuickResponse(2, null) sends only
        // currentPage=2 and pageSize=20.
        params = new TreeMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        return execute();
    }
}
