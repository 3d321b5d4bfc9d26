/*
 * Requests the express options and amount for sending refunded items back.
 * requestSendBackExpress() packs the market id, the receipt address and the refund item ids into a
 * JSON body, stores it in requestBody and calls execute(). createSourceObservable posts that
 * stored body, and SendBackExpressListAndAmountEntity is the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.SendBackExpressListAndAmountEntity;
import com.draletia.vvic.entity.SendBackInfoEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressListPresenter2 extends AppModelPresenter<SendBackExpressListAndAmountEntity> {
    /**
     * JSON body built by requestSendBackExpress and read by createSourceObservable; it is replaced
     * on every call.
     */
    private RequestBody requestBody;

    public ExpressListPresenter2(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SendBackExpressListAndAmountEntity> getModelClass() {
        return SendBackExpressListAndAmountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSendBackExpressListAndAmount(requestBody);
    }

    public AsyncSubscription requestSendBackExpress(List<SendBackInfoEntity.OrderRefundDetailsBean> refunds, ReceiptAddressEntity addressEntity, String cityMarketId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cityMarketId", cityMarketId);
            // addressEntity must be non-null: a null here throws NullPointerException, which the
            // JSONException catch does not handle.
            jsonObject.put("address", addressEntity.address);
            jsonObject.put("country", addressEntity.country);
            jsonObject.put("country_id", addressEntity.country_id);
            jsonObject.put("province", addressEntity.province);
            jsonObject.put("province_id", addressEntity.province_id);
            jsonObject.put("city", addressEntity.city);
            jsonObject.put("city_id", addressEntity.city_id);
            jsonObject.put("area_id", addressEntity.area_id);
            jsonObject.put("area", addressEntity.area);
            jsonObject.put("street_id", addressEntity.street_id);
            jsonObject.put("street", addressEntity.street);

            StringBuilder builder = new StringBuilder();
            // Joins the item ids with commas, so ids 11 and 22 give "11,22," before the trailing
            // comma is trimmed.
            for (SendBackInfoEntity.OrderRefundDetailsBean bean : refunds) {
                builder.append(bean.itemId);
                builder.append(",");
            }
            // Removes only the trailing comma; with an empty refund list the builder stays empty,
            // nothing is removed and itemIds is sent with no ids.
            if (builder.toString().endsWith(",")) {
                builder.deleteCharAt(builder.length() - 1);
            }

            jsonObject.put("itemIds", builder.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, the exception is only printed and the body is still sent with whatever
        // keys were added before the failure.
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
