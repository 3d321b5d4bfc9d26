/*
 * Requests fee information for a shop-send change. loadFeeInfo serializes the given
 * ShopSendChangeFeeRequestEntity to JSON with Gson, stores the result as an application/json body,
 * and calls execute(). createSourceObservable posts that body through ApiService.getFeeInfo.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FeeInfoEntity;
import com.draletia.vvic.entity.req.ShopSendChangeFeeRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class FeeInfoPresenter extends AppModelPresenter<FeeInfoEntity> {

    private RequestBody body;

    public FeeInfoPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<FeeInfoEntity> getModelClass() {
        return FeeInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFeeInfo(body);
    }

    /**
     * 获取费用信息
     */
    public void loadFeeInfo(ShopSendChangeFeeRequestEntity requestEntity) {
        // disableHtmlEscaping keeps characters such as <, > and & literal instead of writing them
        // as unicode escapes. Gson's default also leaves out fields that are null, and a new Gson
        // instance is built on each call.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(requestEntity));
        execute();
    }
}
