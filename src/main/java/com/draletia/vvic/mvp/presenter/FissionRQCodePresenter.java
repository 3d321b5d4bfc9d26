/*
 * Requests a fission QR code for a URL. loadFissionRQCode builds a JSON body, stores it in
 * requestBody and then calls the inherited execute(), whose source is ApiService.getFissionRQCode
 * with that body.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FissionRQCodeEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

/**
 * @description: 获取裂变二维码
 */
public class FissionRQCodePresenter extends AppModelPresenter<FissionRQCodeEntity> {

    /**
     * loadFissionRQCode sets this field before execute(), and createSourceObservable reads it.
     */
    private RequestBody requestBody;

    public FissionRQCodePresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<FissionRQCodeEntity> getModelClass() {
        return FissionRQCodeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFissionRQCode(requestBody);
    }

    public void loadFissionRQCode(String url) {
        JSONObject params = new JSONObject();
        try {
            // A null or empty url leaves the key out, so the body is just "{}". Any other value is
            // sent as "url".
            if (!TextUtils.isEmpty(url)) {
                params.put("url", url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // The method returns nothing, so the subscription from execute() is not passed to callers.
        execute();
    }
}
