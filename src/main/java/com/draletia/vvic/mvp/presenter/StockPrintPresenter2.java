/*
 * Requests stock reprint data for an order. requestStockPrint builds a JSON body, stores it and
 * calls execute(), and createSourceObservable posts that body to apiService.getStockReprint, typed
 * as StockPrintEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockPrintEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StockPrintPresenter2 extends AppModelPresenter<StockPrintEntity>{

    private RequestBody body;

    public StockPrintPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StockPrintEntity> getModelClass() {
        return StockPrintEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getStockReprint(body);
    }

    public void requestStockPrint(String orderId, int type, String serialNumbers){
        JSONObject object = new JSONObject();
        try {
            object.put("orderId", orderId);
            // type is sent as a JSON number while orderId stays a string. A null orderId removes
            // that key rather than sending null.
            object.put("type", type);
            // serialNumbers is added only when non-empty, e.g. orderId "7", type 1 and
            // serialNumbers "" send just orderId and type.
            if (!TextUtils.isEmpty(serialNumbers)){
                object.put("serialNumbers", serialNumbers);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        execute();
    }
}
