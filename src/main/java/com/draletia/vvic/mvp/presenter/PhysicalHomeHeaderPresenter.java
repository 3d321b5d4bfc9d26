/*
 * Loads PhysicalHomeHeaderInfoEntity data for a user id from ApiService.getPhysicalHomeHeaderInfo.
 * requestPhysicalHeader puts the id into a new params map, calls execute() and returns the
 * AsyncSubscription that execute() gives back.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalHomeHeaderInfoEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class PhysicalHomeHeaderPresenter extends AppModelPresenter<PhysicalHomeHeaderInfoEntity> {

    private Map<String, String> params;

    public PhysicalHomeHeaderPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<PhysicalHomeHeaderInfoEntity> getModelClass() {
        return PhysicalHomeHeaderInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPhysicalHomeHeaderInfo(params);
    }

    public AsyncSubscription requestPhysicalHeader(String userId) {
        // The map is rebuilt on each call, so the source observable sees only the latest userId. A
        // null userId is stored as a null value, which TreeMap permits.
        params = new TreeMap<>();
        params.put("userId", userId);
        return execute();
    }
}
