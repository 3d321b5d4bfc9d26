/*
 * Queries the per-SKU service fee for one item through ApiService.getSkuPrice, typed as
 * SAASSkuPriceEntity; loadSkuPrice stores a fresh one-entry map for createSourceObservable and
 * starts execute() without returning its result.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASSkuPriceEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Description: 查询子码表的服务费的Presenter
 */

public class SkuPricePresenter extends AppModelPresenter<SAASSkuPriceEntity> {
    /**
     * Query map for the latest load.
     */
    private Map<String, String> params;

    public SkuPricePresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<SAASSkuPriceEntity> getModelClass() {
        return SAASSkuPriceEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSkuPrice(params);
    }

    /**
     * 加载商品子码表的服务费
     *
     * @param goodsId 商品id
     */
    public void loadSkuPrice(String goodsId) {
        params = new TreeMap<>();
        // The goods id goes out under the key itemId, as given; a null id is kept as the value,
        // since TreeMap allows null values.
        params.put("itemId", goodsId);
        execute();
    }
}
