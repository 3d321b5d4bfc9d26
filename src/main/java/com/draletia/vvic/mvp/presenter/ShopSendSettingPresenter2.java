/*
 * Saves shop send settings. saveShopSendSetting serializes the entity to JSON as the body and
 * calls execute(), and createSourceObservable posts it through apiService.saveShopSendSetting. The
 * same entity type serves as both the request and the parsed reply.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopSendSettingEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ShopSendSettingPresenter2 extends AppModelPresenter<ShopSendSettingEntity> {

    private RequestBody body;

    public ShopSendSettingPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShopSendSettingEntity> getModelClass() {
        return ShopSendSettingEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.saveShopSendSetting(body);
    }

    public void saveShopSendSetting(ShopSendSettingEntity request) {
        // A Gson with HTML escaping turned off is built on each call, so characters such as < and
        // & are sent literally and not as unicode escapes.
        body = RequestBody.create(MediaType.parse("application/json"), new GsonBuilder().disableHtmlEscaping().create().toJson(request));
        execute();
    }

}
