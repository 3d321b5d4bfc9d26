/*
 * Queries dictionary entries by key, with SelectShopEntity given as the model class.
 * requestDictKeys builds a JSON body holding an update flag and the key list, stores it, and
 * returns the subscription from the inherited execute(). createSourceObservable posts the stored
 * body via ApiService.getSelectShopDict.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectShopEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectShopPresenter extends AppModelPresenter<SelectShopEntity> {

    public SelectShopPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }

    @Override
    protected Class<SelectShopEntity> getModelClass() {
        return SelectShopEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSelectShopDict(body);
    }

    /**
     * 查询字典类型
     *
     * @param dictKeys 字典类型列表
     */
    public AsyncSubscription requestDictKeys(boolean updateFlag, List<String> dictKeys) {

        JSONObject object = new JSONObject();
        try {
            // updateFlag is written as a JSON boolean, not a string.
            object.put("updateFlag", updateFlag);
            // The keys are copied into the array in list order; for example, ["a","b"] stays
            // ["a","b"].
            object.put("dictKeyList", new JSONArray(dictKeys));
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with the keys
            // already added.
            e.printStackTrace();
        }
        // The body is stored before execute() because createSourceObservable reads this field.
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }

    private RequestBody body;
}
