/*
 * Asks for red-dot data for a list of type codes and parses the reply as RedDotListRespEntity.
 * loadRedDots wraps the types in a request entity stored in a field, and createSourceObservable
 * passes that entity to ApiService.getRedDotList when execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RedDotListRespEntity;
import com.draletia.vvic.entity.req.RedDotListRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class RedDotListPresenter extends AppModelPresenter<RedDotListRespEntity> {

    /**
     * Replaced on every loadRedDots call. createSourceObservable reads it, so it must be set
     * before execute().
     */
    private RedDotListRequestEntity reqEntity;

    public RedDotListPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<RedDotListRespEntity> getModelClass() {
        return RedDotListRespEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRedDotList(reqEntity);
    }

    /**
     * The list is stored by reference in the request entity. No subscription is returned, so the
     * request cannot be cancelled from here.
     */
    public void loadRedDots(List<Integer> types) {
        reqEntity = new RedDotListRequestEntity();
        reqEntity.types = types;
        execute();
    }
}
