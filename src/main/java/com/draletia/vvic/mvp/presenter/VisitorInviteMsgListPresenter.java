/*
 * Pages through visitor invite messages by posting a JSON body to
 * ApiService.getVisitorInviteMsgList and parsing VisitorInviteMsgListEntity. loadVisitorInviteMsgs
 * builds and stores the body for the requested page, then returns the AsyncSubscription from
 * execute(). createSourceObservable sends the stored body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.VisitorInviteMsgListEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorInviteMsgListPresenter extends AppModelPresenter<VisitorInviteMsgListEntity> {

    private RequestBody body;

    public VisitorInviteMsgListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<VisitorInviteMsgListEntity> getModelClass() {
        return VisitorInviteMsgListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getVisitorInviteMsgList(body);
    }

    public AsyncSubscription loadVisitorInviteMsgs(int pageNum) {
        JSONObject object = new JSONObject();
        try {
            // Both values go out as strings, and the page size is fixed at 20, so callers cannot
            // change it. For example, pageNum 3 sends {"pageNum":"3","pageSize":"20"}.
            object.put("pageNum", String.valueOf(pageNum));
            object.put("pageSize", String.valueOf(20));
        } catch (JSONException e) {
            // A put failure only prints the trace, and the request is still sent with the keys
            // added so far.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }

}
