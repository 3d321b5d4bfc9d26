/*
 * Sends a list of SKUs and quantities to print to ApiService.getStockPrint and parses the result
 * as StockPrintEntity. requestStockPrint turns the PrintBody list into the requestBody field, then
 * calls execute(), which reads the field through createSourceObservable.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockPrintEntity;
import com.draletia.vvic.entity.StockWaitingRespEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockPrintPresenter extends AppModelPresenter<StockPrintEntity> {

    private RequestBody requestBody;

    public StockPrintPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StockPrintEntity> getModelClass() {
        return StockPrintEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockPrint(requestBody);
    }

    /**
     * data must not be null, since the loop would throw outside the JSONException handler; an
     * empty list sends {"printList":[]}. The subscription from execute() is not returned.
     */
    public void requestStockPrint(List<StockWaitingRespEntity.PrintBody> data) {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (StockWaitingRespEntity.PrintBody body : data) {
                JSONObject obj = new JSONObject();
                // PrintBody's num field is sent under the key skuNum, so num 3 and skuId 9 give
                // {"skuNum":3,"skuId":9}.
                obj.put("skuNum", body.num);
                obj.put("skuId", body.skuId);
                jsonArray.put(obj);
            }
            jsonObject.put("printList", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
