/*
 * Sets a remark for a user. requestUserRemark builds a fastjson body with the user id and remark,
 * stores it in body and calls execute(), and createSourceObservable posts it through
 * apiService.setUserRemark, with results typed as String.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 用户备注
 */
public class UserRemarkPresenter extends AppModelPresenter<String> {
    public UserRemarkPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return String.class;
    }

    private RequestBody body;
    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.setUserRemark(body);
    }

    public AsyncSubscription requestUserRemark(String userId, String remark) {
        // fastjson's put throws no checked exception, so no try block is needed here, unlike the
        // org.json presenters.
        JSONObject object = new JSONObject();
        // String.valueOf sends a null id or remark as the text null.
        object.put("userId",String.valueOf(userId));
        object.put("userRemarkName",String.valueOf(remark));
        body = RequestBody.create(object.toJSONString(),MediaType.parse("application/json"));
        return execute();
    }
}
