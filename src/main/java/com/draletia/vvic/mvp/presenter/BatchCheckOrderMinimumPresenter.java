/*
 * Checks order minimums for a batch of item ids. checkOrderMinimum packs the ids into a JSON body,
 * stores it in the body field and then calls execute(). createSourceObservable reads that field to
 * build the ApiService request, so the field has to be set before execute() runs. Each call
 * replaces the body from the previous one.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BatchUploadCheckOrderMinimumEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchCheckOrderMinimumPresenter extends AppModelPresenter<BatchUploadCheckOrderMinimumEntity> {

    public BatchCheckOrderMinimumPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    private RequestBody body = null;

    @Override
    protected Class<BatchUploadCheckOrderMinimumEntity> getModelClass() {
        return BatchUploadCheckOrderMinimumEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.checkOrderMinimum(body);
    }

    /**
     * For itemIds {"a","b"} the body is {"itemIds":["a","b"]}, and an empty array sends an empty
     * list. A null array throws from the for-each loop, which the JSONException catch does not
     * handle, so no request is made.
     */
    public AsyncSubscription checkOrderMinimum(String[] itemIds){
        JSONObject object = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (String itemId : itemIds) {
                array.put(itemId);
            }
            object.put("itemIds", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
