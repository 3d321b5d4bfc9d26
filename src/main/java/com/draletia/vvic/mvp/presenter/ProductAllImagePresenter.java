/*
 * Fetches every image of one product and maps the reply to ProductAllImageEntitys.
 * loadProductImages puts the product id in a parameter map that createSourceObservable passes to
 * ApiService, then calls execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductAllImageEntitys;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ProductAllImagePresenter extends AppModelPresenter<ProductAllImageEntitys> {

    public ProductAllImagePresenter(BaseActivity baseActivity,
                                    ResultCallback resultCallback,
                                    LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ProductAllImageEntitys> getModelClass() {
        return ProductAllImageEntitys.class;
    }

    /**
     * Replaced by every loadProductImages call and read only by createSourceObservable.
     */
    private Map<String, String> params;

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getProductAllImages(params);
    }

    public void loadProductImages(String productId){
        // The product id is sent under the key "id"; a null id is stored as a null value, because
        // TreeMap rejects only null keys.
        params = new TreeMap<>();
        params.put("id", productId);
        execute();
    }
}
