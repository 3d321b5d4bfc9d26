/*
 * Requests member SKU data for a stall, optionally filtered by vasSkuId: loadStallGetMemberSku
 * fills a fresh params map and calls execute(), and createSourceObservable passes that map to
 * apiService.getStallMemberSku.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallGetMemberSkuEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class StallGetMemberSkuPresenter extends AppModelPresenter<StallGetMemberSkuEntity> {
    private Map<String, String> params;

    public StallGetMemberSkuPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StallGetMemberSkuEntity> getModelClass() {
        return StallGetMemberSkuEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getStallMemberSku(params);
    }

    /**
     * A null or empty vasSkuId leaves the map empty, and the request is still sent with no
     * parameters at all.
     */
    public void loadStallGetMemberSku(String vasSkuId) {
        params = new TreeMap<>();
        if (!TextUtils.isEmpty(vasSkuId)) {
            params.put("vasSkuId", vasSkuId);
        }
        execute();
    }
}
