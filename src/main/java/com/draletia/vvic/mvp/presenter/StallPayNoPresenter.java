/*
 * Requests a pay number from ApiService.getStallPayNo and parses the reply as StallGetPayNoEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallGetPayNoEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class StallPayNoPresenter extends AppModelPresenter<StallGetPayNoEntity> {

    private Map<String, String> params;

    public StallPayNoPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<StallGetPayNoEntity> getModelClass() {
        return StallGetPayNoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStallPayNo(params);
    }

    public void requestPayNo() {
        // The request has no parameters, but an empty map is still created, so after the first
        // call createSourceObservable passes a map rather than null.
        params = new TreeMap<>();
        execute();
    }
}
