package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OrderTypeEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
import okhttp3.ResponseBody;

/**
 * Presenter for getOrderType. It holds no parameters.
 */
public class OrderTypePresenter extends AppModelPresenter<OrderTypeEntity>{

    public OrderTypePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<OrderTypeEntity> getModelClass() {
        return OrderTypeEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return apiService.getOrderType();
    }

    /**
     * Returns execute()'s b_2 unchanged, so the caller can keep hold of this request.
     */
    public b_2 requestOrderType(){
        return execute();
    }

}
