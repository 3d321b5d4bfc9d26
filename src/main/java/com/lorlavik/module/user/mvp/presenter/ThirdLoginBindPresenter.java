/*
 * Binds a third-party login identity to an account and parses the reply into
 * ThirdLoginBindVVICEntity. bindThirdLogin assembles the form map from the third-party profile and
 * account data, then calls execute. ThirdLoginBindSmsPresenter is the mobile-verified variant and
 * shares the same result type.
 */
package com.lorlavik.module.user.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.ThirdLoginBindVVICEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ThirdLoginBindPresenter extends BasePresenter<ThirdLoginBindVVICEntity> {
    private Map<String, String> params;

    public ThirdLoginBindPresenter(BaseActivity activity, ResultCallback<ThirdLoginBindVVICEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ThirdLoginBindVVICEntity> getModelClass() {
        return ThirdLoginBindVVICEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.bindThirdLogin(params);
    }

    public void bindThirdLogin(String appId, String openId, int type, String unionId, String nickname, String avatar, String account, String userId, boolean isUnbind) {
        params = new TreeMap<>();
        // The optional profile fields appId, unionId, nickname, avatar and account are added only
        // when non-empty.
        if (!TextUtils.isEmpty(appId)) {
            params.put("appId", appId);
        }
        // openId, type and userId are always put, even when they are null or empty.
        params.put("openId", openId);
        params.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(unionId)) {
            params.put("unionId", unionId);
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(account)) {
            params.put("account", account);
        }
        params.put("userId", userId);
        // The flag is only ever sent as "true"; false is expressed by leaving the key out, never
        // by sending "false".
        if (isUnbind) {
            params.put("isUnbind", "true");
        }
        execute();
    }
}
