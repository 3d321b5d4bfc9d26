/*
 * Posts a list of cart SKU ids, plus an optional cart type, to ApiService.checkDfSupport and
 * parses the reply as DFSupportEntity. queryCartSkus turns the arguments into a JSON request body
 * and stores it in a field. It then calls execute(), and createSourceObservable reads that stored
 * body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DFSupportEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartSkuPresenter extends AppModelPresenter<DFSupportEntity> {

    /**
     * Set only by queryCartSkus. createSourceObservable reads it, so it has to be assigned before
     * execute() runs.
     */
    private RequestBody body;

    public CartSkuPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<DFSupportEntity> getModelClass() {
        return DFSupportEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.checkDfSupport(body);
    }

    /**
     * Example: ids ["11","12"] with cartType 2 give
     * {"skuData":[{"skuId":"11"},{"skuId":"12"}],"cartType":2}. An empty list gives an empty
     * skuData array. A null list throws from the for loop, which the JSONException catch does not
     * handle.
     */
    public AsyncSubscription queryCartSkus(List<String> skuIds, Integer cartType) {
        JSONObject object = new JSONObject();
        try {
            JSONArray skuArray = new JSONArray();
            for (String skuId : skuIds) {
                JSONObject skuObject = new JSONObject();
                skuObject.put("skuId", skuId);
                skuArray.put(skuObject);
            }
            object.put("skuData", skuArray);
            // When cartType is null the key is left out of the body.
            if (cartType != null) {
                object.put("cartType", cartType);
            }
        } catch (JSONException e) {
            // A JSON error is only logged. The body is still built and sent with whatever fields
            // were added before the error.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
