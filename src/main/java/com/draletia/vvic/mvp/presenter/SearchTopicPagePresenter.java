/*
 * Searches a topic page by turning many optional filters into one JSON body, storing it in body
 * and calling execute(). createSourceObservable posts that body through
 * apiService.searchTopicPage, with results typed as SearchTopicPageEntity. Arguments are renamed
 * on the way, so parameter names do not match the JSON keys.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SearchTopicPageEntity;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTopicPagePresenter extends AppModelPresenter<SearchTopicPageEntity> {
    public SearchTopicPagePresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<SearchTopicPageEntity> getModelClass() {
        return SearchTopicPageEntity.class;
    }

    /**
     * Holds the last built request body; each requestSearchTopicPage call overwrites it before
     * execute().
     */
    private RequestBody body;
    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.searchTopicPage(body);
    }

    /**
     * Keys are mapped as follows: traceId goes to itemId, styleId to traceId, categoryId to
     * pidStr, brandId to bids, tagCod to tagIdStr, attrId to vcIdStr, topNav to relatedId and
     * resourceId to industrialClusterId.
     */
    public AsyncSubscription requestSearchTopicPage(int currentPage, int pageSize, String topicId, String traceId, String styleId, int categoryId, String brandId, String tagCod, String attrId, boolean isStock, Map<String, String> filterMap, String topNav, int resourceId) {
        JSONObject object = new JSONObject();
        try {
            object.put("topicId", topicId);
            if (!TextUtils.isEmpty(traceId)) {
                object.put("itemId", traceId);
            }
            object.put("pageNum", currentPage);
            object.put("pageSize", pageSize);
            if (!TextUtils.isEmpty(styleId)) {
                object.put("traceId", styleId);
            }
            // Stock filtering is sent as the string "1" only when isStock is true, and false sends
            // nothing. pageNum and pageSize, by contrast, go out as numbers.
            if (isStock) {
                object.put("goodsInStock", String.valueOf(1));
            }
            // A categoryId of 0 counts as absent. resourceId must be positive, so both 0 and -1
            // are left out.
            if (categoryId != 0) {
                object.put("pidStr", String.valueOf(categoryId));
            }
            if (!TextUtils.isEmpty(brandId)) {
                object.put("bids", brandId);
            }
            if (!TextUtils.isEmpty(tagCod)) {
                object.put("tagIdStr", tagCod);
            }
            if (!TextUtils.isEmpty(attrId)) {
                object.put("vcIdStr", attrId);
            }
            if (!TextUtils.isEmpty(topNav)) {
                object.put("relatedId", topNav);
            }
            if (resourceId > 0) {
                object.put("industrialClusterId", String.valueOf(resourceId));
            }
            // Filter entries are written last, so they overwrite keys of the same name. For
            // example, an entry pageSize=40 replaces the int pageSize with the string "40".
            if (!EmptyCheckUtils.isMapEmpty(filterMap)){
                for (Map.Entry<String, String> entry : filterMap.entrySet()) {
                    object.put(entry.getKey(),entry.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
