/*
 * Requests a page of after-sales orders. requestAfterSalesOrders builds a JSON body from the
 * paging and filter arguments, stores it in the body field and then calls the inherited execute().
 * createSourceObservable hands that stored body to apiService.getApplyAfterSalesOrders, and
 * results are typed as ApplyAfterSalesOrdersEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ApplyAfterSalesOrdersEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyAfterSalesOrdersPresenter extends AppModelPresenter<ApplyAfterSalesOrdersEntity> {


    public ApplyAfterSalesOrdersPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<ApplyAfterSalesOrdersEntity> getModelClass() {
        return ApplyAfterSalesOrdersEntity.class;
    }

    /**
     * Holds the JSON body of the latest request. It is replaced on every requestAfterSalesOrders
     * call before execute(), and createSourceObservable reads whatever was stored last.
     */
    private RequestBody body;

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getApplyAfterSalesOrders(body);
    }

    /**
     * Paging values are always written. Each filter is written only when it is non-empty, so a
     * null or "" orderStatus leaves the key out rather than sending a blank value.
     */
    public void requestAfterSalesOrders(String pageSize, String pageNum, String orderStatus, String applyTimeStart, String applyTimeEnd, String queryword) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageSize", pageSize);
            object.put("pageNum", pageNum);
            if (!TextUtils.isEmpty(orderStatus)) {
                object.put("orderStatus", orderStatus);
            }
            if (!TextUtils.isEmpty(applyTimeStart)) {
                object.put("applyTimeStart", applyTimeStart);
            }
            if (!TextUtils.isEmpty(applyTimeEnd)) {
                object.put("applyTimeEnd", applyTimeEnd);
            }
            if (!TextUtils.isEmpty(queryword)) {
                object.put("queryword", queryword);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built from whatever the object holds, even after a caught JSONException, so
        // the request still goes out.
        body = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        execute();
    }
}
