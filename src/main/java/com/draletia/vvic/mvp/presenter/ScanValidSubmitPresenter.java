/*
 * Submits a scanned label and package pair for validation. submitScanValid builds a JSON body into
 * the body field and then calls execute(), and createSourceObservable posts that field through
 * ApiService, with the reply read as ScanValidSubmitEntity. The field starts as null, so the body
 * has to be built before execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ScanValidSubmitEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanValidSubmitPresenter extends AppModelPresenter<ScanValidSubmitEntity> {

    public ScanValidSubmitPresenter(RxAppCompatActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    private RequestBody body = null;

    @Override
    protected Class<ScanValidSubmitEntity> getModelClass() {
        return ScanValidSubmitEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitScanValid(body);
    }

    /**
     * Both values go into one object, for example {"labelNo":"L1","packageNo":"P1"}, and a null
     * value drops its key. The AsyncSubscription from execute() is returned to the caller.
     */
    public AsyncSubscription submitScanValid(String labelNo, String packageNo) {
        JSONObject object = new JSONObject();
        try {
            object.put("labelNo", labelNo);
            object.put("packageNo", packageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
