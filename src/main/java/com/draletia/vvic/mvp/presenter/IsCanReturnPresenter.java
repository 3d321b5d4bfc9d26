/*
 * Asks whether an order item can be returned. checkCanReturn puts the order id and order-details
 * id into a sorted map under orderId and orderDetailsId, stores it in params and calls execute().
 * createSourceObservable passes params to apiService.isCanReturn, with IsCanReturnEntity as the
 * model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.IsCanReturnEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class IsCanReturnPresenter extends AppModelPresenter<IsCanReturnEntity> {

    private Map<String, String> params;

    public IsCanReturnPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<IsCanReturnEntity> getModelClass() {
        return IsCanReturnEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.isCanReturn(params);
    }

    public void checkCanReturn(String orderId, String detailsId) {
        params = new TreeMap<>();
        params.put("orderId", EmptyCheckUtils.nullToEmpty(orderId));
        params.put("orderDetailsId", EmptyCheckUtils.nullToEmpty(detailsId));
        // The AsyncSubscription returned by execute() is discarded, so callers of this void method
        // get no reference to the request.
        execute();
    }
}
