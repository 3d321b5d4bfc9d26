/*
 * Loads the upload category list for an access token. loadKsUploadCategoryList wraps the token in
 * a JSON body stored in the body field and then calls execute(). createSourceObservable posts that
 * body through ApiService, and the reply is read as KsUploadCategoryListEntity. The body must be
 * set before execute(), and each call replaces it.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.upload.entity.KsUploadCategoryListEntity;
import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**********
 * Describe:快手分类
 *
 ***/
public class KsUploadCategoryPresenter extends AppModelPresenter<KsUploadCategoryListEntity> {
    public KsUploadCategoryPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {

        super(mPActivity, resultCallback, loadingListener);
    }

    private RequestBody body;

    @Override
    protected Class<KsUploadCategoryListEntity> getModelClass() {
        return KsUploadCategoryListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getKsUploadCategoryList(body);
    }

    /**
     * The body is {"accessToken": token}. With a null token, org.json's put removes the key, so {}
     * is sent.
     */
    public void loadKsUploadCategoryList(String accessToken) {
        JSONObject object = new JSONObject();
        try {
            object.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
