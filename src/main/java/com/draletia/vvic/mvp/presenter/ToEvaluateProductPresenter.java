/*
 * Pages through products awaiting review via apiService.getToEvaluateProducts, sending a JSON body
 * and reading the reply as ToEvaluateProductEntity. queryToEvaluateProducts stores the body in
 * requestBody before execute(), which createSourceObservable reads, and returns the
 * AsyncSubscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ToEvaluateProductEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

// 待评价商品列表
public class ToEvaluateProductPresenter extends AppModelPresenter<ToEvaluateProductEntity> {
    private RequestBody requestBody;

    /**
     * This constructor takes an RxAppCompatActivity, not the BaseActivity of the other presenters,
     * and passes it straight to the base constructor.
     */
    public ToEvaluateProductPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ToEvaluateProductEntity> getModelClass() {
        return ToEvaluateProductEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getToEvaluateProducts(requestBody);
    }

    public AsyncSubscription queryToEvaluateProducts(int pageNum, int pageSize, String orderNo, String startTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            // pageNum and pageSize go out as JSON strings, e.g. page 1 gives "pageNum":"1".
            // orderNo and startTime are put as given, and a null one drops its key.
            jsonObject.put("pageNum", String.valueOf(pageNum));
            jsonObject.put("pageSize", String.valueOf(pageSize));
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("startTime", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
