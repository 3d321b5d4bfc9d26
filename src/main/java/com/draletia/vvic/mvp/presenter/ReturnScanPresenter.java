/*
 * Sends one scanned label number, with an operation type, as a JSON body and maps the reply to
 * ReturnScanResultEntity. scanReturnLabel stores the body in the field that createSourceObservable
 * passes to ApiService, then returns what execute() returns.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReturnScanResultEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnScanPresenter extends AppModelPresenter<ReturnScanResultEntity> {

    public ReturnScanPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ReturnScanResultEntity> getModelClass() {
        return ReturnScanResultEntity.class;
    }

    /**
     * Replaced by each scanReturnLabel call and read only by createSourceObservable.
     */
    private RequestBody body;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.scanReturnLabel(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription scanReturnLabel(int operateType, String label){
        JSONObject jsonObject = new JSONObject();
        try {
            // operateType goes out as a JSON number. A null label drops the labelNo key, because
            // org.json removes keys whose value is null; for example, (2, null) sends
            // {"operateType":2}.
            jsonObject.put("operateType", operateType);
            jsonObject.put("labelNo", label);
        } catch (JSONException e) {
            // A failed put is only logged, and the partial object is still sent.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
