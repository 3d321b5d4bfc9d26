/*
 * Fetches operation slots for a set of operational types, with OperationEntity given as the model
 * class. requestOperations builds a JSON body holding a fixed type of 1 and the list of type
 * strings, stores it, and returns the subscription from the inherited execute().
 * createSourceObservable posts that stored body via ApiService.getOperations.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OperationEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperationPresenter extends AppModelPresenter<OperationEntity> {

    public OperationPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<OperationEntity> getModelClass() {
        return OperationEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getOperations(body);
    }

    /**
     * 根据类型 获取下面的操作位置
     *
     * @param operationalTypes 操作类型列表
     */
    public AsyncSubscription requestOperations(List<String> operationalTypes) {
        JSONObject object = new JSONObject();
        try {
            // type is always the integer 1, written as a JSON number rather than a string.
            object.put("type", 1);

            // The array is built before the emptiness check, so null or empty input still sends
            // operationalType as []. Given ["a","b"], the items are copied in that order.
            JSONArray typeArray = new JSONArray();
            if (EmptyCheckUtils.isListNotEmpty(operationalTypes)) {
                for (String item : operationalTypes) {
                    typeArray.put(item);
                }
            }
            object.put("operationalType", typeArray);
        } catch (JSONException e) {
            // If a JSONException is printed here, the body keeps only the keys added before it.
            e.printStackTrace();
        }
        // The body is stored before execute() because createSourceObservable reads the field.
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }

    private RequestBody body;
}
