/*
 * Submits a recharge amount. submitRecharge puts the amount string into a JSON object, stores it
 * as the body and calls execute(). createSourceObservable posts it through
 * apiService.submitRecharge, and the reply is parsed as RechargeSubmitEntity. The constructor
 * takes an RxAppCompatActivity, not the BaseActivity that most of the sibling presenters take.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RechargeSubmitEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeSubmitPresenter extends AppModelPresenter<RechargeSubmitEntity> {

    private RequestBody body;

    public RechargeSubmitPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<RechargeSubmitEntity> getModelClass() {
        return RechargeSubmitEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitRecharge(body);
    }

    public void submitRecharge(String rechargeAmount) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The amount goes in as the caller's string, unparsed, so no range or number format is
            // checked here.
            jsonObject.put("rechargeAmount", rechargeAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }

}
