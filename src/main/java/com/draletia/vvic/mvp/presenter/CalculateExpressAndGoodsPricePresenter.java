/*
 * Builds the query map for the express-fee and goods-price calculation request and starts it
 * through the inherited execute(). loadCalculateExpressAndGoodsPrice fills the params field with
 * every non-empty string argument plus the two int arguments, then calls execute().
 * createSourceObservable hands that same field to apiService.calculateExpressAndGoodsPrice, so the
 * map it sends is whatever the most recent load call left there. The activity, result callback and
 * loading listener are passed straight to the superclass constructor.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CalculateExpressAndGoodsPriceEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class CalculateExpressAndGoodsPricePresenter extends AppModelPresenter<CalculateExpressAndGoodsPriceEntity> {
    /**
     * Replaced by a fresh TreeMap on each load call, so no key from an earlier call survives; a
     * TreeMap keeps keys in case-sensitive alphabetical order, for example area, areaId, city,
     * cityId.
     */
    private Map<String, String> params;

    public CalculateExpressAndGoodsPricePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    /**
     * Tells the superclass which entity class this presenter is typed for.
     */
    @Override
    protected Class<CalculateExpressAndGoodsPriceEntity> getModelClass() {
        return CalculateExpressAndGoodsPriceEntity.class;
    }

    /**
     * Reads the params field when called rather than capturing it, so it sends the map built by
     * the latest load call.
     */
    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.calculateExpressAndGoodsPrice(params);
    }

    /**
     * Each string argument is added under its own name only when TextUtils.isEmpty is false, so
     * null and "" are both left out and the server sees no key for them, while delayDays and
     * expressType are always sent. For example, with address "X", street null and delayDays 0, the
     * map holds address=X and delayDays=0 but no street key.
     */
    public void loadCalculateExpressAndGoodsPrice(String accessToken,
                                                  String address,
                                                  String street,
                                                  String streetId,
                                                  String area,
                                                  String areaId,
                                                  String city,
                                                  String cityId,
                                                  String consignee,
                                                  String country,
                                                  String countryId,
                                                  String data,
                                                  int delayDays,
                                                  String deliveryTime,
                                                  String email,
                                                  String expressBranchId,
                                                  String expressCode,
                                                  String expressId,
                                                  String expressName,
                                                  String expressNo,
                                                  String expressPackNo,
                                                  int expressType,
                                                  String mobile,
                                                  String orderId,
                                                  String orderNo,
                                                  String payId,
                                                  String payName,
                                                  String payNo,
                                                  String province,
                                                  String provinceId,
                                                  String totalAmount) {
        params = new TreeMap<>();
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("accessToken", accessToken);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        if (!TextUtils.isEmpty(street)) {
            params.put("street", street);
        }
        if (!TextUtils.isEmpty(streetId)) {
            params.put("streetId", streetId);
        }
        if (!TextUtils.isEmpty(area)) {
            params.put("area", area);
        }
        if (!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(consignee)) {
            params.put("consignee", consignee);
        }
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(countryId)) {
            params.put("countryId", countryId);
        }
        if (!TextUtils.isEmpty(data)) {
            params.put("data", data);
        }
        // Sent even when zero, as String.valueOf gives the decimal text, e.g. 3 becomes "3" and -1
        // becomes "-1"; nothing checks the range.
        params.put("delayDays", String.valueOf(delayDays));
        if (!TextUtils.isEmpty(deliveryTime)) {
            params.put("deliveryTime", deliveryTime);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        if (!TextUtils.isEmpty(expressBranchId)) {
            params.put("expressBranchId", expressBranchId);
        }
        if (!TextUtils.isEmpty(expressCode)) {
            params.put("expressCode", expressCode);
        }
        if (!TextUtils.isEmpty(expressId)) {
            params.put("expressId", expressId);
        }
        if (!TextUtils.isEmpty(expressName)) {
            params.put("expressName", expressName);
        }
        if (!TextUtils.isEmpty(expressNo)) {
            params.put("expressNo", expressNo);
        }
        if (!TextUtils.isEmpty(expressPackNo)) {
            params.put("expressPackNo", expressPackNo);
        }
        // Like delayDays, expressType is never skipped, so 0 is sent as "0" rather than omitted.
        params.put("expressType", String.valueOf(expressType));
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(orderNo)) {
            params.put("orderNo", orderNo);
        }
        if (!TextUtils.isEmpty(payId)) {
            params.put("payId", payId);
        }
        if (!TextUtils.isEmpty(payName)) {
            params.put("payName", payName);
        }
        if (!TextUtils.isEmpty(payNo)) {
            params.put("payNo", payNo);
        }
        if (!TextUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!TextUtils.isEmpty(provinceId)) {
            params.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(totalAmount)) {
            params.put("totalAmount", totalAmount);
        }
        // Comes after every key is in place, since createSourceObservable reads params.
        execute();
    }
}
