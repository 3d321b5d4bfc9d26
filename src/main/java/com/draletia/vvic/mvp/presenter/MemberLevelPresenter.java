/*
 * Posts a JSON body built from four strings to ApiService.updateMemberPrivilege. updatePrivilege
 * stores the body in a field, starts execute() and returns its AsyncSubscription, and
 * createSourceObservable sends that stored body; no model class is supplied for the String result
 * type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 更新会员权益Presenter
 */

public class MemberLevelPresenter extends AppModelPresenter<String> {
    /**
     * Holds the request from the latest updatePrivilege call; it must be set before execute()
     * runs.
     */
    private RequestBody body;

    public MemberLevelPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.updateMemberPrivilege(body);
    }

    public AsyncSubscription updatePrivilege(String status, String order_status, String deliver_status, String signStatus) {
        // The argument names do not match the keys: status goes under levelName, order_status
        // under privilegeStatus, deliver_status under discountType and signStatus under
        // discountAmount, all as strings.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("levelName", status);
            jsonObject.put("privilegeStatus", order_status);
            jsonObject.put("discountType", deliver_status);
            jsonObject.put("discountAmount", signStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
