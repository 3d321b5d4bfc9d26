/*
 * Loads child categories under a parent id: loadTbCates() writes the parent id into a JSON body,
 * stores it and calls execute(). createSourceObservable posts that stored body, with TbCateEntity
 * as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TbCateEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TbCatePresenter extends AppModelPresenter<TbCateEntity> {

    /**
     * Request body from the latest loadTbCates call, read by createSourceObservable.
     */
    private RequestBody requestBody;

    public TbCatePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<TbCateEntity> getModelClass() {
        return TbCateEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getTbCategories(requestBody);
    }

    public void loadTbCates(String parentId) {
        JSONObject object = new JSONObject();
        try {
            // A null or empty parentId is sent as the number 0, giving {"parentId":0}; any other
            // id is sent as a string, e.g. {"parentId":"12"}.
            object.put("parentId", TextUtils.isEmpty(parentId) ? 0 : parentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        execute();
    }
}
