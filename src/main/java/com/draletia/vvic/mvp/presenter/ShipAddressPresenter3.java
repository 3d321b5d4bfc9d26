/*
 * Saves a shop shipping address. saveShipAddress combines the existing entry's ids and country
 * with the chosen province, city and district ids and names, plus the address, name and mobile,
 * into a JSON body. It keeps the body in requestBody and returns the subscription from execute().
 * createSourceObservable posts it through model.saveShopShipper.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShipAddressEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShipAddressPresenter3 extends AppModelPresenter<String> {

    public ShipAddressPresenter3(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
    private RequestBody requestBody;
    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.saveShopShipper(requestBody);
    }

    public AsyncSubscription saveShipAddress(ShipAddressEntity item, int province, String mProvinceName, int city, String mCityName, int district, String mDistrictName, String detailAddress, String userName, String mobile) {
        JSONObject object = new JSONObject();
        try {
            // shopShipperId, countryId and country come from the existing entry, so the request
            // refers to that entry, while the region, address and contact fields come from the
            // arguments.
            object.put("shopShipperId",item.shopShipperId);
            object.put("countryId",item.countryId);
            object.put("country",item.country);
            // Each region is sent as an id and name pair, with the ids as JSON numbers and the
            // names as strings.
            object.put("provinceId",province);
            object.put("province",mProvinceName);
            object.put("cityId",city);
            object.put("city",mCityName);
            object.put("areaId",district);
            object.put("area",mDistrictName);
            object.put("address",detailAddress);
            object.put("name",userName);
            object.put("mobile",mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        this.requestBody = body;
        return execute();
    }
}
