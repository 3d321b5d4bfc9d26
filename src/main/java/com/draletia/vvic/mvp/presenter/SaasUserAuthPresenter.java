package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASUserAuthEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class SaasUserAuthPresenter extends AppModelPresenter<SAASUserAuthEntity> {
    private Map<String, String> params;

    public SaasUserAuthPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SAASUserAuthEntity> getModelClass() {
        return SAASUserAuthEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSaasUserAuth(params);
    }

    /**
     * userId is put without an emptiness check, so a null or "" id still occupies the userId key.
     * The AsyncSubscription from execute() is returned to the caller.
     */
    public AsyncSubscription loadSaasUserAuth(String userId) {
        params = new TreeMap<>();
        params.put("userId", userId);

        return execute();
    }
}
