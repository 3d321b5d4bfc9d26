/*
 * Fetches command content for a print key and part number. loadCmdContent writes both into a JSON
 * body held in a field, then calls execute() and hands back its AsyncSubscription.
 * createSourceObservable builds the ApiService call from that field, and responses map to
 * CmdContentEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CmdContentEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdContentPresenter extends AppModelPresenter<CmdContentEntity> {

    /**
     * Replaced on every loadCmdContent call before execute(), so the request carries the most
     * recent printKey and partNum.
     */
    private RequestBody body;

    public CmdContentPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<CmdContentEntity> getModelClass() {
        return CmdContentEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCmdContent(body);
    }

    public AsyncSubscription loadCmdContent(String printKey, int partNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("printKey", printKey);
            // partNum goes in as a JSON number rather than a string, e.g. 2 serialises as
            // "partNum":2.
            jsonObject.put("partNum", partNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
