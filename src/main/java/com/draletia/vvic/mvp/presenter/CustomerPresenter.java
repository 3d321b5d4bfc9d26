/*
 * Requests the customer list from ApiService.getCustomers with CustomerEntity as the model class.
 * The request takes no parameters, so loadCustomer only calls execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CustomerEntity;

import okhttp3.ResponseBody;

public class CustomerPresenter extends AppModelPresenter<CustomerEntity> {
    public CustomerPresenter(BaseActivity mActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(mActivity, callback, loadingListener);
    }

    @Override
    protected Class<CustomerEntity> getModelClass() {
        return CustomerEntity.class;
    }

    /**
     * Takes no input, so every call asks the same endpoint in the same way.
     */
    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCustomers();
    }

    public void loadCustomer() {
        execute();
    }
}
