/*
 * Fetches what apiService.getTencentIMUnread() returns, with no arguments, typed as
 * TencentIMUnreadEntity. requestTencentIMUnread only calls execute(), and no state is kept between
 * calls.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TencentIMUnreadEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class TencentIMUnreadPresenter extends AppModelPresenter<TencentIMUnreadEntity>{

    public TencentIMUnreadPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<TencentIMUnreadEntity> getModelClass() {
        return TencentIMUnreadEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getTencentIMUnread();
    }

    public void requestTencentIMUnread(){
        // Whatever execute() returns is discarded here, so the caller cannot keep hold of the
        // request.
        execute();
    }
}
