package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FeeTemplateDetailEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the detail of one fee template by id.
 */
public class FeeTemplateDetailPresenter extends AppModelPresenter<FeeTemplateDetailEntity> {

    private RequestBody requestBody;

    public FeeTemplateDetailPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<FeeTemplateDetailEntity> getModelClass() {
        return FeeTemplateDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFeeTemplateDetail(requestBody);
    }

    /**
     * Sends {"feeTemplateId": id}. With org.json a null id removes the key, so the body becomes
     * {}. On a JSON error the empty object is still sent.
     */
    public void loadFeeTemplate(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("feeTemplateId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        execute();
    }
}
