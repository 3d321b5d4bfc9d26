/*
 * Fetches the advertising account as an AdvertiseAccountEntity through a parameterless
 * ApiService.getAdvertiseAccount call. Nothing is stored between calls, so requestAdvertiseAccount
 * only triggers the inherited execute(). It discards what execute() returns, which leaves the
 * caller no subscription handle from this method.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AdvertiseAccountEntity;

import okhttp3.ResponseBody;

public class AdvertiseAccountPresenter extends AppModelPresenter<AdvertiseAccountEntity> {

    public AdvertiseAccountPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<AdvertiseAccountEntity> getModelClass() {
        return AdvertiseAccountEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getAdvertiseAccount();
    }

    public void requestAdvertiseAccount() {
        execute();
    }
}
