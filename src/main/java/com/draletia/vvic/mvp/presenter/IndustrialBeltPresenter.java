/*
 * Fetches industrial belt data as an IndustrialBeltEntity through ApiService.getIndustrialBelts.
 * The params map is created once with the presenter and kept for its whole lifetime. Neither
 * request method adds keys to it, so each call passes the same map, as it stands, to the service.
 * Both request methods return the AsyncSubscription from the inherited execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.IndustrialBeltEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class IndustrialBeltPresenter extends AppModelPresenter<IndustrialBeltEntity> {
    /**
     * A single final map is shared by every request from this presenter, unlike the presenters
     * here that rebuild theirs on each call.
     */
    private final Map<String, String> params = new TreeMap<>();

    public IndustrialBeltPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<IndustrialBeltEntity> getModelClass() {
        return IndustrialBeltEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getIndustrialBelts(params);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestIndustrialBelts() {
       return execute();
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestIndustrialBeltsFor(String id) {
        return execute();
    }
}
