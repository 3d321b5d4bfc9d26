/*
 * Fetches credit group data from one of two endpoints, chosen by the useAltEndpoint flag that
 * createSourceObservable reads along with the params map. Both request methods rebuild params with
 * an optional lang entry and then call execute(). Only requestByLangWithFlag changes the flag.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CreditGroupEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class CreditGroupPresenter extends AppModelPresenter<CreditGroupEntity> {

    /**
     * The flag persists across calls. After requestByLangWithFlag(lang, true), a later
     * requestByLang still uses getNewCreditGroup until a flag call passes false.
     */
    private boolean useAltEndpoint = false;

    private Map<String, String> params;

    public CreditGroupPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<CreditGroupEntity> getModelClass() {
        return CreditGroupEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        if (useAltEndpoint) {
            return apiService.getNewCreditGroup(params);
        }
        return apiService.getCreditGroup(params);
    }

    public AsyncSubscription requestByLang(String lang) {
        params = new TreeMap<>();
        // A null or empty lang sends an empty map rather than a blank lang value.
        if (!TextUtils.isEmpty(lang)) {
            params.put("lang",lang);
        }
        return execute();
    }

    public AsyncSubscription requestByLangWithFlag(String lang, boolean isNewVersion) {
        params = new TreeMap<>();
        useAltEndpoint = isNewVersion;
        if (!TextUtils.isEmpty(lang)) {
            params.put("lang",lang);
        }
        return execute();
    }
}
