/*
 * Loads the discounted price set for one product, at a given level, for one customer.
 * loadSAASSelectProductDiscount fills a fresh params map and calls execute().
 * createSourceObservable passes that map to ApiService.getSAASSelectProductDiscount, and the reply
 * is typed as SAASSelectProductDiscountEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASSelectProductDiscountEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class SAASSelectProductDiscountPresenter extends AppModelPresenter<SAASSelectProductDiscountEntity> {

    private Map<String, String> params;

    public SAASSelectProductDiscountPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<SAASSelectProductDiscountEntity> getModelClass() {
        return SAASSelectProductDiscountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSAASSelectProductDiscount(params);
    }

    /**
     * 商品优惠价指定商品设置价格
     */
    public void loadSAASSelectProductDiscount(String itemId, String levelId, String appUserId) {
        // All three keys are always put, with no empty check, and appUserId goes out under the
        // name customerId.
        params = new TreeMap<>();
        params.put("itemId", itemId);
        params.put("levelId", levelId);
        params.put("customerId", appUserId);
        execute();
    }
}
