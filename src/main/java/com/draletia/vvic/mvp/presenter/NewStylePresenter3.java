/*
 * Builds the JSON query for a paged list of new styles and hands it to ApiService.getNewStyles
 * with NewStyleEntity as the model class. loadNewStyles turns each filter argument into a string
 * field and skips those at their unset value. It then stores the body and returns the subscription
 * from execute().
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.NewStyleEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新款请求
 */
public class NewStylePresenter3 extends AppModelPresenter<NewStyleEntity> {

    private RequestBody requestBody;

    public NewStylePresenter3(BaseActivity rxActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(rxActivity, callback, loadingListener);
    }

    @Override
    protected Class<NewStyleEntity> getModelClass() {
        return NewStyleEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getNewStyles(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadNewStyles(int currentPage, int pageSize, int categoryId,
                                       int sortOrder, int isSp, int isZf,
                                       int holoCheck, boolean isShowVideo, int filterShortItem,
                                       String p2p, String brandPid, String vcid,
                                       String priceMin, String priceMax, int pushFilter) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("currentPage", String.valueOf(currentPage));
            obj.put("pageSize", String.valueOf(pageSize));
            // 0 means no category or tag; -1 is the unset value for sortOrder, isSp and isZf
            // further down.
            if (categoryId != 0) {
                obj.put("pid", String.valueOf(categoryId));
            }
            if (pushFilter != 0) {
                obj.put("tagid", String.valueOf(pushFilter));
            }
            if (!TextUtils.isEmpty(vcid)) {
                obj.put("vcid", vcid);
            }
            if (!TextUtils.isEmpty(brandPid)) {
                obj.put("bid", brandPid);
            }
            // For example, sortOrder 2 gives isTx "2", while -1 omits the key.
            if (sortOrder != -1) {
                obj.put("isTx", String.valueOf(sortOrder));
            }
            if (isSp != -1) {
                obj.put("isSp", String.valueOf(isSp));
            }
            // isTheft is written only when filterShortItem is 0, and its value is then "0"; any
            // other value leaves the key out.
            if (filterShortItem == 0) {
                obj.put("isTheft", String.valueOf(filterShortItem));
            }
            // sort is always sent, even when p2p is empty.
            obj.put("sort", String.valueOf(p2p));//排序方式
            if (!TextUtils.isEmpty(priceMin)) {
                obj.put("price_start", priceMin);
            }
            if (!TextUtils.isEmpty(priceMax)) {
                obj.put("price_end", priceMax);
            }
            // isZf goes out under the key cloudUpdate.
            if (isZf != -1) {
                obj.put("cloudUpdate", String.valueOf(isZf));
            }
            // spam and hasVideo are always sent; isShowVideo true becomes "1" and false becomes
            // "0".
            obj.put("spam", String.valueOf(holoCheck));
            obj.put("hasVideo", String.valueOf(isShowVideo ? 1 : 0));//是否有视频
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        return execute();
    }
}
