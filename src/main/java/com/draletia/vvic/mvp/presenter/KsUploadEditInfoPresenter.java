/*
 * Fetches edit info for one uploaded item and parses it as KsUploadEditInfoEntity.
 * requestKsUploadEditInfo writes the JSON body into a field and then calls execute().
 * createSourceObservable hands that field to ApiService.getKsUploadEditInfo, so the field has to
 * be filled before execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.upload.entity.KsUploadEditInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class KsUploadEditInfoPresenter extends AppModelPresenter<KsUploadEditInfoEntity> {

    private RequestBody requestBody;

    public KsUploadEditInfoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<KsUploadEditInfoEntity> getModelClass() {
        return KsUploadEditInfoEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getKsUploadEditInfo(requestBody);
    }

    /**
     * Returns nothing, so the caller cannot keep the subscription from execute(). A null itemId or
     * username leaves its key out, because org.json's put removes a key given a null value; toPlat
     * is always sent as the string "17".
     */
    public void requestKsUploadEditInfo(String itemId,String username) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemId", itemId);
            jsonObject.put("username",username);
            jsonObject.put("toPlat","17");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
