/*
 * Binds a third-party identity through a mobile number, proven either by an SMS code or by a
 * mobile signature, and parses the reply into ThirdLoginBindVVICEntity. bindThirdLoginWithMobile
 * fills the map, then returns the subscription from execute.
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

public class ThirdLoginBindSmsPresenter extends BasePresenter<ThirdLoginBindVVICEntity> {
    private Map<String, String> params;

    public ThirdLoginBindSmsPresenter(BaseActivity activity, ResultCallback<ThirdLoginBindVVICEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ThirdLoginBindVVICEntity> getModelClass() {
        return ThirdLoginBindVVICEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.bindThirdLoginWithMobile(params);
    }

    /**
     * appId, unionId, nickname, avatar, account and mobile are sent only when non-empty, while
     * openId and type are always sent.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription bindThirdLoginWithMobile(String appId, String openId, int type, String unionId, String nickname,
                                                  String avatar, String account, String mobile, String mobileSign, String smsCode, boolean isUnbind) {
        params = new TreeMap<>();
        if (!TextUtils.isEmpty(appId)) {
            params.put("appId", appId);
        }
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
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        // Exactly one proof goes out. A non-empty smsCode wins and mobileSign is ignored;
        // otherwise mobileSign is put as given, even if null. For example, smsCode "" with
        // mobileSign "abc" sends only mobileSign.
        if (!TextUtils.isEmpty(smsCode)) {
            params.put("smsCode", smsCode);
        } else {
            params.put("mobileSign", mobileSign);
        }
        // As in the plain bind, the key appears only for an unbind, with the value "true".
        if (isUnbind) {
            params.put("isUnbind", "true");
        }
        return execute();
    }
}
