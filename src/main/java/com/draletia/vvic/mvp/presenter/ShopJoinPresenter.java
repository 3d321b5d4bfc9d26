/*
 * Sends a two-field JSON body with a join type and a shop decoration id to ApiService.joinShop.
 * joinShop stores the body and returns the subscription from execute(); createSourceObservable
 * reads the stored body.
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

public class ShopJoinPresenter extends AppModelPresenter<String> {

    private RequestBody requestBody;

    public ShopJoinPresenter(BaseActivity mActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(mActivity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // No model class is supplied for the String result.
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.joinShop(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription joinShop(int joinType, int shopDecorationId) {
        JSONObject obj = new JSONObject();
        try {
            // Both values are put as JSON numbers, not strings, for example {"joinType":1,"id":5}.
            obj.put("joinType", joinType);
            obj.put("id", shopDecorationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        return execute();
    }
}
