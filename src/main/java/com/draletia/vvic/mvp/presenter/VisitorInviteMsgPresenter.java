/*
 * Loads a page of visitor invite messages. requestVisitorInvite encodes the session code and page
 * number into a JSON body, stores it, and returns the AsyncSubscription from execute().
 * createSourceObservable posts that body to apiService.getVisitorInviteMsg, typed as
 * VisitorInviteMsgEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.VisitorInviteMsgEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorInviteMsgPresenter extends AppModelPresenter<VisitorInviteMsgEntity>{

    private RequestBody body;

    public VisitorInviteMsgPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<VisitorInviteMsgEntity> getModelClass() {
        return VisitorInviteMsgEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getVisitorInviteMsg(body);
    }

    public AsyncSubscription requestVisitorInvite(String keyWord, int pageNum){
        JSONObject object = new JSONObject();
        try {
            // The keyWord argument is sent under sessionCode. If it is null, org.json drops the
            // key.
            object.put("sessionCode", keyWord);
            object.put("pageNum", String.valueOf(pageNum));
            // Page size is fixed at 20, and both numbers are sent as strings, e.g. pageNum 3 gives
            // "pageNum":"3" and "pageSize":"20".
            object.put("pageSize", String.valueOf(20));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        return execute();
    }
}
