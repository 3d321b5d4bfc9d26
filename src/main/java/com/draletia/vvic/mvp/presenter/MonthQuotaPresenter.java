/*
 * Fetches month quota info from ApiService.getMonthQuotaInfo and parses it as
 * MonthQuotaInfoEntity. The call takes no arguments, so there is no request field to prepare, and
 * requestMonthQuota only triggers execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MonthQuotaInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class MonthQuotaPresenter extends AppModelPresenter<MonthQuotaInfoEntity> {

    public MonthQuotaPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<MonthQuotaInfoEntity> getModelClass() {
        return MonthQuotaInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMonthQuotaInfo();
    }

    public void requestMonthQuota() {
        execute();
    }
}
