/*
 * Loads spot purchase arrival orders from ApiService.getStockOrder, which takes no arguments, and
 * types them as StockOrderEntity; loadStockOrder only triggers execute() and ignores what it
 * returns.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockOrderEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Description: 现货采购--采购到货Presenter
 */

public class StockOrderPresenter extends AppModelPresenter<StockOrderEntity> {

    public StockOrderPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    /**
     * Kept matching the type argument StockOrderEntity given to AppModelPresenter.
     */
    @Override
    protected Class<StockOrderEntity> getModelClass() {
        return StockOrderEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockOrder();
    }

    /**
     * No parameters are stored first, so there is nothing to set before calling.
     */
    public void loadStockOrder() {
        execute();
    }
}
