/*
 * Fetches express print information, either by order id or from a quick-ship request entity, and
 * parses it into ExpressInfoPrintEntity. Both request methods first set the useQuickShip flag and
 * the body field, then call execute(). createSourceObservable reads both fields to choose the
 * endpoint, so the flag and the body must be set together before execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExpressInfoPrintEntity;
import com.draletia.vvic.entity.req.ShopSendQuickShipRequestEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

public class ExpressInfoPrintPresenter extends AppModelPresenter<ExpressInfoPrintEntity> {

    /**
     * Body for the next request: built key by key in the order-id case and from the serialized
     * entity in the quick-ship case.
     */
    private RequestBody body;
    // selects the quick-ship endpoint instead of the order-id one
    private boolean useQuickShip = false;

    public ExpressInfoPrintPresenter(BaseActivity context, ResultCallback model, LoadingListener listener) {
        super(context, model, listener);
    }

    @Override
    protected Class<ExpressInfoPrintEntity> getModelClass() {
        return ExpressInfoPrintEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        // Both branches send the same body field; only the endpoint changes with the flag.
        if (useQuickShip) {
            return ApiService.getQuickShipExpressPrintInfo(body);
        }
        return ApiService.getExpressPrintInfo(body);
    }

    public void requestByOrderId(String orderId) {
        // Reset explicitly because a previous requestByQuickShip call leaves the flag true.
        useQuickShip = false;
        JSONObject object = new JSONObject();
        try {
            // A null orderId is dropped from the object by org.json, giving an empty JSON object.
            object.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }

    public void requestByQuickShip(ShopSendQuickShipRequestEntity shipEntity) {
        useQuickShip = true;
        // The whole entity is serialized by JsonUtils.toJson2 instead of being assembled here, so
        // the body layout follows that serializer.
        String json = JsonUtils.toJson2(shipEntity);
        body = RequestBody.create(MediaType.parse("application/json"), json);
        execute();
    }
}
