/*
 * Exchanges a WeChat code for user profile data and parses the reply into WechatUserInfoEntity.
 * fetchWechatUserInfo fills the map, then calls execute, so results arrive only through the
 * constructor callback.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.WechatUserInfoEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class WechatUserInfoPresenter extends BasePresenter<WechatUserInfoEntity> {
    private Map<String, String> params;

    public WechatUserInfoPresenter(BaseActivity activity, ResultCallback<WechatUserInfoEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<WechatUserInfoEntity> getModelClass() {
        return WechatUserInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getWechatUserInfo(params);
    }

    public void fetchWechatUserInfo(String code) {
        params = new TreeMap<>();
        // The type field is fixed at "1" on every call; only the code varies.
        params.put("type", "1");
        params.put("code", code);
        execute();
    }
}
