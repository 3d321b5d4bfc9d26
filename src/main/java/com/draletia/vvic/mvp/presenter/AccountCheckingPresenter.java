/*
 * Builds the query map for one page of SAAS account-checking records and passes it to the shared
 * AppModelPresenter request flow, which parses the reply as SAASAccountCheckingEntity.
 * loadAccountChecking is the only place the map is filled. createSourceObservable reads it back,
 * so loadAccountChecking has to run for each request.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASAccountCheckingEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * SAAS 对账单 Presenter。
 * <p>
 * 参数: shopId, currentPage, pageSize, keywords；响应 SAASAccountCheckingEntity。
 */
public class AccountCheckingPresenter extends AppModelPresenter<SAASAccountCheckingEntity> {

    /**
     * Replaced on every loadAccountChecking call, so no key from an earlier search survives. It is
     * null until the first call.
     */
    private Map<String, String> params;

    public AccountCheckingPresenter(BaseActivity baseActivity,
                                    ResultCallback resultCallback,
                                    LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SAASAccountCheckingEntity> getModelClass() {
        return SAASAccountCheckingEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getAccountChecking(params);
    }

    /**
     * 加载对账单列表。
     *
     * @param shopId    店铺ID
     * @param page      页码
     * @param pageSize  每页条数
     * @param keywords  搜索关键词（可空）
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadAccountChecking(String shopId, int page, int pageSize, String keywords) {
        params = new TreeMap<>();
        params.put("shopId", shopId);
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // TextUtils.isEmpty is true for both null and "", so a blank search drops the keywords key
        // rather than sending an empty value.
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        return super.execute();
    }
}
