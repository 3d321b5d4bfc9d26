package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SupplierMatchListEntity;
import com.draletia.vvic.entity.req.SupplierMatchListReqEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

import okhttp3.ResponseBody;

public class SupplierMatchListPresenter extends AppModelPresenter<SupplierMatchListEntity> {

    /**
     * Null until loadSupplierMatchList runs. Each call overwrites it, so an instance only ever
     * carries the latest query.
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
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.getSupplierMatchList(reqEntity);
    }

    /**
     * Stores the request before execute(), since createSourceObservable reads the field at that
     * point.
     */
    public b_2 loadSupplierMatchList(SupplierMatchListReqEntity reqEntity) {
        this.reqEntity = reqEntity;
        return execute();
    }

}
