/*
 * Fetches same and similar items for one entry. loadLookingSame turns a LookingSameRequestEntity
 * into a JSON body, stores it in requestBody and returns the subscription from execute(), and
 * createSourceObservable passes that body to model.getLookingSameWithImage. Scalar fields go in as
 * strings, text filters only when non-empty, boolean filters only when true, and x1, x2, y1 and y2
 * only when above -1.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.LookingSameEntity;
import com.draletia.vvic.entity.req.LookingSameRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LookingSamePresenter2 extends AppModelPresenter<LookingSameEntity> {

    public LookingSamePresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
    /**
     * Replaced on every load call; createSourceObservable reads whichever body was stored last.
     */
    private RequestBody requestBody;
    @Override
    protected Class<LookingSameEntity> getModelClass() {
        return LookingSameEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getLookingSameWithImage(requestBody);
    }

    public AsyncSubscription loadLookingSame(LookingSameRequestEntity requestEntity) {
        JSONObject parentObject = new JSONObject();
        try {
            // id, type and the four paging values are sent on every call, each as a string built
            // by String.valueOf.
            parentObject.put("id", String.valueOf(requestEntity.id));

            // TextUtils.isEmpty covers both null and "", so an unset sort, cityMarketCode or price
            // leaves its key out.
            if (!TextUtils.isEmpty(requestEntity.sort)) {
                parentObject.put("sort", requestEntity.sort);
            }
            parentObject.put("type", String.valueOf(requestEntity.type));

            if (!TextUtils.isEmpty(requestEntity.cityMarketCode)) {
                parentObject.put("cityMarketCode", requestEntity.cityMarketCode);
            }

            // Each boolean filter is sent as the string "1" when true and is omitted when false,
            // so the body never carries "0" for these flags.
            if (requestEntity.hasEnoughStock) {
                parentObject.put("hasEnoughStock", "1");
            }

            if (requestEntity.panggeFlag) {
                parentObject.put("panggeFlag", "1");
            }

            if (requestEntity.isDf) {
                parentObject.put("isDf", "1");
            }

            if (requestEntity.isSp) {
                parentObject.put("isSp", "1");
            }

            if (requestEntity.isStrength) {
                parentObject.put("isStrength", "1");
            }

            if (requestEntity.originalGate) {
                parentObject.put("originalGate", "1");
            }

            if (!TextUtils.isEmpty(requestEntity.price)) {
                parentObject.put("price", requestEntity.price);
            }
            // The same and similar lists each have their own page-number and page-size keys, so
            // one can advance without the other.
            parentObject.put("sameCurrentPage", String.valueOf(requestEntity.sameCurrentPage));
            parentObject.put("samePageSize", String.valueOf(requestEntity.samePageSize));
            parentObject.put("similarCurrentPage", String.valueOf(requestEntity.similarCurrentPage));
            parentObject.put("similarPageSize", String.valueOf(requestEntity.similarPageSize));
            // Any value above -1 is sent, so 0 goes out as "0" while -1 or anything lower omits
            // the key; each of the four values is checked on its own.
            if (requestEntity.x1 > -1) {
                parentObject.put("x1", String.valueOf(requestEntity.x1));
            }
            if (requestEntity.x2 > -1) {
                parentObject.put("x2", String.valueOf(requestEntity.x2));
            }
            if (requestEntity.y1 > -1) {
                parentObject.put("y1", String.valueOf(requestEntity.y1));
            }
            if (requestEntity.y2 > -1) {
                parentObject.put("y2", String.valueOf(requestEntity.y2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody todoBody = RequestBody.create(MediaType.parse("application/json"), parentObject.toString());
        // Stored before execute() so the observable is built with this call's body.
        this.requestBody = todoBody;
        return execute();
    }
}
