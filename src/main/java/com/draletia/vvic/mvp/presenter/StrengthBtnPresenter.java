/*
 * Fetches strength button data. requestStrengthBtn only calls execute(), and
 * createSourceObservable returns apiService.getStrengthBtn() with no arguments, typed as
 * StrengthBtnEntity. No state is kept between calls.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StrengthBtnEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class StrengthBtnPresenter extends AppModelPresenter<StrengthBtnEntity>{

    public StrengthBtnPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StrengthBtnEntity> getModelClass() {
        return StrengthBtnEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getStrengthBtn();
    }

    public void requestStrengthBtn(){
        // The value from execute() is dropped, so callers get no handle to the started request.
        execute();
    }
}
