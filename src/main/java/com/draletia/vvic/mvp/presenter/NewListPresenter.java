/*
 * Builds the query for the new-arrivals list and requests it. fetchNewList assembles a fresh
 * sorted map from the category entity, the paging and sort arguments and a set of optional filter
 * flags. It then merges two caller-supplied maps over that map and calls the inherited execute(),
 * returning its subscription. createSourceObservable passes the map to ApiService.getNewList, and
 * results are typed as NewListEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewListEntity;
import com.draletia.vvic.entity.NewProductCategoryEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 *  新品列表
 */

public class NewListPresenter extends AppModelPresenter<NewListEntity> {

    private Map<String, String> params;

    public NewListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<NewListEntity> getModelClass() {
        return NewListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewList(params);
    }

    /**
     * 获取Ready List
     **/
    public AsyncSubscription fetchNewList(NewProductCategoryEntity.CategoryEntity entity,
                                      String sortType,
                                      int currentPage,
                                      String traceId,
                                      String day, String bids,
                                      boolean isInStock,
                                      Map<String, String> map,
                                      Map<String, String> paramsMap,
                                      boolean isPickItem,
                                      boolean isOnActivity,
                                      boolean isFirstLaunch,
                                      boolean isSp,
                                      int industrialClusterId,
                                      boolean isTransactionMode,
                                      boolean isInvoice,
                                      boolean isSizeTable,
                                      boolean isMobileCaptured
    ) {


        // entity, map and paramsMap must all be non-null. Reading a field of a null entity, or
        // calling putAll with a null map, throws NullPointerException.
        this.params = new TreeMap<>();

        this.params.put("relateId", String.valueOf(entity.relateId));
        // dateType is sent only when it is positive; a value of 0 or below leaves the key out.
        if (entity.dateType > 0) {

            this.params.put("dateType", String.valueOf(entity.dateType));

        }
        this.params.put("tabType", String.valueOf(entity.tabType));


        this.params.put("sortType", sortType);
        this.params.put("currentPage", String.valueOf(currentPage));
        // The page size is always 20, whatever the caller needs.
        this.params.put("pageSize", String.valueOf(20));

        this.params.put("district", "new_item_list");
        // tabName is put unconditionally, so a null entity.name is stored as a null value.
        this.params.put("tabName", entity.name);
        // traceId is added only when it is non-empty, so both null and "" leave the key out.
        if (!TextUtils.isEmpty(traceId)) {

            this.params.put("traceId", traceId);
            
        }

        this.params.put("categoryType", String.valueOf(entity.categoryType));

        // day and bids follow the same rule: only non-empty strings are sent.
        if (!TextUtils.isEmpty(day)) {

            this.params.put("day", day); //几天

        }

        if (!TextUtils.isEmpty(bids)) {

            this.params.put("bids", bids);
        }

        // Each true flag below adds its key with a fixed value. A false flag leaves the key out
        // rather than sending 0.
        if (isInStock) {

            //该入参过滤 仅在货
            this.params.put("goodsInStock", "1");

        }

        if (isPickItem) {

            //该入参过滤 可自提
            this.params.put("isPickItem", "1");

        }

        if (isOnActivity) {
            //该入参过滤 参与活动
            this.params.put("activityId", "5");

        }

        if (isFirstLaunch) {
            //仅首发
            this.params.put("isFirstLaunch", "1");
        }

        if (isSp) {
            this.params.put("isSp", "1");
        }

        if (isTransactionMode) {
            //交易方式
            this.params.put("transactionMode", "2");
        }

        // Only positive cluster ids are sent; a value of 0 or below leaves the key out.
        if (industrialClusterId > 0) {

            //市场
            this.params.put("industrialClusterId", String.valueOf(industrialClusterId));
        }

        if (isInvoice) {

            //该入参过滤 可开发票
            this.params.put("isInvoice", "1");

        }

        if (isSizeTable) {

            //该入参过滤 有尺码表
            this.params.put("sizeTable", "1");

        }

        if (isMobileCaptured) {
            //该入参过滤 有下载图
            this.params.put("mobileCapturedFlag", "1");

        }

        // The caller's maps are merged last, so they override anything set above. For example, if
        // map holds sortType="price", that value replaces the sortType argument.
        this.params.putAll(map);

        // paramsMap is merged after map, so when both hold the same key, paramsMap's value wins.
        this.params.putAll(paramsMap);



        return execute();
    }
}
