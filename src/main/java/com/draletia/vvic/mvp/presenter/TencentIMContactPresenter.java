/*
 * Looks up the instant messaging contact for a shop through ApiService.getTencentIMContact, typed
 * as TencentIMContactEntity; loadTencentIMContact stores a map holding the shop id for
 * createSourceObservable and starts execute() without returning its result.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TencentIMContactEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Description: 腾讯IM联系人Presenter
 */

public class TencentIMContactPresenter extends AppModelPresenter<TencentIMContactEntity> {
    /**
     * Request map of the latest lookup, rebuilt on every call.
     */
    private Map<String, String> params;

    public TencentIMContactPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<TencentIMContactEntity> getModelClass() {
        return TencentIMContactEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getTencentIMContact(params);
    }

    /**
     * 获取腾讯IM联系人
     *
     * @param shopId 店铺Id
     */
    public void loadTencentIMContact(String shopId) {
        params = new TreeMap<>();
        // shopId is put as given, null included, since TreeMap permits null values.
        params.put("shopId", shopId);
        execute();
    }
}
