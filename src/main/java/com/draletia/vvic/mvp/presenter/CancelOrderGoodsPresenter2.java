/*
 * Looks up the cancellable goods of one order by posting its id as JSON, and types the reply as
 * CancelOrderGoodsEntity. requestCancelOrderGoods sets the body field, which
 * createSourceObservable reads, and then returns execute()'s AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelOrderGoodsEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderGoodsPresenter2 extends AppModelPresenter<CancelOrderGoodsEntity> {
    private RequestBody body;

    public CancelOrderGoodsPresenter2(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<CancelOrderGoodsEntity> getModelClass() {
        return CancelOrderGoodsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCancelOrderGoods(body);
    }

    public AsyncSubscription requestCancelOrderGoods(String dealId) {
        JSONObject param = new JSONObject();
        try {
            // String.valueOf on a String takes the Object overload, so a null dealId is sent as
            // the text "null" instead of being left out; "123" gives {"orderId":"123"}.
            param.put("orderId", String.valueOf(dealId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        return execute();
    }


}
