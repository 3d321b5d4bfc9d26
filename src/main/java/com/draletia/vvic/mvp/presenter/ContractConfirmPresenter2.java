/*
 * Sends a contract confirm or reject to apiService.confirmAdvertise as a JSON body, with Object as
 * the model class. confirmContract builds the body into requestBody before it calls execute(), so
 * createSourceObservable reads this call's body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

// 合同确认/不确认
public class ContractConfirmPresenter2 extends AppModelPresenter<Object> {
    /**
     * Holds the latest JSON body; each confirmContract call replaces it.
     */
    private RequestBody requestBody;

    public ContractConfirmPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<Object> getModelClass() {
        return Object.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.confirmAdvertise(requestBody);
    }

    public void confirmContract(String contractId, int confirm) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contractId", contractId);
            // The confirm int is sent as a JSON number, e.g. 1 gives "confirmed":1.
            jsonObject.put("confirmed", confirm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
