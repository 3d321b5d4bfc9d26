/*
 * Loads the SAAS product price for one item id. loadProductPrice puts the id into a fresh sorted
 * map read by createSourceObservable, which passes it to ApiService.getSAASProductPrice. It then
 * starts the request with execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASProductPriceEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SAASProductPricePresenter extends AppModelPresenter<SAASProductPriceEntity> {

    private Map<String, String> params;

    public SAASProductPricePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SAASProductPriceEntity> getModelClass() {
        return SAASProductPriceEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSAASProductPrice(params);
    }

    public void loadProductPrice(String itemId){
        // A new map on each call, so the request sees only this call's itemId. The subscription
        // from execute() is not returned.
        params = new TreeMap<>();
        params.put("itemId", itemId);

        execute();
    }
}
