/*
 * Requests an order split for cart items. loadSplitOrder builds a JSON body of type, cart ids, a
 * same-style flag, order type and batch id, stores it in requestBody and returns the subscription
 * from execute(). createSourceObservable sends it through model.getSplitOrder.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SplitOrderEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitOrderPresenter extends AppModelPresenter<SplitOrderEntity> {
    public SplitOrderPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
    private RequestBody requestBody;
    @Override
    protected Class<SplitOrderEntity> getModelClass() {
        return SplitOrderEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getSplitOrder(requestBody);
    }

    public AsyncSubscription loadSplitOrder(int type, String cartIds, boolean sameStyleOrder, int orderType, String batchId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // type and orderType go in as strings, so 2 becomes "2", while sameStyleOrderFlag
            // stays a JSON boolean, true or false.
            jsonObject.put("type",String.valueOf(type));
            // String.valueOf turns a null cartIds into the text "null", whereas a null batchId is
            // left out because org.json removes a key put with null.
            jsonObject.put("cartIds",String.valueOf(cartIds));
            jsonObject.put("sameStyleOrderFlag",sameStyleOrder);
            jsonObject.put("orderType",String.valueOf(orderType));
            jsonObject.put("batchId",batchId);

        } catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody getSplitOrderBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        this.requestBody = getSplitOrderBody;
        return execute();
    }
}
