/*
 * Queries delivery options for the checkout page from the buyer's address and cart.
 * requestExpressOfShopCart rebuilds the params map from the address parts and flags, then calls
 * execute(). createSourceObservable passes that map to ApiService, and the reply is typed as
 * ExpressOfShopCartEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExpressOfShopCartEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 结算页查询物流接口
 */
public class ExpressOfShopCartPresenter extends AppModelPresenter<ExpressOfShopCartEntity> {
    private Map<String, String> params;

    public ExpressOfShopCartPresenter(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<ExpressOfShopCartEntity> getModelClass() {
        return ExpressOfShopCartEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getExpressOfShopCart(params);
    }

    public void requestExpressOfShopCart(int userStatus, String country, String province, String city, String district, String street, String detailAddress, String cartId, int type, int orderType) {
        params = new TreeMap<>();
        params.put("userStatus", String.valueOf(userStatus));
        // country, province, city and detailAddress are put unconditionally, so a null here enters
        // the map as a null value rather than being skipped.
        params.put("country", country);
        params.put("province", province);
        params.put("city", city);
        // district, street and cartId are optional: a null or empty value leaves the key out, so
        // an address with no street sends no street entry.
        if (!TextUtils.isEmpty(district)) {
            params.put("district", district);
        }
        if (!TextUtils.isEmpty(street)) {
            params.put("street", street);
        }
        params.put("detailAddress", detailAddress);
        if (!TextUtils.isEmpty(cartId)) {
            params.put("cartId", cartId);
        }
        params.put("type", String.valueOf(type));
        params.put("orderType", String.valueOf(orderType));

        execute();
    }


}
