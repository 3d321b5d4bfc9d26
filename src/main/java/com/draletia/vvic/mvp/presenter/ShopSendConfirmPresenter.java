/*
 * Submits a shop send confirmation. submitShopSendConfirm serializes the request entity to JSON
 * with Gson, stores the body and calls execute(), and createSourceObservable posts that body to
 * apiService.shopSendConfirm.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.req.ShopSendConfirmRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ShopSendConfirmPresenter extends AppModelPresenter<String> {

    private RequestBody body;

    public ShopSendConfirmPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.shopSendConfirm(body);
    }

    public void submitShopSendConfirm(ShopSendConfirmRequestEntity request) {
        // disableHtmlEscaping keeps characters such as <, > and & literal instead of writing them
        // as unicode escapes. Gson also omits null fields unless serializeNulls is set, so unset
        // fields do not appear in the body.
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();

        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(request));
        execute();
    }
}
