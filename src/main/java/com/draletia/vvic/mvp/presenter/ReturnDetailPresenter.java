/*
 * Loads return details by sending refundId in a query map to ApiService.getReturnDetail and
 * parsing ReturnDetailEntity. loadReturnDetail replaces params and then calls execute(), whose
 * source observable reads that field.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReturnDetailEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ReturnDetailPresenter extends AppModelPresenter<ReturnDetailEntity> {

    private Map<String, String> params;

    public ReturnDetailPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ReturnDetailEntity> getModelClass() {
        return ReturnDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReturnDetail(params);
    }

    public void loadReturnDetail(String refundId) {
        params = new TreeMap<>();
        // There is no empty check, and TreeMap accepts a null value, so a null refundId is stored
        // as-is under refundId.
        params.put("refundId", refundId);
        execute();
    }

}
