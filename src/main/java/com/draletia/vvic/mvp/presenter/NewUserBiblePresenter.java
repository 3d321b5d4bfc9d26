/*
 * Requests new-user bible content by posting an empty fastjson object to
 * ApiService.getNewUserBible, with the reply typed as NewUserBibleEntity. Its constructor takes an
 * RxAppCompatActivity rather than a BaseActivity and passes it to the superclass as the lifecycle
 * provider.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewUserBibleEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class NewUserBiblePresenter extends AppModelPresenter<NewUserBibleEntity> {
    private RequestBody body;

    public NewUserBiblePresenter(RxAppCompatActivity lifecycleProvider, ResultCallback callback, LoadingListener loadingListener) {
        super(lifecycleProvider, callback, loadingListener);
    }

    @Override
    protected Class<NewUserBibleEntity> getModelClass() {
        return NewUserBibleEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewUserBible(body);
    }

    public void loadNewUserBible() {
        // No keys are added before serialising, so the body is always "{}". loadNewUserBible then
        // calls execute() with it.
        JSON object = new JSONObject();
        body = RequestBody.create(MediaType.parse("application/json"), object.toJSONString());
        execute();
    }
}
