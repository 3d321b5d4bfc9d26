/*
 * Asks the server for its version information through the argument-less ApiService.checkUpdate and
 * maps the reply to UpdateEntity. checkUpdate only calls execute(), since no parameters are
 * needed.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UpdateEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

/**
 * @describe 获取服务器中的版本
 */

public class UpdatePresenter extends AppModelPresenter<UpdateEntity> {
    public UpdatePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<UpdateEntity> getModelClass() {
        return UpdateEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.checkUpdate();
    }

    /**
     * 检查是否需要更新
     */
    public void checkUpdate() {
        // Returns nothing, so unlike loadAttentionPage the caller cannot keep the subscription.
        execute();
    }
}
