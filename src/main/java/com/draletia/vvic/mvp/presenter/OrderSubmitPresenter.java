/*
 * Submits an order to ApiService.submitOrder through the AppModelPresenter base and reads the
 * reply as a SubmitOrderEntity. submitOrder turns its arguments into a sorted string map, renaming
 * several of them, and calls execute; createSourceObservable reads that map. Some groups of fields
 * are sent only when one key field is set.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubmitOrderEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class OrderSubmitPresenter extends AppModelPresenter<SubmitOrderEntity> {
    /**
     * Rebuilt on every submit and read by createSourceObservable.
     */
    private Map<String, String> params;

    public OrderSubmitPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SubmitOrderEntity> getModelClass() {
        return SubmitOrderEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitOrder(params);
    }


    public void submitOrder(String tempOrderId, String orderNo, String payNo, String consignee, String country, String province,
                            String city, String area, String street, String detailAddress, String zipcode, String mobilePhone,
                            String email, String telephone, String postscript, String payId, String payName, String expressId, String expressNo,
                            String expressCode, int expressType, String expressName, String expressPackNo, String expressBranchId,
                            String countryId, String provinceId, String cityId, String areaId, String accessToken, String currentPayPrice, String cartIds, int delayMaxDays, String deliveryDateTime) {

        // Several arguments are sent under other keys: tempOrderId as orderId, detailAddress as
        // address, mobilePhone as mobile, telephone as tel, currentPayPrice as totalAmount,
        // cartIds as data, delayMaxDays as delayDays and deliveryDateTime as deliveryTime.
        params = new TreeMap<>();
        params.put("orderId", tempOrderId);
        params.put("orderNo", orderNo);
        // The three payment fields are gated on payNo alone: when payNo is null or empty, payId
        // and payName are not sent even if they are set.
        if(!TextUtils.isEmpty(payNo)) {
            params.put("payNo", payNo);
            params.put("payId", payId);
            params.put("payName", payName);
        }
        if(!TextUtils.isEmpty(consignee)) {
            params.put("consignee", consignee);
        }
        // country, province and city are put without a check, so a null argument is stored as a
        // null value in the map.
        params.put("country", country);
        params.put("province", province);
        params.put("city", city);
        if(!TextUtils.isEmpty(area)) {
            params.put("area", area);
        }
        if(!TextUtils.isEmpty(street)) {
            params.put("street", street);
        }
        if(!TextUtils.isEmpty(detailAddress)) {
            params.put("address", detailAddress);
        }
        if(!TextUtils.isEmpty(zipcode)) {
            params.put("zipcode", zipcode);
        }
        // mobile is always present: a null or empty number is sent as an empty string instead of
        // being left out, unlike the optional address fields.
        if(!TextUtils.isEmpty(mobilePhone)) {
            params.put("mobile", mobilePhone);
        }else {
            params.put("mobile", "");
        }

        if(!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        // tel follows the same rule as mobile and is always sent, as an empty string when no
        // number is given.
        if(!TextUtils.isEmpty(telephone)) {
            params.put("tel", telephone);
        }else {
            params.put("tel", "");
        }

        if(!TextUtils.isEmpty(postscript)) {
            params.put("postscript", postscript);
        }
        // All seven express fields depend on expressId only; expressType is an int and is
        // converted, e.g. 2 becomes "2".
        if(!TextUtils.isEmpty(expressId)) {
            params.put("expressId", expressId);
            params.put("expressNo", expressNo);
            params.put("expressCode", expressCode);
            params.put("expressType", String.valueOf(expressType));
            params.put("expressName", expressName);
            params.put("expressPackNo", expressPackNo);
            params.put("expressBranchId", expressBranchId);
        }
        // These ids are already Strings, so String.valueOf changes only a null, which becomes the
        // text "null".
        params.put("countryId", String.valueOf(countryId));
        params.put("provinceId", String.valueOf(provinceId));
        params.put("cityId", String.valueOf(cityId));
        params.put("areaId", String.valueOf(areaId));
        params.put("accessToken", accessToken);

        params.put("totalAmount", currentPayPrice);
        params.put("data", cartIds);
        // delayMaxDays is an int, e.g. 3 is sent as "3".
        params.put("delayDays", String.valueOf(delayMaxDays));

        if(!TextUtils.isEmpty(deliveryDateTime)) {
            params.put("deliveryTime", deliveryDateTime);
        }
        // The handle from execute is dropped, so this method gives the caller nothing to cancel
        // the submission with.
        execute();
    }
}
