/*
 * Sends an email address and a security code to ApiService.verifyEmailCode through the
 * AppModelPresenter base, typed as String. verifyEmailCode stores the parameters in a field and
 * then calls execute; createSourceObservable reads that field.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class EmailVerifyPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;
    public EmailVerifyPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null instead of String.class, so no entity class is supplied for this request.
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.verifyEmailCode(params);
    }

    /**
     * Builds a fresh map on every call, so no key from an earlier call carries over; the code goes
     * out under the key sec_code, and the handle from execute is dropped.
     */
    public void verifyEmailCode(String email, String code) {
        params = new TreeMap<>();
        params.put("email", email);
        params.put("sec_code", code);
        execute();
    }

}
