/*
 * Requests promotion-service data for one shop: requestAdvertiseProtocol turns the shop id into a
 * JSON body, stores it in params, then calls the inherited execute(). createSourceObservable hands
 * that stored body to ApiService.advertiseProtocol, and getModelClass names
 * AdvertiseProtocolEntity as the result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AdvertiseProtocolEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推广服务
 */
public class AdvertiseProtocolPresenter extends AppModelPresenter<AdvertiseProtocolEntity> {

    /**
     * Body for the next request; it is replaced on each requestAdvertiseProtocol call and read
     * only by createSourceObservable.
     */
    private RequestBody params;

    public AdvertiseProtocolPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<AdvertiseProtocolEntity> getModelClass() {
        return AdvertiseProtocolEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.advertiseProtocol(params);
    }

    public void requestAdvertiseProtocol(long shopId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // shopId goes in as a JSON number, so 1024 gives {"shopId":1024}.
            jsonObject.put("shopId", shopId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built before execute() so that createSourceObservable sees this call's body, not the one
        // from the previous call.
        params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
