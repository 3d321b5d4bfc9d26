/*
 * Loads one page of a new-item list tab. loadNewList copies tab fields from the chosen
 * CategoryEntity, together with the sort, the page and optional filters, into a fresh sorted map.
 * It stores the map in params and returns the subscription from execute(). createSourceObservable
 * sends that map through model.getRecentNewList.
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

public class NewListPresenter2 extends AppModelPresenter<NewListEntity> {

    public NewListPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener);
    }
private Map<String,String> params;
    @Override
    protected Class<NewListEntity> getModelClass() {
        return NewListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return model.getRecentNewList(params);
    }

    public AsyncSubscription loadNewList(NewProductCategoryEntity.CategoryEntity item, String currentSortType, int currentPage, String traceId,String day,String bids,int industrialClusterId,boolean isGlobalBuyOutlet) {
        // A new map on each call keeps optional keys such as traceId or bids from a previous page
        // out of this request.
        params=new TreeMap<>();
        params.put("relateId", String.valueOf(item.relateId));
        // dateType is sent only when it is above zero, so 0 or a negative value leaves the key
        // out; industrialClusterId below follows the same rule.
        if (item.dateType > 0) {
            params.put("dateType", String.valueOf(item.dateType));
        }
        params.put("tabType", String.valueOf(item.tabType));
        params.put("sortType", currentSortType);
        params.put("currentPage", String.valueOf(currentPage));
        // The page size is fixed at DEFAULT_PAGE_SIZE, so every request asks for 20 items
        // whichever page is loaded.
        params.put("pageSize", String.valueOf(AppModelPresenter.DEFAULT_PAGE_SIZE));
        params.put("district", "more_item_list");
        params.put("tabName", item.name);
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        params.put("categoryType", String.valueOf(item.categoryType));
        if (!TextUtils.isEmpty(day)) {
            params.put("day",day);
        }
        if (!TextUtils.isEmpty(bids)) {
            params.put("bids",bids);
        }
        if (industrialClusterId>0){
            params.put("industrialClusterId",String.valueOf(industrialClusterId));
        }
        // When isGlobalBuyOutlet is true, it goes out as "1" under the separate key
        // mobileCapturedFlag; when it is false, no key is added.
        if (isGlobalBuyOutlet) {
            params.put("mobileCapturedFlag", "1");
        }
    return execute();
    }
}
