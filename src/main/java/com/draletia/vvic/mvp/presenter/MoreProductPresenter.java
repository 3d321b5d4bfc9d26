/*
 * Loads one page of products matching a given item as SSOMoreProductEntity. loadMoreProducts
 * builds a JSON body with the item, type, market and page, stores it in requestBody and calls
 * execute(), and createSourceObservable passes it to apiService.getMoreProducts.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SSOMoreProductEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：相同商品
 */

public class MoreProductPresenter extends AppModelPresenter<SSOMoreProductEntity> {
    private RequestBody requestBody;

    public MoreProductPresenter(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<SSOMoreProductEntity> getModelClass() {
        return SSOMoreProductEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.getMoreProducts(requestBody);
    }

    public void loadMoreProducts(String itemId, String type, String cityMarketId, int pageItem) {
        JSONObject object = new JSONObject();
        try {
            object.put("itemId", itemId);
            object.put("type", type);
            object.put("cityMarketId", cityMarketId);
            // pageNum goes out as a JSON number, while pageSize is the fixed string "20": pageItem
            // 2 yields "pageNum":2,"pageSize":"20". The caller cannot change the page size.
            object.put("pageNum", pageItem);
            object.put("pageSize", "20");
        } catch (JSONException e) {
            // Failures are only printed, and the body keeps the keys already added.
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
