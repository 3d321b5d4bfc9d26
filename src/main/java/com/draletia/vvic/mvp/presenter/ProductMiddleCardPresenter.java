/*
 * Loads the middle card of a product page. loadProductMiddleCard puts the id into a fresh params
 * map and calls execute(). createSourceObservable sends that map through
 * ApiService.getProductMiddleCard, and the reply is typed as ProductMiddleCardEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductMiddleCardEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ProductMiddleCardPresenter extends AppModelPresenter<ProductMiddleCardEntity> {

    private Map<String, String> params;

    public ProductMiddleCardPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<ProductMiddleCardEntity> getModelClass() {
        return ProductMiddleCardEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getProductMiddleCard(params);
    }

    /**
     * 获取商品中部卡片，id 作为参数上传
     */
    public void loadProductMiddleCard(String shopId) {
        params = new TreeMap<>();
        // The argument named shopId is sent under the plain key "id". TreeMap accepts a null
        // value, so a null id is put without error.
        params.put("id", shopId);
        execute();
    }
}
