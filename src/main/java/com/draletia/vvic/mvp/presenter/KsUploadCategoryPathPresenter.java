/*
 * Fetches the category path for a category id, using an access token. loadUploadCategoryPath puts
 * both values into a JSON body under "cid" and "accessToken" and stores it in requestBody. It then
 * calls the inherited execute(), whose source is ApiService.getKsUploadCategoryPath with that
 * body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.upload.entity.KsUploadCategoryPathEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

/**
 * @description: 获取上新类目路径
 */
public class KsUploadCategoryPathPresenter extends AppModelPresenter<KsUploadCategoryPathEntity> {

    /**
     * Each call overwrites this field, and createSourceObservable reads the latest one.
     */
    private RequestBody requestBody;

    public KsUploadCategoryPathPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<KsUploadCategoryPathEntity> getModelClass() {
        return KsUploadCategoryPathEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getKsUploadCategoryPath(requestBody);
    }

    public void loadUploadCategoryPath(String cId, String tokenKey) {
        JSONObject params = new JSONObject();
        try {
            // A null argument drops its key from the body rather than sending JSON null.
            params.put("cid", cId);
            params.put("accessToken", tokenKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The method returns nothing, so the subscription from execute() does not reach callers.
        execute();
    }
}
