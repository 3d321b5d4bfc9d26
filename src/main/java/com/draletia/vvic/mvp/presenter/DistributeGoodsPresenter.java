/*
 * Issues the distribute goods list requests. Each fetch method turns its filter arguments into a
 * JSON body and wraps it in a new anonymous AppModelPresenter that parses the reply as
 * DistributeGoodsEntity. It then returns the AsyncSubscription from that presenter's execute().
 * The class holds no fields, so each request keeps its own body in a captured final local instead
 * of a shared field. The methods differ only in which keys they send, whether empty filters are
 * omitted and which ApiService endpoint they call.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DistributeGoodsEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * Builds one-off presenters for the distribute goods list requests.
 */
public class DistributeGoodsPresenter {

    /**
     * Requests one page of the daily new goods list. Every filter key is written on each call,
     * each String value passed through EmptyCheckUtils.nullToEmpty, so the body layout is the same
     * whatever filters the caller set.
     */
    public AsyncSubscription fetchDailyNewGoods(BaseActivity baseActivity, ResultCallback resultCallback,
                                                LoadingListener loadingListener, String sort, int currentPage,
                                                String priceMinVal, String priceMaxVal, String marketId, String pcId, String secCatId,String thirdCatId, String dealOrderType) {
        JSONObject object = new JSONObject();
        try {
            // Page size is fixed at 20 in every method of this class; callers choose only the page
            // number.
            object.put("pageSize", 20);
            object.put("currentPage", currentPage);
            object.put("sort", EmptyCheckUtils.nullToEmpty(sort));
            object.put("minPrice", EmptyCheckUtils.nullToEmpty(priceMinVal));
            object.put("maxPrice", EmptyCheckUtils.nullToEmpty(priceMaxVal));
            object.put("marketId", EmptyCheckUtils.nullToEmpty(marketId));
            // The three category levels map to differently named keys: pcId to "pid", secCatId to
            // "tagid" and thirdCatId to "vcid".
            object.put("pid", EmptyCheckUtils.nullToEmpty(pcId));
            object.put("tagid", EmptyCheckUtils.nullToEmpty(secCatId));
            object.put("vcid", EmptyCheckUtils.nullToEmpty(thirdCatId));
            object.put("dealOrderType", EmptyCheckUtils.nullToEmpty(dealOrderType));
        } catch (JSONException e) {
            // A JSONException is only logged; the object keeps the keys put before the failure and
            // the request is still sent with them.
            e.printStackTrace();
        }
        // Declared final so the anonymous presenter can capture it. Because it is a local per
        // call, two overlapping fetches never overwrite each other's body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // A new presenter is built for every call, and the caller's activity, callback and loading
        // listener are passed straight to its constructor.
        AppModelPresenter<DistributeGoodsEntity> presenter = new AppModelPresenter<DistributeGoodsEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<DistributeGoodsEntity> getModelClass() {
                return DistributeGoodsEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getDailyNewDistributeGoods(body);
            }
        };
        // The subscription is returned to the caller; this class keeps no reference to it or to
        // the presenter.
        return presenter.execute();
    }

    /**
     * Requests one page of goods for a market. Unlike the filtered list methods, sort, marketId
     * and categoryId are written only when TextUtils.isEmpty is false. A null or "" value
     * therefore leaves its key out: sort "", marketId "12" and categoryId null send only pageSize,
     * currentPage and marketId.
     */
    public AsyncSubscription fetchDistributeGoodsByMarket(BaseActivity baseActivity, ResultCallback resultCallback,
                                                      LoadingListener loadingListener, int currentPage, String sort,
                                                      String marketId, String categoryId) {
        JSONObject object = new JSONObject();
        try {
            // The paging values are put as numbers, so page 3 is sent as "currentPage":3.
            object.put("pageSize", 20);
            object.put("currentPage", currentPage);
            if (!TextUtils.isEmpty(sort)) {
                object.put("sort", sort);
            }
            if (!TextUtils.isEmpty(marketId)) {
                object.put("marketId", marketId);
            }
            if (!TextUtils.isEmpty(categoryId)) {
                object.put("categoryId", categoryId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same body encoding as the filtered methods: OkHttp sends the JSON as UTF-8 because the
        // media type names no charset.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<DistributeGoodsEntity> presenter = new AppModelPresenter<DistributeGoodsEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<DistributeGoodsEntity> getModelClass() {
                return DistributeGoodsEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                // Body building matches fetchDistributeGoodsBySupplier except for the id key; only
                // this endpoint differs.
                return ApiService.getDistributeGoodsByMarket(body);
            }
        };
        return presenter.execute();
    }

    /**
     * Builds exactly the same body as fetchDailyNewGoods. Only the endpoint differs, so
     * a change to the keys must be made in all three filtered methods.
     */
    public AsyncSubscription fetchHotSalesGoods(BaseActivity baseActivity, ResultCallback resultCallback,
                                                LoadingListener loadingListener, String sort, int currentPage,
                                                String priceMinVal, String priceMaxVal, String marketId, String pcId, String secCatId,String thirdCatId, String dealOrderType) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageSize", 20);
            object.put("currentPage", currentPage);
            object.put("sort", EmptyCheckUtils.nullToEmpty(sort));
            object.put("minPrice", EmptyCheckUtils.nullToEmpty(priceMinVal));
            object.put("maxPrice", EmptyCheckUtils.nullToEmpty(priceMaxVal));
            object.put("marketId", EmptyCheckUtils.nullToEmpty(marketId));
            object.put("pid", EmptyCheckUtils.nullToEmpty(pcId));
            object.put("tagid", EmptyCheckUtils.nullToEmpty(secCatId));
            object.put("vcid", EmptyCheckUtils.nullToEmpty(thirdCatId));
            object.put("dealOrderType", EmptyCheckUtils.nullToEmpty(dealOrderType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Captured by the anonymous presenter below in the same way as in fetchDailyNewGoods.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<DistributeGoodsEntity> presenter = new AppModelPresenter<DistributeGoodsEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<DistributeGoodsEntity> getModelClass() {
                return DistributeGoodsEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getHotSalesDistributeGoods(body);
            }
        };
        return presenter.execute();
    }

    /**
     * Requests one page of goods by category. It writes sort, marketId and the three category keys
     * like the filtered methods, but sends no minPrice, maxPrice or dealOrderType keys at all.
     */
    public AsyncSubscription fetchDistributeGoodsByPid(BaseActivity baseActivity, ResultCallback resultCallback,
                                                   LoadingListener loadingListener, String sort, int currentPage,
                                                   String marketId, String pcId, String secCatId, String thirdCatId) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageSize", 20);
            object.put("currentPage", currentPage);
            object.put("sort", EmptyCheckUtils.nullToEmpty(sort));
            object.put("marketId", EmptyCheckUtils.nullToEmpty(marketId));
            // pcId again goes out as "pid", secCatId as "tagid" and thirdCatId as "vcid", matching
            // the filtered methods, so a change to that mapping must be made here as well.
            object.put("pid", EmptyCheckUtils.nullToEmpty(pcId));
            object.put("tagid", EmptyCheckUtils.nullToEmpty(secCatId));
            object.put("vcid", EmptyCheckUtils.nullToEmpty(thirdCatId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<DistributeGoodsEntity> presenter = new AppModelPresenter<DistributeGoodsEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<DistributeGoodsEntity> getModelClass() {
                return DistributeGoodsEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getDistributeGoodsByPid(body);
            }
        };
        return presenter.execute();
    }

    /**
     * Shares its body layout with fetchDailyNewGoods and fetchHotSalesGoods; here the body goes to
     * the special sales endpoint.
     */
    public AsyncSubscription fetchSpecialSalesGoods(BaseActivity baseActivity, ResultCallback resultCallback,
                                                    LoadingListener loadingListener, String sort, int currentPage,
                                                    String priceMinVal, String priceMaxVal, String marketId, String pcId, String secCatId,String thirdCatId, String dealOrderType) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageSize", 20);
            object.put("currentPage", currentPage);
            object.put("sort", EmptyCheckUtils.nullToEmpty(sort));
            object.put("minPrice", EmptyCheckUtils.nullToEmpty(priceMinVal));
            object.put("maxPrice", EmptyCheckUtils.nullToEmpty(priceMaxVal));
            object.put("marketId", EmptyCheckUtils.nullToEmpty(marketId));
            object.put("pid", EmptyCheckUtils.nullToEmpty(pcId));
            object.put("tagid", EmptyCheckUtils.nullToEmpty(secCatId));
            object.put("vcid", EmptyCheckUtils.nullToEmpty(thirdCatId));
            object.put("dealOrderType", EmptyCheckUtils.nullToEmpty(dealOrderType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<DistributeGoodsEntity> presenter = new AppModelPresenter<DistributeGoodsEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<DistributeGoodsEntity> getModelClass() {
                return DistributeGoodsEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                // The endpoint is the only line that tells this method apart from the other two
                // filtered methods.
                return ApiService.getSpecialSalesDistributeGoods(body);
            }
        };
        return presenter.execute();
    }

    /**
     * Requests one page of goods for a supplier. It follows the same omit-if-empty rule as
     * fetchDistributeGoodsByMarket, with "supplierId" in place of "marketId".
     */
    public AsyncSubscription fetchDistributeGoodsBySupplier(BaseActivity baseActivity, ResultCallback resultCallback,
                                                        LoadingListener loadingListener, int currentPage, String sort,
                                                        String supplierId, String categoryId) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageSize", 20);
            object.put("currentPage", currentPage);
            if (!TextUtils.isEmpty(sort)) {
                object.put("sort", sort);
            }
            // For example, a supplierId of null or "" sends no supplier key, so the request is not
            // narrowed to a supplier by this field.
            if (!TextUtils.isEmpty(supplierId)) {
                object.put("supplierId", supplierId);
            }
            if (!TextUtils.isEmpty(categoryId)) {
                object.put("categoryId", categoryId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        AppModelPresenter<DistributeGoodsEntity> presenter = new AppModelPresenter<DistributeGoodsEntity>(baseActivity, resultCallback, loadingListener) {
            @Override
            protected Class<DistributeGoodsEntity> getModelClass() {
                return DistributeGoodsEntity.class;
            }

            @Override
            protected Observable<ResponseBody> createSourceObservable() {
                return ApiService.getDistributeGoodsBySupplier(body);
            }
        };
        // As in every method here, the new presenter's subscription is handed back and nothing is
        // stored in this object.
        return presenter.execute();
    }
}
