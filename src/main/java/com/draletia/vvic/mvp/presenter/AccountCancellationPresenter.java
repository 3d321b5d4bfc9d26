/*
 * Builds a JSON request to deactivate the account from an SMS code and a reason, stores it in
 * body, and starts the inherited execute(). createSourceObservable hands that stored body to
 * ApiService.deactivateAccount, and the reply is typed as AccCheckCancellationEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AccCheckCancellationEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountCancellationPresenter extends AppModelPresenter<AccCheckCancellationEntity> {
    /**
     * Request body for the latest cancelAccount call; it is replaced on each call, so it has to be
     * assigned before execute() runs.
     */
    private RequestBody body;

    public AccountCancellationPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<AccCheckCancellationEntity> getModelClass() {
        return AccCheckCancellationEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.deactivateAccount(body);
    }

    /**
     * 注销账户
     *
     * @param smsCode            验证码
     * @param deactivateReason 注销原因
     */
    public void cancelAccount( String smsCode, String deactivateReason) {
        // Both values go in as JSON strings; with org.json a null argument leaves its key out
        // instead of writing null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("smsCode", smsCode);
            jsonObject.put("deactivateReason", deactivateReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
