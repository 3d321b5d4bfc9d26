/*
 * Process-wide holder that fetches the per-user common config and keeps the latest successful
 * result. Both request methods build a fresh CommonConfigPresenter with no activity or loading
 * listener. On success the model replaces the cached config and goes to the optional callback.
 * getConfig returns null until a first request succeeds, and a failed request leaves any earlier
 * value in place.
 */
package com.lorlavik.module.user.manager;

import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.CommonConfigForUserEntity;
import com.lorlavik.module.user.mvp.presenter.CommonConfigPresenter;

public class UserConfigManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static UserConfigManager instance;
    private CommonConfigForUserEntity config;

    public static UserConfigManager getInstance() {
        if (null == instance) {
            synchronized (UserConfigManager.class) {
                if (null == instance) {
                    instance = new UserConfigManager();
                }
            }
        }
        return instance;
    }

    public CommonConfigForUserEntity getConfig() {
        return config;
    }

    public void requestConfig(boolean needAuthBindShopAuth, boolean needCouponInfo) {
        requestConfigWithCallback(needAuthBindShopAuth, needCouponInfo, null);
    }

    public void requestConfigWithCallback(boolean needAuthBindShopAuth, boolean needCouponInfo, ConfigCallback callback) {
        loadConfig(callback, needAuthBindShopAuth, needCouponInfo);
    }

    private void loadConfig(ConfigCallback callback, boolean needAuthBindShopAuth, boolean needCouponInfo) {
        CommonConfigPresenter commonConfigPresenter = new CommonConfigPresenter(null, new ResultCallback<CommonConfigForUserEntity>() {
            @Override
            public void onSuccess(CommonConfigForUserEntity model) {
                config = model;
                if (null != callback) {
                    callback.onLoaded(model);
                }
            }

            // On error nothing happens: the cache keeps its old value and the callback is never
            // invoked.
            @Override
            public void onError(ApiError2 error) {
            }
        }, null);
        commonConfigPresenter.fetchConfig(needAuthBindShopAuth, needCouponInfo);
    }

    public interface ConfigCallback {
        void onLoaded(CommonConfigForUserEntity config);
    }
}
