/*
 * Loads a product's detail by posting itemId and num as JSON: loadProductDetail builds the object,
 * wraps it as an application/json RequestBody in body and starts the request, and
 * createSourceObservable sends that body through ApiService.getSsoProductDetail.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SSOProductDetailEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

public class ProductDetailPresenter2 extends AppModelPresenter<SSOProductDetailEntity> {
    private RequestBody body;
    /**
     * This presenter takes an RxAppCompatActivity rather than a BaseActivity, and passes it
     * straight to the AppModelPresenter constructor.
     */
    public ProductDetailPresenter2(RxAppCompatActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<SSOProductDetailEntity> getModelClass() {
        return SSOProductDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSsoProductDetail(body);
    }

    public void loadProductDetail(String itemId, String num) {
        JSONObject jsonObject = new JSONObject();
        // Both values go in as strings, num included, so num "2" is sent as "2" rather than 2; a
        // JSONException is only printed.
        try {
            jsonObject.put("itemId", itemId);
            jsonObject.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
