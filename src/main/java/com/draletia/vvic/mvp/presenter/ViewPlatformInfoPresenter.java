/*
 * Submits an off-shelf date for an item: submitOffShelf builds a JSON object, wraps it as an
 * application/json RequestBody in body and starts the request, and createSourceObservable sends it
 * through ApiService.getViewPlatformInfo, typing the reply as ViewPlatformInfoEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ViewPlatformInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class ViewPlatformInfoPresenter extends AppModelPresenter<ViewPlatformInfoEntity> {
    private RequestBody body;

    public ViewPlatformInfoPresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<ViewPlatformInfoEntity> getModelClass() {
        return ViewPlatformInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getViewPlatformInfo(body);
    }

    public AsyncSubscription submitOffShelf(String date, String itemId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The date argument is sent under offShelfDate as the caller's string, with no format
            // check; a JSONException from put is printed and the body is still built.
            jsonObject.put("offShelfDate", date);
            jsonObject.put("itemId", itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return execute();
    }
}
