/*
 * Fetches look-alike products for a product. loadLookSame wraps the product id in a JSON body,
 * stores it and calls execute(), returning its AsyncSubscription. createSourceObservable posts the
 * body through ApiService, and responses map to ProductDetailLookSameEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductDetailLookSameEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LookSamePresenter extends AppModelPresenter<ProductDetailLookSameEntity> {

    private RequestBody body;

    public LookSamePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ProductDetailLookSameEntity> getModelClass() {
        return ProductDetailLookSameEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getProductDetailLookSame(body);
    }

    public AsyncSubscription loadLookSame(String pid) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The pid argument is sent under the key "id"; a null pid leaves the body as {}, since
            // put drops null values.
            jsonObject.put("id", pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
