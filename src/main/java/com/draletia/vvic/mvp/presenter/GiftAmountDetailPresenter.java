/*
 * Loads gift-card amount details, one page at a time. fetchGiftAmountDetail encodes pageNo and
 * pageSize as a JSON body, stores it in a field and calls the inherited execute(), returning its
 * subscription. createSourceObservable passes the stored body to ApiService.getGiftAmountDetail.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GiftAmountDetailEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼品卡接口
 */

public class GiftAmountDetailPresenter extends AppModelPresenter<GiftAmountDetailEntity> {


    /**
     * Replaced on every fetch and null until the first call.
     */
    private RequestBody body;

    public GiftAmountDetailPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<GiftAmountDetailEntity> getModelClass() {
        return GiftAmountDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getGiftAmountDetail(body);
    }


    /**
     * 获取礼品卡信息
     * @param pageNo 页码
     * @param pageSize 每页数量
     **/
    public AsyncSubscription fetchGiftAmountDetail(int pageNo, int pageSize) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For page 1 with 20 items the body is the JSON string {"pageNo":1,"pageSize":20}. Because
        // the media type names no charset, OkHttp encodes the string as UTF-8.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return execute();
    }
}
