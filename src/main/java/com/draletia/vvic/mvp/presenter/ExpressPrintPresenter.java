/*
 * Fetches print information as ExpressInfoPrintEntity, either for an order or for one express
 * shipment. Both request methods set withExpressInfo, build a JSON body into requestBody and call
 * execute(). createSourceObservable reads the flag to choose getPrintInfoByExpress or
 * getPrintInfoByOrder and passes the stored body. The flag and the body are shared state, so the
 * request method called last decides both the endpoint and the payload.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExpressInfoPrintEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressPrintPresenter extends AppModelPresenter<ExpressInfoPrintEntity> {
    private RequestBody requestBody;
    /**
     * createSourceObservable reads this flag to choose the endpoint. It starts false, so the order
     * endpoint is the default.
     */
    private boolean withExpressInfo = false;

    public ExpressPrintPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<ExpressInfoPrintEntity> getModelClass() {
        return ExpressInfoPrintEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        if (withExpressInfo) {
            return apiService.getPrintInfoByExpress(requestBody);
        }
        return apiService.getPrintInfoByOrder(requestBody);
    }

    public void requestPrintInfoByOrder(String orderId) {
        // The flag is cleared before execute(), so an earlier express lookup cannot route this
        // order request to the express endpoint.
        withExpressInfo = false;
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }

    public void requestPrintInfoByExpress(String expressId, String expressCode, String expressNo, String printerName) {
        // The flag is set first so that createSourceObservable picks getPrintInfoByExpress for
        // this body.
        withExpressInfo = true;
        JSONObject object = new JSONObject();
        try {
            object.put("expressId", expressId);
            object.put("expressCode", expressCode);
            object.put("expressNo", expressNo);
            object.put("printerName", printerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
