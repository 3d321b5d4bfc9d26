/*
 * Submits a new mobile number together with its SMS code and the login password entered twice.
 * changeMobile fills a fresh params map and calls execute(). createSourceObservable then sends
 * that map through ApiService.resetPassword, and the reply is typed as ChangeMobileEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ChangeMobileEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ChangeMobilePresenter extends AppModelPresenter<ChangeMobileEntity> {

    private Map<String, String> params;

    public ChangeMobilePresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<ChangeMobileEntity> getModelClass() {
        return ChangeMobileEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.resetPassword(params);
    }

    /**
     * 修改手机号码
     *
     * @param mobile     新手机
     * @param verifyCode 验证码
     * @param password   登录密码
     * @param repassword 确认密码
     */
    public void changeMobile(String mobile, String verifyCode, String password, String repassword) {
        // The map is replaced on every call, so each request carries exactly these four keys. The
        // verify code goes out under "sms_code", and nothing here compares password with
        // repassword before sending.
        params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("sms_code", verifyCode);
        params.put("password", password);
        params.put("repassword", repassword);
        execute();
    }
}
