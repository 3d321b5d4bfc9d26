/*
 * Posts a JSON body naming fee template ids to ApiService.getFeeTemplate, with String declared as
 * the model type. loadFeeTemplate builds the body field first and then calls execute(), and
 * createSourceObservable sends whichever body was built last.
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
 * @des 获取运费模板信息
 */
public class FeeTemplatePresenter extends AppModelPresenter<String> {

    private RequestBody body;

    public FeeTemplatePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // No entity class is supplied for the String model type.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFeeTemplate(body);
    }

    public void loadFeeTemplate(String templateIdList) {
        JSONObject object = new JSONObject();
        try {
            // The caller's string goes in unchanged as one value under feeTemplateId, and it is
            // not split into an array here.
            object.put("feeTemplateId", templateIdList);
        } catch (JSONException e) {
            // If put fails, the trace is printed and the request still goes out with the object as
            // it stands.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }

}
