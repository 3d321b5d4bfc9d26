/*
 * Fetches a ReturnPayRecordEntity for a return batch id from ApiService.getReturnPayRecord.
 * requestReturnPayRecord wraps the id in a JSON body, stores it in the body field and calls
 * execute(); createSourceObservable reads that field.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReturnPayRecordEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnPayRecordPresenter extends AppModelPresenter<ReturnPayRecordEntity> {

    private RequestBody body;

    public ReturnPayRecordPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ReturnPayRecordEntity> getModelClass() {
        return ReturnPayRecordEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReturnPayRecord(body);
    }

    public void requestReturnPayRecord(String returnBatchId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // There is no emptiness check, so an empty returnBatchId is sent as
            // {"returnBatchId":""}.
            jsonObject.put("returnBatchId", returnBatchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Declared as application/json with no charset, so OkHttp writes the text as UTF-8.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
