/*
 * Posts a contract confirmation to ApiService.confirmContract. getModelClass returns Object.class,
 * so the reply is typed only as Object. confirmContract builds the JSON body field and then calls
 * execute(); createSourceObservable reads that field.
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

public class ContractConfirmPresenter extends AppModelPresenter<Object> {
    private RequestBody body;

    public ContractConfirmPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<Object> getModelClass() {
        return Object.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.confirmContract(body);
    }

    public void confirmContract(String contractNo, int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The contractNo argument is sent under the key contractId.
            jsonObject.put("contractId", contractNo);
            // status is written as a JSON number, so confirmContract("C1", 1) produces
            // {"contractId":"C1","confirmed":1}.
            jsonObject.put("confirmed", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
