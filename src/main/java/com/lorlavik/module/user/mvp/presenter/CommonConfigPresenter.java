/*
 * Fetches the per-user common config into CommonConfigForUserEntity for callers such as
 * UserConfigManager. fetchConfig stores two boolean flags as form fields and returns the
 * subscription from execute, so the caller can keep a handle on the request.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.CommonConfigForUserEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class CommonConfigPresenter extends BasePresenter<CommonConfigForUserEntity> {
    private Map<String, String> params;

    public CommonConfigPresenter(BaseActivity activity, ResultCallback<CommonConfigForUserEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<CommonConfigForUserEntity> getModelClass() {
        return CommonConfigForUserEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getCommonConfig(params);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription fetchConfig(boolean needAuthBindShopAuth, boolean needCouponInfo) {
        // A new TreeMap on each call keeps fields from an earlier fetch out of this one.
        params = new TreeMap<>();
        // Booleans go out as the strings "true" or "false", so needAuthBindShopAuth=true sends
        // authBindShop=true.
        params.put("authBindShop", String.valueOf(needAuthBindShopAuth));
        params.put("newUserCouponInfo", String.valueOf(needCouponInfo));
        return execute();
    }
}
