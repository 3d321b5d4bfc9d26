/*
 * Requests a shop's advertising placement records, one page at a time. fetchAdvertiseRecords packs
 * its four arguments into a JSON object, stores the encoded body in a field and calls the
 * inherited execute(). createSourceObservable passes that stored body to
 * ApiService.getAdvertiseRecords, and getModelClass names AdvertiseRecordEntity as the result
 * type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AdvertiseRecordEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告投放记录
 */

public class AdvertiseRecordPresenter extends AppModelPresenter<AdvertiseRecordEntity> {


    /**
     * Holds the body built by the most recent fetchAdvertiseRecords call and is null until the
     * first call.
     */
    private RequestBody body;

    public AdvertiseRecordPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<AdvertiseRecordEntity> getModelClass() {
        return AdvertiseRecordEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getAdvertiseRecords(body);
    }


    /**
     * 获取广告投放记录
     * @param currentPage 页码
     * @param pageSize 每页数量
     * @param queryType 查询类型
     * @param shopId 店铺id
     */
    public void fetchAdvertiseRecords (int currentPage, int pageSize, int queryType, String shopId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("queryType", queryType);
            jsonObject.put("shopId", EmptyCheckUtils.nullToEmpty(shopId));//店铺ID
        } catch (JSONException e) {

            e.printStackTrace();
        }

        // The body is built after the try block, so if a put failed it is still sent with whatever
        // keys were added before the failure.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        execute();
    }

}
