package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallHomeEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class StallHomePresenter extends AppModelPresenter<StallHomeEntity> {

    public StallHomePresenter(BaseActivity activity, ResultCallback callback2, LoadingListener listener1) {
        super(activity, callback2, listener1);
    }

    @Override
    protected Class<StallHomeEntity> getModelClass() {
        return StallHomeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStallHome(params);
    }

    /**
     * 发起请求
     *
     * @param iId       必要参数 店铺id
     * @param orderBy   排序参数
     * @param sort      排序参数
     * @param keyword   分类参数 tcid
     * @param merge     merge参数
     * @param minPrice  最小价格
     * @param maxPrice  最大价格
     * @param pageSize  每页数量
     * @param hasVideo  是否筛选有视频
     */
    public AsyncSubscription requestStallHome(long iId, String orderBy, String sort, String keyword, int merge, String minPrice, String maxPrice, int pageSize, boolean hasVideo) {
        // The short form sends no sizeTable, pinnedVid, itemType or lang keys: false, "", 0 and
        // null all add nothing.
        return requestStallHomeFull(iId, orderBy, sort, keyword, merge, minPrice, maxPrice, pageSize, hasVideo, false, "", 0, null);
    }

    /**
     * 发起请求
     *
     * @param iId       必要参数 店铺id
     * @param orderBy   排序参数
     * @param sort      排序参数
     * @param keyword   分类参数 tcid
     * @param merge     merge参数
     * @param hasVideo  是否筛选有视频
     * @param sizeTable 是否筛选有尺寸表
     * @param pageSize  每页数量
     * @param pinnedVid 指定视频商品ID，可选参数
     * @param itemType  商品列表筛选条件： 0未勾选 1一件现货 2一件代发 3打折拍
     */
    public AsyncSubscription requestStallHomeFull(long iId, String orderBy, String sort, String keyword, int merge, String minPrice, String maxPrice, int pageSize, boolean hasVideo, boolean sizeTable, String pinnedVid, int itemType, String lang) {
        // A new map per call, so optional filters from the previous page request never leak into
        // this one.
        params = new TreeMap<>();
        params.put("id", String.valueOf(iId));
        if (!TextUtils.isEmpty(orderBy)) {
            // The key is lowercase "orderby", and keyword is sent as "tcid".
            params.put("orderby", orderBy);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("tcid", keyword);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            params.put("minPrice", minPrice);
        }

        if (!TextUtils.isEmpty(maxPrice)) {
            params.put("maxPrice", maxPrice);
        }

        // merge and pageSize are always sent, even when zero.
        params.put("merge", String.valueOf(merge));

        // The flags are sent only as "1" when true. When false the key is absent, not "0".
        if (hasVideo) {
            params.put("hasVideo", "1");
        }

        if (sizeTable) {
            params.put("sizeTable", "1");
        }

        params.put("pageSize", String.valueOf(pageSize));


        if (!TextUtils.isEmpty(pinnedVid)) {
            params.put("pinnedVid", pinnedVid);      // 视频商品ID
        }

        // Each of 1, 2 and 3 adds its own key set to "1". For example, itemType 2 adds
        // pickStatus=1. A value of 0, a negative value or a value above 3 adds nothing.
        if (itemType >= 0) {
            if (itemType == 1) {
                params.put("goodsInStock", "1");     //一件现货
            } else if (itemType == 2) {
                params.put("pickStatus", "1");      //一件代发货
            } else if (itemType == 3) {
                params.put("saleOff", "1");      //打折拍
            }

            //itemType = 0 时候为未勾选
        }

        if (!TextUtils.isEmpty(lang)) {
            params.put("lang", lang);
        }

        return execute();
    }


    private Map<String, String> params;
}
