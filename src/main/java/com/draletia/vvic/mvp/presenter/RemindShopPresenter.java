/*
 * Sends a shop-reminder request. requestRemindShop fills a fresh map with the id and type and
 * calls execute(), and createSourceObservable passes that map to apiService.remindShop, with
 * RemindShopEntity as the reply type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RemindShopEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class RemindShopPresenter extends AppModelPresenter<RemindShopEntity> {

    private Map<String, String> params;

    public RemindShopPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<RemindShopEntity> getModelClass() {
        return RemindShopEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.remindShop(params);
    }

    public void requestRemindShop(String remindShopId, int type){
        params = new TreeMap<>();
        params.put("remindShopId", remindShopId);
        // The map holds only Strings, so the int is sent as text, e.g. 2 becomes "2". The id is
        // stored as given, including null.
        params.put("type", String.valueOf(type));

        execute();

    }
}
