/*
 * Requests the account cancellation check with no parameters and reads the reply as
 * AccCheckCancellationEntity. getModelClass names that entity type and createSourceObservable
 * supplies the ApiService call for the inherited AppModelPresenter.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AccCheckCancellationEntity;
import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

/**********
 * Describe:账户检测详情
 *
 ***/
public class AccCheckCancellationPresenter extends AppModelPresenter<AccCheckCancellationEntity> {

    public AccCheckCancellationPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<AccCheckCancellationEntity> getModelClass() {
        return AccCheckCancellationEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.checkAccountCancellation();
    }

    /**
     * Starts the request through the inherited execute() and drops the value it returns, unlike
     * the sibling presenters that hand it back to their caller.
     */
    public void loadAccCheckCancellation() {
        execute();
    }
}
