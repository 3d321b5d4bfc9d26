/*
 * Sends a request for one scene number and keeps the reply as a plain Object. loadScene writes the
 * scene into a JSON body, stores it and calls execute(), and createSourceObservable posts that
 * body through ApiService.loadScene.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 按场景请求
 */
public class ScenePresenter extends AppModelPresenter<Object> {
    private RequestBody body;
    public ScenePresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<Object> getModelClass() {
        return Object.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.loadScene(body);
    }

    public void loadScene(int scene) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The scene is sent as a string, so 3 becomes {"scene":"3"}. The coupon center sends
            // its scene as a number instead.
            jsonObject.put("scene", String.valueOf(scene));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
