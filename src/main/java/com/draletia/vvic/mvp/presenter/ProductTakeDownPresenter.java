/*
 * Loads a page of off-shelf products within a date range. loadProductTakeDown builds a JSON body
 * of page, fixed page size and start and end dates, stores it in requestBody and returns the
 * subscription from execute(). createSourceObservable sends it through model.getOffShelfList.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductTakeDownEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductTakeDownPresenter extends AppModelPresenter<ProductTakeDownEntity> {

    public ProductTakeDownPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
private RequestBody requestBody;
    @Override
    protected Class<ProductTakeDownEntity> getModelClass() {
        return ProductTakeDownEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getOffShelfList(requestBody);
    }

    public AsyncSubscription loadProductTakeDown(int page, String dateStart, String dateEnd) {
        JSONObject object = new JSONObject();
        try {
            // Page and size go in as JSON numbers and the dates as strings, so page 3 gives
            // {"pageNum":3,"pageSize":20,...}; org.json removes a key put with null, so a null
            // date omits startDate or endDate.
            object.put("pageNum",page);
            object.put("pageSize",DEFAULT_PAGE_SIZE);
            object.put("startDate",dateStart);
            object.put("endDate",dateEnd);
        } catch (JSONException e) {
            // On JSONException the trace is printed, and the body still carries the keys added
            // before the failure.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),object.toString());
        requestBody = body;
         return execute();
    }
}
