/*
 * Fetches upload rules. requestKsUploadRules only calls execute(), and createSourceObservable
 * returns apiService.getKsUploadRules() with no arguments, typed as KsUploadRulesEntity. No state
 * is kept between calls.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.upload.entity.KsUploadRulesEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class KsUploadRulesPresenter extends AppModelPresenter<KsUploadRulesEntity>{

    public KsUploadRulesPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<KsUploadRulesEntity> getModelClass() {
        return KsUploadRulesEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getKsUploadRules();
    }

    public void requestKsUploadRules(){
        // Whatever execute() returns is discarded, so the caller cannot hold on to this request.
        execute();
    }
}
