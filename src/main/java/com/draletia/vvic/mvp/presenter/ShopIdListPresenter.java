/*
 * Submits a list of shop ids as a JSON array under "shopIdList" and returns the AsyncSubscription
 * from execute(). The model type is String and getModelClass returns null, so no entity class is
 * named for the reply.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class ShopIdListPresenter extends AppModelPresenter<String> {

    /**
     * Set by requestShopIdList just before execute(); createSourceObservable sends it.
     */
    private RequestBody body;

    public ShopIdListPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitShopIdList(body);
    }

    public AsyncSubscription requestShopIdList(List<String> sids) {
        JSONObject object = new JSONObject();
        try {
            // List order is kept in the array, so ["a","b"] becomes {"shopIdList":["a","b"]};
            // duplicates are sent as given.
            object.put("shopIdList", new JSONArray(sids));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
