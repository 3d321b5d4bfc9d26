/*
 * Builds a query map for a favorite-message lookup and sends it through
 * ApiService.getFavoriteMessage, expecting a FavoriteMessageEntity. loadFavoriteMessages fills
 * params and then calls execute(), and createSourceObservable reads that same field.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FavoriteMessageEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import locale.LanguageManager;
import okhttp3.ResponseBody;

public class FavoriteMessagePresenter extends AppModelPresenter<FavoriteMessageEntity> {

    /**
     * Replaced on each load, so it holds the query parameters for the most recent call only.
     */
    private Map<String, String> params;

    public FavoriteMessagePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<FavoriteMessageEntity> getModelClass() {
        return FavoriteMessageEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getFavoriteMessage(params);
    }

    public void loadFavoriteMessages(long itemId, long shopId) {
        params = new TreeMap<>();
        params.put("item_id", String.valueOf(itemId));
        // shop_id is optional, and a shopId of 0 or below leaves it out. For example, itemId 5 and
        // shopId 0 send only item_id=5 and lang.
        if (shopId > 0) params.put("shop_id", String.valueOf(shopId));
        params.put("lang", LanguageManager.getLanguageCode());

        // The AsyncSubscription returned by execute() is dropped here.
        execute();
    }

}
