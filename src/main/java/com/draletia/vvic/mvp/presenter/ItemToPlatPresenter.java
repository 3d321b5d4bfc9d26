/*
 * Sends an item id and a target platform number to apiService.itemToPlat as a string map.
 * loadByItemAndPlatform fills the params field before calling execute(), and
 * createSourceObservable reads the map from there.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ItemToPlatPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public ItemToPlatPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.itemToPlat(params);
    }

    public void loadByItemAndPlatform(String itemId, int toPlatform){
        // A fresh TreeMap on each call keeps earlier parameters out and orders the keys
        // alphabetically. For example, toPlatform 2 becomes "to_plat"="2".
        params = new TreeMap<>();
        params.put("item_id", itemId);
        params.put("to_plat", String.valueOf(toPlatform));
        execute();
    }
}
