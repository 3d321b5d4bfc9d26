/*
 * Posts a member-level setting as JSON (level id and name, privilege status, discount type and
 * amount, refresh flag) and types the reply as a String, with no model class supplied.
 * requestMemberLevel builds the body into the field that createSourceObservable reads. It returns
 * execute()'s AsyncSubscription.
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

public class MemberLevelPresenter2 extends AppModelPresenter<String> {
    private RequestBody body;

    public MemberLevelPresenter2(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {

        return ApiService.postMemberLevel(body);
    }

    public AsyncSubscription requestMemberLevel(String levelId, String levelName, String privilegeStatus, String discountType, String discountAmount, String refresh) {
        JSONObject param = new JSONObject();
        try {
            // All six values are sent as JSON strings exactly as given, so a discountAmount of
            // "9.5" stays "9.5"; any null argument removes its key, since JSONObject.put with null
            // drops the mapping.
            param.put("levelId", levelId);
            param.put("levelName", levelName);
            param.put("privilegeStatus", privilegeStatus);
            param.put("discountType", discountType);
            param.put("discountAmount", discountAmount);
            param.put("refresh", refresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), param.toString());
        return execute();
    }
}
