/*
 * Submits a set of ids and maps the reply onto SubmitAndReturnEntity. submitAndReturn stores the
 * request body and calls execute(), and createSourceObservable passes it to
 * apiService.submitAndReturn.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubmitAndReturnEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SubmitAndReturnPresenter extends AppModelPresenter<SubmitAndReturnEntity> {
    private RequestBody requestBody;

    public SubmitAndReturnPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<SubmitAndReturnEntity> getModelClass() {
        return SubmitAndReturnEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.submitAndReturn(requestBody);
    }

    public void submitAndReturn(String ids) {
        // The ids string is used as the JSON body exactly as given, with no building or checking,
        // so the caller must pass complete JSON text.
        requestBody = RequestBody.create(MediaType.parse("application/json"), ids);
        execute();
    }
}
