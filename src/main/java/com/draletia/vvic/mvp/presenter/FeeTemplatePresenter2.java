/*
 * Loads one freight template by id: requestFeeTemplate writes the id into a JSON body held in
 * params and calls execute(). createSourceObservable passes that body to ApiService.feeTemplate,
 * and the result type is String.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运费模板接口
 */
public class FeeTemplatePresenter2 extends AppModelPresenter<String> {

    private RequestBody params;

    public FeeTemplatePresenter2(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null instead of an entity class for this String-typed presenter.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.feeTemplate(params);
    }

    public void requestFeeTemplate(String feeTemplateId) {
        JSONObject jsonParams = new JSONObject();
        try {
            // A null id makes JSONObject.put drop the key, so the body becomes {}.
            jsonParams.put("feeTemplateId", feeTemplateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Assigned before execute() so the source observable carries this call's id.
        params = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        execute();
    }

}
