package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCenterAuthEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
import okhttp3.ResponseBody;

/**
 * Presenter for getShopCenterAuth, with no parameters.
 */
public class ShopCenterAuthPresenter extends AppModelPresenter<ShopCenterAuthEntity> {

    public ShopCenterAuthPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShopCenterAuthEntity> getModelClass() {
        return ShopCenterAuthEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return apiService.getShopCenterAuth();
    }

    public b_2 requestShopCenterAuth() {
        return execute();
    }

    /**
     * Identical to requestShopCenterAuth. Both call execute() with nothing set first, so they send
     * the same request.
     */
    public b_2 requestShopCenterAuthStatus(){
        return execute();
    }
}
