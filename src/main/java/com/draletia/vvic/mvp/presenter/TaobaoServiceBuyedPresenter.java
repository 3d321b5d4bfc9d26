/*
 * Checks service purchase status for a ww and toolId pair. requestTaobaoServiceBuyed puts both
 * into a new map and calls execute(), and createSourceObservable sends that map to
 * apiService.isTaobaoServiceBuyed, with results parsed as IsTaobaoServiceBuyedEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.IsTaobaoServiceBuyedEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class TaobaoServiceBuyedPresenter extends AppModelPresenter<IsTaobaoServiceBuyedEntity> {

    private Map<String, String> params;

    public TaobaoServiceBuyedPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<IsTaobaoServiceBuyedEntity> getModelClass() {
        return IsTaobaoServiceBuyedEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.isTaobaoServiceBuyed(params);
    }

    /**
     * Returns void, so the caller gets no subscription handle for this request.
     */
    public void requestTaobaoServiceBuyed(String ww, String toolId) {
        params = new TreeMap<>();
        params.put("ww", ww);
        params.put("toolId",toolId);
        execute();
    }
}
