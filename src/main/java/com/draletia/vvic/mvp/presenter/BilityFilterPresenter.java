package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BilityFilterEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
import okhttp3.ResponseBody;

/**
 * 发货能力筛选
 */

public class BilityFilterPresenter extends AppModelPresenter<BilityFilterEntity> {

    /**
     * No parameters are stored. getBilityFilter takes no input, so repeated calls send identical
     * requests.
     */
    public BilityFilterPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<BilityFilterEntity> getModelClass() {
        return BilityFilterEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.getBilityFilter();
    }


    /**
     * 发货能力筛选
     */
    public b_2 fetchBilityFilter () {

        // The result of execute() is returned unchanged to the caller.
        return execute();
    }

}
