/*
 * Deletes cart items by sending their ids under the single key cart_ids. deleteCartItems builds
 * the map and starts the AppModelPresenter flow, and createSourceObservable hands the map to
 * apiService.deleteCartItems.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 购物车删除 Presenter。
 *
 * <p>参数：cart_ids。</p>
 */
public class CartDeletePresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public CartDeletePresenter(BaseActivity baseActivity, ResultCallback resultCallback,
                               LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // No entity class is supplied for the reply; the type parameter of this presenter is
        // String.
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.deleteCartItems(params);
    }

    /**
     * 删除购物车商品。
     *
     * @param cartIds 购物车商品id
     */
    public void deleteCartItems(String cartIds) {
        params = new TreeMap<>();
        // The ids go out as one string exactly as passed in; nothing here joins several ids into
        // that string.
        params.put("cart_ids", cartIds);

        super.execute();
    }
}
