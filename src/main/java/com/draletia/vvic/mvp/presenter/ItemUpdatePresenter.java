/*
 * Sends an item update. updateItem fills a new sorted map with shop, item and operator details and
 * the update text, stores it in params and calls execute(). createSourceObservable hands the map
 * to model.changeSaasProductPrice.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ItemUpdatePresenter extends AppModelPresenter<String> {
    public ItemUpdatePresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
private Map<String,String> params;
    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.changeSaasProductPrice(params);
    }

    public void updateItem(String shopId, String itemId, long operatorId, String operatorName, String msg) {
        // TreeMap orders keys alphabetically, so the map iterates as itemId, operatorId,
        // operatorName, shopId, updateParams.
        params = new TreeMap<>();
        params.put("shopId",shopId);
        params.put("itemId",itemId);
        // operatorId is a long turned into text, for example 1024 becomes "1024".
        params.put("operatorId",String.valueOf(operatorId));
        params.put("operatorName",operatorName);
        params.put("updateParams",msg);
        execute();
    }

}
