/*
 * Groups the shop refund, return-goods and warehousing requests in one class that holds no state
 * of its own. Each method first builds its request input, such as a JSON body from its arguments,
 * a caller-supplied entity, or nothing. It then creates a one-off anonymous AppModelPresenter that
 * names the entity class and the ApiService call, executes it, and returns the subscription.
 * Because every call makes its own presenter, concurrent calls do not share request data.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.FailReasonEntity;
import com.draletia.vvic.entity.ReturnGoodsDetailPendingEntity;
import com.draletia.vvic.entity.ShopRefundAckEntity;
import com.draletia.vvic.entity.ShopRefundDetailEntity;
import com.draletia.vvic.entity.ShopRefundListEntity;
import com.draletia.vvic.entity.ShopUnRefundDetailEntity;
import com.draletia.vvic.entity.ShopVerifyAccountManageABTestEntity;
import com.draletia.vvic.entity.ShopWarehousingDetailListEntity;
import com.draletia.vvic.entity.ShopWarehousingListEntity;
import com.draletia.vvic.entity.req.ShopReturnGoodsRequestEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopRefundWarehousingPresenter {

    /**
     * Takes no request parameters and parses the reply as FailReasonEntity.
     */
    public AsyncSubscription loadFailReasons(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        AppModelPresenter<FailReasonEntity> presenter = new AppModelPresenter<FailReasonEntity>(context, callback, loadingListener) {

            @Override
            protected Class<FailReasonEntity> getModelClass() {
                return FailReasonEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getFailReasons();
            }
        };
        return presenter.execute();
    }

    /**
     * Builds {"queryDate":..., "queryType":...} with queryType as a JSON number. With Android's
     * org.json, a null queryDate removes that key instead of sending null.
     */
    public AsyncSubscription queryUnRefundDetail(BaseActivity context,
                                             ResultCallback callback, LoadingListener loadingListener, String queryDate, int queryType) {
        JSONObject object = new JSONObject();
        try {
            object.put("queryDate", queryDate);
            object.put("queryType", queryType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The anonymous presenter captures body, which is built once above, so the request sends
        // exactly that JSON.
        AppModelPresenter<ShopUnRefundDetailEntity> presenter = new AppModelPresenter<ShopUnRefundDetailEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ShopUnRefundDetailEntity> getModelClass() {
                return ShopUnRefundDetailEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getShopUnRefundDetail(body);
            }
        };
        return presenter.execute();
    }

    /**
     * Builds the same body as queryUnRefundDetail but targets the pending return-goods endpoint.
     * It uses the overload that takes content first and media type second, which still produces a
     * JSON body.
     */
    public AsyncSubscription queryReturnGoodsPending(BaseActivity context, ResultCallback callback,
                                             LoadingListener loadingListener, String queryDate, int queryType) {
        JSONObject object = new JSONObject();
        try {
            object.put("queryDate", queryDate);
            object.put("queryType", queryType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json"));
        AppModelPresenter<ReturnGoodsDetailPendingEntity> presenter = new AppModelPresenter<ReturnGoodsDetailPendingEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ReturnGoodsDetailPendingEntity> getModelClass() {
                return ReturnGoodsDetailPendingEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getReturnGoodsDetailPending(body);
            }
        };
        return presenter.execute();
    }
    /**
     * The caller's request entity goes to submitShopReturnGoods as it is, with no JSON built here.
     * The reply is parsed as ShopRefundAckEntity.
     */
    public AsyncSubscription submitReturnGoods(BaseActivity context,
                                          ResultCallback callback, LoadingListener loadingListener ,ShopReturnGoodsRequestEntity requestEntity ) {
        AppModelPresenter<ShopRefundAckEntity> presenter = new AppModelPresenter<ShopRefundAckEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ShopRefundAckEntity> getModelClass() {
                return ShopRefundAckEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.submitShopReturnGoods(requestEntity);
            }
        };
        return presenter.execute();
    }
    /**
     * Sends {"returnBatchId":...} for one return batch and parses the reply as
     * ShopRefundDetailEntity.
     */
    public AsyncSubscription queryRefundDetail(BaseActivity context,
                                  ResultCallback callback, LoadingListener loadingListener, String returnBatchId) {
        JSONObject object = new JSONObject();
        try {
            object.put("returnBatchId", returnBatchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<ShopRefundDetailEntity> presenter = new AppModelPresenter<ShopRefundDetailEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ShopRefundDetailEntity> getModelClass() {
                return ShopRefundDetailEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getShopRefundDetail(body);
            }
        };
        return presenter.execute();
    }

    /**
     * currentPage and pageSize are sent as JSON strings, e.g. "1" and "20", not numbers. startTime
     * and endTime are passed through unchecked.
     */
    public AsyncSubscription queryRefundList(BaseActivity context,
                                          ResultCallback callback, LoadingListener loadingListener, int currentPage, int pageSize, String startTime, String endTime,boolean showOld) {
        JSONObject object = new JSONObject();
        try {
            object.put("currentPage", String.valueOf(currentPage));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("startTime", startTime);
            object.put("endTime", endTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<ShopRefundListEntity> presenter = new AppModelPresenter<ShopRefundListEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ShopRefundListEntity> getModelClass() {
                return ShopRefundListEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                // showOld is captured when the presenter is created and selects the old
                // refund-list endpoint instead of the current one. Both receive the same body.
                if (showOld){
                    return ApiService.getOldShopRefundList(body);
                }
                return ApiService.getShopRefundList(body);
            }
        };
        return presenter.execute();
    }

    /**
     * Uses the same returnBatchId body as queryRefundDetail but calls the by-batch un-refund
     * endpoint. The reply is parsed as ShopUnRefundDetailEntity, the same type queryUnRefundDetail
     * uses.
     */
    public AsyncSubscription queryUnRefundDetailByBatch(BaseActivity context,
                                             ResultCallback callback, LoadingListener loadingListener, String returnBatchId) {
        JSONObject object = new JSONObject();
        try {
            object.put("returnBatchId", returnBatchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<ShopUnRefundDetailEntity> presenter = new AppModelPresenter<ShopUnRefundDetailEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ShopUnRefundDetailEntity> getModelClass() {
                return ShopUnRefundDetailEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getShopUnRefundDetailByBatch(body);
            }
        };
        return presenter.execute();
    }

    /**
     * Calls getVerifyAccountManageAbTest with no body. loadVerifyAccountAbTestDefault below posts
     * an empty JSON body to a different endpoint instead.
     */
    public AsyncSubscription loadVerifyAccountAbTest(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        AppModelPresenter<ShopVerifyAccountManageABTestEntity> presenter = new AppModelPresenter<ShopVerifyAccountManageABTestEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ShopVerifyAccountManageABTestEntity> getModelClass() {
                return ShopVerifyAccountManageABTestEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getVerifyAccountManageAbTest();
            }
        };
        return presenter.execute();
    }

    /**
     * An empty or null dateTime leaves its key out, while payType is always sent as a number. For
     * example, ("", 2) yields {"payType":2}.
     */
    public AsyncSubscription queryWarehousingDetailList(BaseActivity context,
                                                   ResultCallback callback, LoadingListener loadingListener, String dateTime,int payType) {
        JSONObject object = new JSONObject();
        try {
            if(!TextUtils.isEmpty(dateTime)){
                object.put("dateTime", dateTime);
            }
            object.put("payType",payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<ShopWarehousingDetailListEntity> presenter = new AppModelPresenter<ShopWarehousingDetailListEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ShopWarehousingDetailListEntity> getModelClass() {
                return ShopWarehousingDetailListEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getShopWarehousingDetailList(body);
            }
        };
        return presenter.execute();
    }

    /**
     * Builds the same body shape as queryRefundList, with page values as strings, and sends it to
     * the warehousing list endpoint. There is no old-endpoint switch.
     */
    public AsyncSubscription queryWarehousingList(BaseActivity context,
                                              ResultCallback callback, LoadingListener loadingListener, int currentPage, int pageSize, String startTime, String endTime) {
        JSONObject object = new JSONObject();
        try {
            object.put("currentPage", String.valueOf(currentPage));
            object.put("pageSize", String.valueOf(pageSize));
            object.put("startTime", startTime);
            object.put("endTime", endTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<ShopWarehousingListEntity> presenter = new AppModelPresenter<ShopWarehousingListEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ShopWarehousingListEntity> getModelClass() {
                return ShopWarehousingListEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getShopWarehousingList(body);
            }
        };
        return presenter.execute();
    }

    public AsyncSubscription loadVerifyAccountAbTestDefault(BaseActivity context, ResultCallback callback, LoadingListener loadingListener ) {

        // A fastjson object with no entries serializes to {}, so the request carries an empty JSON
        // object as its body.
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        RequestBody body = RequestBody.create(params.toJSONString(), MediaType.parse("application/json"));

        AppModelPresenter<ShopVerifyAccountManageABTestEntity> presenter = new AppModelPresenter<ShopVerifyAccountManageABTestEntity>(context, callback, loadingListener) {

            @Override
            protected Class<ShopVerifyAccountManageABTestEntity> getModelClass() {
                return ShopVerifyAccountManageABTestEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.postVerifyAccountManageAbTest(body);
            }
        };
        return presenter.execute();
    }
}
