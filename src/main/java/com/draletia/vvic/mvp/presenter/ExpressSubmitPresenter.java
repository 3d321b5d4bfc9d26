/*
 * Builds a JSON body that submits a logistics tracking number for one or more reverse orders,
 * together with a delivery address. The body runs through the AppModelPresenter flow via
 * apiService.submitReverseOrderExpress. submitExpressInfo assembles the body and stores it in
 * requestBody before calling execute, and createSourceObservable reads that field. The address
 * comes either from the three loose string arguments or, when an entity is supplied, entirely from
 * the entity's fields.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalOrderAddressEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仓储系统 - 提交物流单号 Presenter。
 * <p>
 * body: {expressNo, expressName, reverseNoList:[{reverseOrderNo}], deliveryAddress:{...}}
 */
public class ExpressSubmitPresenter extends AppModelPresenter<String> {

    /**
     * Holds the body of the most recent submitExpressInfo call; it is null before the first call.
     */
    private RequestBody requestBody;

    public ExpressSubmitPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.submitReverseOrderExpress(requestBody);
    }

    /**
     * 提交物流单号。
     *
     * @param expressNo       物流单号
     * @param expressName     物流公司名称
     * @param reverseOrderNos 反向订单号列表
     * @param consignee       联系人
     * @param mobile          电话
     * @param address         地址
     * @param addressEntity   地址数据（非null时优先使用其字段）
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription submitExpressInfo(String expressNo, String expressName,
                                            List<String> reverseOrderNos,
                                            String consignee, String mobile, String address,
                                            PhysicalOrderAddressEntity addressEntity) {
        JSONObject body = new JSONObject();
        try {
            body.put("expressNo", expressNo);
            body.put("expressName", expressName);

            // reverseNoList
            JSONArray reverseNoList = new JSONArray();
            // When isListNotEmpty is false, the reverseNoList key is left out entirely rather than
            // sent as an empty array. Otherwise each order number becomes its own object, so
            // ["R1","R2"] turns into [{"reverseOrderNo":"R1"},{"reverseOrderNo":"R2"}].
            if (EmptyCheckUtils.isListNotEmpty(reverseOrderNos)) {
                for (String reverseOrderNo : reverseOrderNos) {
                    JSONObject item = new JSONObject();
                    item.put("reverseOrderNo", reverseOrderNo);
                    reverseNoList.put(item);
                }
                body.put("reverseNoList", reverseNoList);
            }

            // deliveryAddress
            JSONObject deliveryAddress = new JSONObject();
            // With no entity, only consignee, mobile and address are sent. With an entity, those
            // three string arguments are ignored, and the entity's country, province, city and
            // area names and ids are added as well. Under org.json's put rules, any null value
            // removes its key.
            if (addressEntity == null) {
                deliveryAddress.put("consignee", consignee);
                deliveryAddress.put("mobile", mobile);
                deliveryAddress.put("address", address);
            } else {
                deliveryAddress.put("consignee", addressEntity.consignee);
                deliveryAddress.put("mobile", addressEntity.mobile);
                deliveryAddress.put("address", addressEntity.address);
                deliveryAddress.put("countryId", addressEntity.countryId);
                deliveryAddress.put("country", addressEntity.country);
                deliveryAddress.put("province", addressEntity.province);
                deliveryAddress.put("provinceId", addressEntity.provinceId);
                deliveryAddress.put("city", addressEntity.city);
                deliveryAddress.put("cityId", addressEntity.cityId);
                deliveryAddress.put("area", addressEntity.area);
                deliveryAddress.put("areaId", addressEntity.areaId);
            }
            body.put("deliveryAddress", deliveryAddress);
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
        return super.execute();
    }
}
