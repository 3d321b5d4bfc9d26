/*
 * Loads the payment methods for paid services, optionally scoped to a business type and id. Both
 * public methods end in loadMonetizePayTypesByBiz, which builds params and calls execute().
 * createSourceObservable sends that map through ApiService.getMonetizePayTypes.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MonetizePayTypeEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class MonetizePayTypePresenter extends AppModelPresenter<MonetizePayTypeEntity> {

    private Map<String, String> params;

    public MonetizePayTypePresenter(RxAppCompatActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<MonetizePayTypeEntity> getModelClass() {
        return MonetizePayTypeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMonetizePayTypes(params);
    }

    /**
     * 获取商业化付款方式
     */
    public void loadMonetizePayTypes() {
        // Passing two nulls means neither key is added, so this call sends an empty map.
        loadMonetizePayTypesByBiz(null, null);
    }

    /**
     * 获取商业化付款方式
     */
    public void loadMonetizePayTypesByBiz(String bizType, String bizId) {
        params = new TreeMap<>();
        // TextUtils.isEmpty covers both null and "", so a blank bizType or bizId is omitted. For
        // example, ("X", "") sends only bizType.
        if (!TextUtils.isEmpty(bizType)) {
            params.put("bizType", bizType);
        }
        if (!TextUtils.isEmpty(bizId)) {
            params.put("bizId", bizId);
        }
        execute();
    }
}
