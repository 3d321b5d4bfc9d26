/*
 * Fetches the ECPay status from apiService.getECPayStatus and maps the reply to ECPayStatusEntity.
 * The request takes no parameters and holds no state, so loadPayStatus only has to call the
 * inherited execute(), and repeat calls build the same request.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ECPayStatusEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ECPayStatusPresenter extends AppModelPresenter<ECPayStatusEntity> {

    public ECPayStatusPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ECPayStatusEntity> getModelClass() {
        return ECPayStatusEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getECPayStatus();
    }

    public void loadPayStatus(){
        execute();
    }
}
