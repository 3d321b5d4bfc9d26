/*
 * Publishes a product listing. publishItem copies its many arguments into a new sorted params map
 * and then calls execute(), and createSourceObservable sends that map through
 * ApiService.publishItem. Most string fields are stored as given, even when null or empty, while a
 * few optional ones are added only when non-empty. Numeric and boolean arguments are converted to
 * text.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ProductPublishPresenter extends AppModelPresenter<String> {

    private Map<String,String> params;

    public ProductPublishPresenter(BaseActivity mPActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mPActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.publishItem(params);
    }

    /**
     * Argument order matters: many adjacent parameters are Strings, so swapping two of them still
     * compiles but sends the values under the wrong keys.
     */
    public void publishItem(String title, String cid, String desc, String state, String city, long num, String price, String inputStr, String inputPids, String outerId, String propertyAlias,
                            String sellerCids, String freightPayer,
                            String postageId, String props, String skuProperties, String skuQuantities, String skuOuterIds,
                            String skuPrices, String pics, String token, String userId, String vId, String username, String pictureCategoryId,
                            String id, String imgs, String platformTool, String approveStatus, String listTime, boolean mobileDetail, String imei,
                            String discountValue, int hasShowcase, String wwNickname, String colorProperties, String colorImgs,
                            String inputCustomCpv, String wirelessDesc, float itemWeight) {
        // Every parameter other than the optional ones guarded below is put unconditionally, so a
        // null argument reaches the map as a null value.
        params = new TreeMap<>();
        params.put("title", title);
        params.put("cid", cid);
        params.put("desc", desc);
        // city is sent only together with a non-empty state. When state is empty, both keys are
        // left out, even if city has a value.
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
            params.put("city", city);
        }
        // num is always sent, including 0; for example, 15 becomes "15".
        params.put("num", String.valueOf(num));
        params.put("price", price);
        params.put("inputStr", inputStr);
        params.put("inputPids", inputPids);
        if (!TextUtils.isEmpty(outerId)) {
            params.put("outerId", outerId);
        }
        params.put("propertyAlias", propertyAlias);
        params.put("inputCustomCpv", inputCustomCpv);
        if (!TextUtils.isEmpty(sellerCids)) {
            params.put("sellerCids", sellerCids);
        }
        if (!TextUtils.isEmpty(freightPayer)) {
            params.put("freightPayer", freightPayer);
        }
        params.put("postageId", postageId);
        params.put("props", props);
        params.put("skuProperties", skuProperties);
        params.put("skuQuantities", skuQuantities);
        params.put("skuPrices", skuPrices);
        params.put("skuOuterIds", skuOuterIds);
        if (!TextUtils.isEmpty(pics)) {
            params.put("pics", pics);
        }
        params.put("token", token);
        params.put("userId", userId);
        params.put("vId", vId);
        params.put("username", username);
        params.put("pictureCategoryId", pictureCategoryId);
        params.put("id", id);
        params.put("imgs", imgs);
        params.put("platformTool", platformTool);
        params.put("approveStatus", approveStatus);
        if (!TextUtils.isEmpty(listTime)) {
            params.put("listTime", listTime);
        }
        // The boolean is sent as the text true or false, not as the 1/0 flags used elsewhere in
        // these presenters.
        params.put("mobileDetail", String.valueOf(mobileDetail));
        params.put("imei", imei);
        // This key is the snake-case discount_value, unlike the camel-case discountValue argument
        // and the other keys.
        params.put("discount_value", discountValue);
        params.put("hasShowcase", String.valueOf(hasShowcase));
        params.put("wwNickname", wwNickname);
        params.put("colorProperties", colorProperties);
        params.put("colorImgs", colorImgs);
        params.put("wirelessDesc", wirelessDesc);
        // A zero or negative weight is left out; a weight of 1.5f is sent as "1.5" through
        // String.valueOf.
        if (itemWeight > 0f) {
            params.put("itemWeight", String.valueOf(itemWeight));
        }
        execute();
    }


}
