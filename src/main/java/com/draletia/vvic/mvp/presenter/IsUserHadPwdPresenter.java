/*
 * Asks the server whether the current user has set a password, with IsUserHadPwdEntity given as
 * the model class. The request carries no parameters, so createSourceObservable calls
 * ApiService.isUserHadPwd with no arguments.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.IsUserHadPwdEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class IsUserHadPwdPresenter extends AppModelPresenter<IsUserHadPwdEntity> {

    public IsUserHadPwdPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<IsUserHadPwdEntity> getModelClass() {
        return IsUserHadPwdEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.isUserHadPwd();
    }

    /**
     * 是否设置过密码
     */
    public void requestUserPwdStatus() {
        // Nothing needs preparing before execute(), so repeated calls send identical requests.
        execute();
    }
}
