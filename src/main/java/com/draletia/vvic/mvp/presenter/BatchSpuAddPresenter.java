/*
 * Submits a BatchSpuAddRequestEntity in one batch call and treats the reply as a String.
 * submitBatchSpuAdd stores the entity in a field and then calls execute(), and
 * createSourceObservable passes that field to ApiService.batchSpuAdd.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.req.BatchSpuAddRequestEntity;

import okhttp3.ResponseBody;

public class BatchSpuAddPresenter extends AppModelPresenter<String> {

    private BatchSpuAddRequestEntity entity;

    public BatchSpuAddPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    /**
     * No model class is supplied for the String result type.
     */
    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.batchSpuAdd(entity);
    }

    public void submitBatchSpuAdd(BatchSpuAddRequestEntity entity) {
        // Each call overwrites the entity from any earlier submission.
        this.entity = entity;
        execute();
    }
}
