/*
 * Sends an invite-to-follow request for one user and maps the reply to InviteToFollowEntity.
 * inviteToFollow wraps the invitee id in a one-key JSON object, stores it as an application/json
 * RequestBody in body and calls execute(). createSourceObservable posts that body through
 * ApiService.inviteToFollow, and the AsyncSubscription from execute() goes back to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.InviteToFollowEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 邀请关注
 */
public class InviteFollowPresenter extends AppModelPresenter<InviteToFollowEntity> {
    private RequestBody body;
    public InviteFollowPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<InviteToFollowEntity> getModelClass() {
        return InviteToFollowEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.inviteToFollow(body);
    }

    public AsyncSubscription inviteToFollow(String inviteeUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null inviteeUserId removes the key, so the body would be {}.
            jsonObject.put("inviteeUserId", inviteeUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
