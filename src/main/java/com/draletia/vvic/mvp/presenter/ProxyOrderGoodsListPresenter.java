/*
 * Loads a page of goods for proxy listing, filtered by item number. loadProxyOrderGoodsList writes
 * the paging, customer and level values into a JSON body and stores it in requestBody. It then
 * calls the inherited execute(), whose source is ApiService.getProxyOrderGoodsList with that body.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProxyOrderGoodsListEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;

/**
 * @description: 根据货号获取代客上架商品列表
 */
public class ProxyOrderGoodsListPresenter extends AppModelPresenter<ProxyOrderGoodsListEntity> {

    /**
     * Each call overwrites this field, and createSourceObservable reads the latest body.
     */
    private RequestBody requestBody;

    public ProxyOrderGoodsListPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<ProxyOrderGoodsListEntity> getModelClass() {
        return ProxyOrderGoodsListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getProxyOrderGoodsList(requestBody);
    }

    public void loadProxyOrderGoodsList(int pageNumber, int pageSize, String goodsNum, String levelId, String salesman_Id) {
        JSONObject params=new JSONObject();
        try {
            // Paging values go out as JSON strings; for example, page 1 with size 20 gives
            // "currentPage":"1","pageSize":"20".
            params.put("currentPage",String.valueOf(pageNumber));
            params.put("pageSize",String.valueOf(pageSize));
            // salesman_Id is sent as "customerId". A null value for it, or for levelId, drops that
            // key.
            params.put("customerId",salesman_Id);
            params.put("levelId",levelId);
            // goodsNum is sent as "artNo" only when it is non-empty; an empty one sends no artNo
            // key.
            if (!TextUtils.isEmpty(goodsNum))
                params.put("artNo",goodsNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        execute();
    }
}
