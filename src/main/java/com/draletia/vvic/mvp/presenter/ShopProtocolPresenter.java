/*
 * Sends a shop id and protocol id pair through apiService.postShopProtocol, with Object as the
 * model type. requestProtocol builds the JSON body, stores it in requestBody and calls execute(),
 * and createSourceObservable passes the stored body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopProtocolPresenter extends AppModelPresenter<Object> {
    private RequestBody requestBody;

    public ShopProtocolPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<Object> getModelClass() {
        return Object.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.postShopProtocol(requestBody);
    }

    public void requestProtocol(long shopId, long protocolId) {
        JSONObject object = new JSONObject();
        try {
            // The ids are longs and go out as JSON numbers: 12 and 3 give
            // {"shopId":12,"protocolId":3}. A failed put is only printed.
            object.put("shopId", shopId);
            object.put("protocolId", protocolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
