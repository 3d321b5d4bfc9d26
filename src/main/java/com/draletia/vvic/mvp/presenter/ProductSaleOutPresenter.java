/*
 * Fetches sale-out data for one item as ProductSaleOutEntity. loadProductSaleOut rebuilds the
 * query map field with a token, an item id and tb_uid, then calls execute(), and
 * createSourceObservable passes the last stored map to apiService.getProductSaleOut.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductSaleOutEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ProductSaleOutPresenter extends AppModelPresenter<ProductSaleOutEntity> {
    private Map<String, String> queryParams;


    public ProductSaleOutPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<ProductSaleOutEntity> getModelClass() {
        return ProductSaleOutEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getProductSaleOut(queryParams);
    }

    public void loadProductSaleOut(String token, String itemId, String tb_uid) {
        // TreeMap keeps the keys in the order access_token, item_id, tb_uid. Values are stored as
        // given, with no empty check.
        queryParams = new TreeMap<>();
        queryParams.put("access_token", token);
        queryParams.put("item_id", itemId);
        queryParams.put("tb_uid", tb_uid);
        execute();
    }
}
