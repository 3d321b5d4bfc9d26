/*
 * Loads the supplier match list for a caller-built SupplierMatchListReqEntity and parses the reply
 * as SupplierMatchListEntity. loadSupplierMatchList stores the request in a field that
 * createSourceObservable passes to ApiService.getSupplierMatchList during execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SupplierMatchListEntity;
import com.draletia.vvic.entity.req.SupplierMatchListReqEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class SupplierMatchListPresenter extends AppModelPresenter<SupplierMatchListEntity> {

    /**
     * Holds the latest request entity and is null until the first load. createSourceObservable
     * depends on it being set.
     */
    private SupplierMatchListReqEntity reqEntity;

    public SupplierMatchListPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<SupplierMatchListEntity> getModelClass() {
        return SupplierMatchListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSupplierMatchList(reqEntity);
    }

    /**
     * The caller builds the request entity and passes it in as it is, with no filtering or
     * defaults added here. The field is set before execute() so the source observable picks up
     * this request.
     */
    public AsyncSubscription loadSupplierMatchList(SupplierMatchListReqEntity reqEntity) {
        this.reqEntity = reqEntity;
        return execute();
    }

}
