/*
 * Requests a ticket for handing off to a web page: requestTicket packs scene and targetUrl into a
 * JSON body, stores it in params and calls execute(). createSourceObservable passes the stored
 * body to ApiService.h5HandoffTicket, typed as H5HandoffTicketEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.H5HandoffTicketEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class H5HandoffTicketPresenter extends AppModelPresenter<H5HandoffTicketEntity> {
    /**
     * Latest request body; each requestTicket call overwrites it.
     */
    private RequestBody params;

    public H5HandoffTicketPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<H5HandoffTicketEntity> getModelClass() {
        return H5HandoffTicketEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.h5HandoffTicket(params);
    }

    public void requestTicket(String scene, String targetUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scene", scene);
            // A null value drops its key, so scene "a" with a null targetUrl sends {"scene":"a"}.
            jsonObject.put("targetUrl", targetUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built before execute() so the observable reads this call's fields.
        params = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }

}
