/*
 * Requests a mini-program code for a type and a scene. loadMiniprogramCode refills params, calls
 * execute() and returns its subscription. createSourceObservable passes params to
 * apiService.getWeiXinMiniprogram, and the reply is parsed as WeiXinMiniprogramEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.WeiXinMiniprogramEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class MiniprogramPresenter extends AppModelPresenter<WeiXinMiniprogramEntity> {

    private Map<String, String> params;

    public MiniprogramPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<WeiXinMiniprogramEntity> getModelClass() {
        return WeiXinMiniprogramEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getWeiXinMiniprogram(params);
    }

    /**
     * TYPE_SHOP and TYPE_ITEM are the type values defined here for loadMiniprogramCode. The method
     * itself accepts any string and does not check it.
     */
    public static final String TYPE_SHOP = "shop";// 店铺
    public static final String TYPE_ITEM = "item";// 商品详情

    public AsyncSubscription loadMiniprogramCode(String type, String scene) {
        // A new map on each call means a previous type or scene never leaks into the next request.
        params = new TreeMap<>();
        params.put("type", type);
        params.put("scene", scene);
        return execute();
    }

}
