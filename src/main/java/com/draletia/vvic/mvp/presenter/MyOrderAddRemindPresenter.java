/*
 * Adds a reminder to an order. addOrderRemind builds a JSON body with orderNo and reminderType,
 * keeps it in a field and calls execute(). createSourceObservable sends that body through
 * apiService.addOrderRemind, with MyOrderAddRemindEntity as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MyOrderAddRemindEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderAddRemindPresenter extends AppModelPresenter<MyOrderAddRemindEntity> {
    /**
     * Set by addOrderRemind before execute() runs and read by createSourceObservable; each call
     * replaces it.
     */
    private RequestBody body;

    public MyOrderAddRemindPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<MyOrderAddRemindEntity> getModelClass() {
        return MyOrderAddRemindEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.addOrderRemind(body);
    }

    public void addOrderRemind(String orderNo, String reminderType) {
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
            object.put("reminderType", reminderType);
        } catch (JSONException e) {
            // On a JSONException the error is only printed, and the body carries whichever keys
            // were already set.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
