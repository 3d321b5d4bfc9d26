/*
 * Checks whether a third-party identity is already bound and parses the reply into
 * ThirdLoginIsBindVVICEntity. checkThirdLoginBind fills the map that createSourceObservable reads,
 * then calls execute without returning a handle.
 */
package com.lorlavik.module.user.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.ThirdLoginIsBindVVICEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ThirdLoginCheckPresenter extends BasePresenter<ThirdLoginIsBindVVICEntity> {
    private Map<String, String> params;

    public ThirdLoginCheckPresenter(BaseActivity activity, ResultCallback<ThirdLoginIsBindVVICEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ThirdLoginIsBindVVICEntity> getModelClass() {
        return ThirdLoginIsBindVVICEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.checkThirdLoginBind(params);
    }

    public void checkThirdLoginBind(String unionId, int type, String openId) {
        params = new TreeMap<>();
        // unionId is optional and left out when empty, while type and openId are always put.
        if (!TextUtils.isEmpty(unionId)) {
            params.put("unionId", unionId);
        }
        params.put("type", String.valueOf(type));
        params.put("openId", openId);
        execute();
    }
}
