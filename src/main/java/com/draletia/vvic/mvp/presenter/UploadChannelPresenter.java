/*
 * Looks up upload channels for one item. requestUploadChannel builds a JSON body holding the item
 * id, stores it in body and calls execute(), and createSourceObservable posts that body to
 * apiService.getUploadChannel, with results typed as UploadChannelEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UploadChannelEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadChannelPresenter extends AppModelPresenter<UploadChannelEntity> {
    private RequestBody body;

    public UploadChannelPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<UploadChannelEntity> getModelClass() {
        return UploadChannelEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getUploadChannel(body);
    }

    public AsyncSubscription requestUploadChannel(String itemId) {
        JSONObject object = new JSONObject();
        try {
            // String.valueOf turns a null itemId into the text null, so the key is always present.
            object.put("itemId",String.valueOf(itemId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built even after a caught JSONException, from whatever the object holds.
        body = RequestBody.create(MediaType.parse("application/json"),object.toString());
        return execute();
    }
}
