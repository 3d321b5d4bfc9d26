/*
 * Pages through reverse orders via apiService.getReverseOrderList, with an optional keyword and
 * status filter in a JSON body, and reads the reply as ReverseOrderListEntity.
 * queryReverseOrderList stores the body in requestBody before execute(), which
 * createSourceObservable reads, and returns the AsyncSubscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReverseOrderListEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

// 退单列表
public class ReverseOrderListPresenter extends AppModelPresenter<ReverseOrderListEntity> {
    private RequestBody requestBody;

    public ReverseOrderListPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ReverseOrderListEntity> getModelClass() {
        return ReverseOrderListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getReverseOrderList(requestBody);
    }

    public AsyncSubscription queryReverseOrderList(int currentPage, int pageSize, String searchContent, int reverseOrderStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            // currentPage and pageSize are always present as JSON numbers.
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            // A null or empty searchContent sends no keyword key.
            if (!TextUtils.isEmpty(searchContent)) {
                jsonObject.put("keyword", searchContent);
            }
            // Only a status above 0 is sent; 0 or a negative value leaves reverseOrderStatus out,
            // e.g. queryReverseOrderList(1, 20, "", 0) sends {"currentPage":1,"pageSize":20}.
            if (reverseOrderStatus > 0) {
                jsonObject.put("reverseOrderStatus", reverseOrderStatus);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
