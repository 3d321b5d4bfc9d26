/*
 * Fetches shop membership card info for a given scene and types the reply as
 * ShopMemberCardInfoEntity. requestMemberCardInfo replaces params with the scene value, which
 * createSourceObservable passes to ApiService. It then returns execute()'s AsyncSubscription so
 * the caller can hold on to it.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopMemberCardInfoEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 会员卡信息
 */
public class MemberCardInfoPresenter extends AppModelPresenter<ShopMemberCardInfoEntity> {
    private Map<String, String> params;

    public MemberCardInfoPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<ShopMemberCardInfoEntity> getModelClass() {
        return ShopMemberCardInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopMemberCardInfo(params);
    }

    /**
     * @param scene 场景类型
     */
    public AsyncSubscription requestMemberCardInfo(int scene) {
        params = new TreeMap<>();
        // The int is sent as text, e.g. scene 2 becomes "2"; a fresh map on each call keeps an
        // earlier scene from lingering.
        params.put("scene", String.valueOf(scene));

        return execute();
    }
}
