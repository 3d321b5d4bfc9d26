/*
 * Loads shop info for a chat session from ApiService.getShopInfoInChatMsgPage, parsed as
 * ShopInfoInChatMsgPageEntity. requestShopInfo puts the session code in a fresh params map, calls
 * execute() and returns the AsyncSubscription to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopInfoInChatMsgPageEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class ShopInfoInChatPresenter extends AppModelPresenter<ShopInfoInChatMsgPageEntity> {

    private Map<String, String> params;

    public ShopInfoInChatPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ShopInfoInChatMsgPageEntity> getModelClass() {
        return ShopInfoInChatMsgPageEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopInfoInChatMsgPage(params);
    }

    public AsyncSubscription requestShopInfo(String sessionCode) {
        params = new TreeMap<>();
        // The session code is the only parameter and is stored even when null or empty.
        params.put("sessionCode", sessionCode);
        return execute();
    }
}
