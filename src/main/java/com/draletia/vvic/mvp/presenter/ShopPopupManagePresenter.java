/*
 * Fetches the merchant-centre popup configuration with a parameterless call to
 * apiService.getPopupManage. The AppModelPresenter flow that loadPopupManage starts parses the
 * reply as ShopCenterPopupManageEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCenterPopupManageEntity;

import okhttp3.ResponseBody;

/**
 * 商户中心弹窗管理Presenter。
 */
public class ShopPopupManagePresenter extends AppModelPresenter<ShopCenterPopupManageEntity> {

    /**
     * Takes an RxAppCompatActivity rather than a BaseActivity and passes it straight to the
     * superclass constructor, so any such activity can host this presenter.
     */
    public ShopPopupManagePresenter(RxAppCompatActivity rxAppCompatActivity,
                                     ResultCallback resultCallback,
                                     LoadingListener loadingListener) {
        super(rxAppCompatActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ShopCenterPopupManageEntity> getModelClass() {
        return ShopCenterPopupManageEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getPopupManage();
    }

    /**
     * 加载商户中心弹窗管理数据。
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadPopupManage() {
        return super.execute();
    }
}
