/*
 * Sends a mobile number and an SMS code to ApiService.resetPassword. submitSmsCode fills a fresh
 * map, and createSourceObservable reads that map once execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class MobileSmsCodePresenter extends AppModelPresenter<String> {
    private Map<String, String> map;

    public MobileSmsCodePresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    /**
     * Returns null rather than a class object, while the presenter's result type is String.
     */
    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.resetPassword(map);
    }

    /**
     * The values are sent under the keys "mobile" and "sms_code". The map is replaced on each
     * call, and no subscription is returned.
     */
    public void submitSmsCode(String mobile, String sms_code) {
        map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("sms_code", sms_code);
        execute();
    }
}
