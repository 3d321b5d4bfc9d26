/*
 * Submits a receipt address to ApiService.submitReceiptAddress as string parameters, with
 * ReceiptAddressEntity as the model class. saveReceiptAddress builds a new sorted map and picks
 * which address fields to include from the app's package name and the type. It then calls
 * execute(), and createSourceObservable reads that map. Consignee, mobile and telephone are added
 * in every case.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReceiptAddressEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 收货地址请求
 */
public class ReceiptAddressPresenter3 extends AppModelPresenter<ReceiptAddressEntity> {
    /**
     * Rebuilt on each save, so fields from an earlier call never carry over.
     */
    private Map<String, String> params;

    public ReceiptAddressPresenter3(BaseActivity mActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(mActivity, callback, loadingListener);
    }

    @Override
    protected Class<ReceiptAddressEntity> getModelClass() {
        return ReceiptAddressEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitReceiptAddress(params);
    }

    public void saveReceiptAddress(int type,
                                   String addressId,
                                   String country,
                                   int countryId,
                                   String province,
                                   int provinceId,
                                   String city,
                                   int cityId,
                                   String area,
                                   int areaId,
                                   String street,
                                   int streetId,
                                   String addressDetail,
                                   String consignee,
                                   String phone,
                                   String zipCode) {
        params = new TreeMap<String, String>();
        // type is always sent; id is sent only when addressId is non-empty, so otherwise the
        // request carries no id.
        params.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(addressId)) {
            params.put("id", addressId);
        }
        // 该包名下 type 为 2 时不提交地址字段
        if ("com.soukuanwang.vvic".equals(AppUtils.getPackageName(BaseApplication.instance))) {
            // For example, under this package type 1 sends the full address, while type 2 sends
            // only type, id, consignee, mobile and telephone.
            if (type != 2) {
                // Each region is sent as a name and a numeric id; names pass through
                // EmptyCheckUtils.nullToEmpty, and ids go out as decimal text, including 0.
                params.put("country", EmptyCheckUtils.nullToEmpty(country));
                params.put("country_id", String.valueOf(countryId));
                params.put("province", EmptyCheckUtils.nullToEmpty(province));
                params.put("province_id", String.valueOf(provinceId));
                params.put("city", EmptyCheckUtils.nullToEmpty(city));
                params.put("city_id", String.valueOf(cityId));
                params.put("area", EmptyCheckUtils.nullToEmpty(area));
                params.put("area_id", String.valueOf(areaId));
                // Street is optional: a streetId of 0 drops both street and street_id, even if a
                // street name was given.
                if (streetId != 0) {
                    params.put("street", EmptyCheckUtils.nullToEmpty(street));
                    params.put("street_id", String.valueOf(streetId));
                }
                params.put("address", EmptyCheckUtils.nullToEmpty(addressDetail));
            }
        } else {
            // Under any other package name the address fields are always sent, whatever the type,
            // with the same street rule.
            params.put("country", EmptyCheckUtils.nullToEmpty(country));
            params.put("country_id", String.valueOf(countryId));
            params.put("province", EmptyCheckUtils.nullToEmpty(province));
            params.put("province_id", String.valueOf(provinceId));
            params.put("city", EmptyCheckUtils.nullToEmpty(city));
            params.put("city_id", String.valueOf(cityId));
            params.put("area", EmptyCheckUtils.nullToEmpty(area));
            params.put("area_id", String.valueOf(areaId));
            if (streetId != 0) {
                params.put("street", EmptyCheckUtils.nullToEmpty(street));
                params.put("street_id", String.valueOf(streetId));
            }
            params.put("address", EmptyCheckUtils.nullToEmpty(addressDetail));
        }
        params.put("consignee", EmptyCheckUtils.nullToEmpty(consignee));
        params.put("mobile", EmptyCheckUtils.nullToEmpty(phone));
        // zipCode is sent under the key telephone, as the code stands, while phone goes under
        // mobile.
        params.put("telephone", EmptyCheckUtils.nullToEmpty(zipCode));
        execute();
    }
}
