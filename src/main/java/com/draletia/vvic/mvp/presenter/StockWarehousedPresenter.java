/*
 * Loads a page of stock shelving records. loadStockWarehoused builds a JSON body with the page
 * number, a fixed page size of 20 and three date fields, stores it as an application/json
 * RequestBody, calls execute() and returns its AsyncSubscription. createSourceObservable posts the
 * body through ApiService.getStockWarehoused.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockWarehousedEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StockWarehousedPresenter extends AppModelPresenter<StockWarehousedEntity> {

    private RequestBody body;

    public StockWarehousedPresenter(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<StockWarehousedEntity> getModelClass() {
        return StockWarehousedEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockWarehoused(body);
    }

    /**
     * 上架单列表，每页 20 条
     *
     * @param pageNum       当前页码
     * @param startDate     上架开始时间
     * @param endDate       上架结束时间
     * @param queryDateTime 上架时间
     */
    public AsyncSubscription loadStockWarehoused(int pageNum, String startDate, String endDate, String queryDateTime) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("pageNum", pageNum);
            // The page size is fixed at 20, and both it and pageNum are written as JSON numbers.
            jsonData.put("pageSize", 20);
            // The dates get no empty check. org.json drops a key whose value is null, so a null
            // date is left out while "" is sent as an empty string.
            jsonData.put("startDate", startDate);
            jsonData.put("endDate", endDate);
            jsonData.put("queryDateTime", queryDateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonData.toString());
        return execute();
    }
}
