/*
 * Submits an edited product listing for upload. submitTbUploadEdit packs the listing fields, SKU
 * rows and material options into one JSON object, stores it as body and calls execute().
 * createSourceObservable posts that body to apiService.submitTbUpload, and the reply is read as
 * TbUploadResultEntity. Some fields are always written and others only when non-empty, and the two
 * lists become JSON arrays only when they have items. The value execute() returns is dropped, so
 * the caller gets no handle to the request.
 */
package com.draletia.vvic.mvp.presenter;

import com.alibaba.android.arouter.utils.TextUtils;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;
import com.draletia.vvic.entity.TbUploadResultEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TbUploadResultPresenter extends AppModelPresenter<TbUploadResultEntity> {
    private RequestBody body;

    public TbUploadResultPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<TbUploadResultEntity> getModelClass() {
        return TbUploadResultEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitTbUpload(body);
    }

    public void submitTbUploadEdit(String cid,
                                   String itemId,
                                   String accessToken,
                                   String taobaoNick,
                                   String market,
                                   String imgs,
                                   String title,
                                   String salePrice,
                                   String originPrice,
                                   String code,
                                   String shopItemCateId,
                                   String freightTemplateId,
                                   List<TbUploadEditInfoNewEntity.Sku> skuList,
                                   int startTimeType,
                                   List<TbUploadEditInfoNewEntity.MaterialOption> materialList,
                                   boolean squareMainImages,
                                   int btn) {
        // cid, itemId, accessToken, the nick, market, both prices, startTimeType, squareMainImages
        // and btn are written without checks. A null String among them makes org.json leave that
        // key out.
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("cid", cid);
            reqObj.put("itemId", itemId);
            reqObj.put("accessToken", accessToken);
            reqObj.put("taobaoUserNick", taobaoNick);
            reqObj.put("market", market);
            // imgs and title are omitted when empty rather than sent as empty strings.
            if (!TextUtils.isEmpty(imgs)) {
                reqObj.put("imgs", imgs);
            }
            if (!TextUtils.isEmpty(title)) {
                reqObj.put("title", title);
            }
            reqObj.put("salePrice", salePrice);
            reqObj.put("originPrice", originPrice);
            // 商家编码
            if (!TextUtils.isEmpty(code)) {
                reqObj.put("merchantCode", code);
            }
            // 淘宝后台分类
            if (!TextUtils.isEmpty(shopItemCateId)) {
                reqObj.put("shopItemCateId", shopItemCateId);
            }
            // 运费模板
            if (!TextUtils.isEmpty(freightTemplateId)) {
                reqObj.put("freightTemplateId", freightTemplateId);
            }
            // sku
            if (EmptyCheckUtils.isListNotEmpty(skuList)) {
                // list-->jsonArray
                JSONArray skuArray = new JSONArray();
                for (TbUploadEditInfoNewEntity.Sku sku : skuList) {
                    JSONObject skuObj = new JSONObject();
                    skuObj.put("colorName", sku.colorName);
                    skuObj.put("price", sku.price);
                    skuObj.put("sizeName", sku.sizeName);
                    skuObj.put("stock", sku.stock);
                    skuObj.put("colorImage", sku.colorImage);
                    skuArray.put(skuObj);
                }
                reqObj.put("sku", skuArray);
            }
            // 上架状态
            reqObj.put("startTimeType", startTimeType);
            // squareMainImages is sent as a JSON boolean, not as a string.
            reqObj.put("squareMainImages", squareMainImages);
            if (EmptyCheckUtils.isListNotEmpty(materialList)) {
                JSONArray materialArray = new JSONArray();
                for (TbUploadEditInfoNewEntity.MaterialOption materialOption : materialList) {
                    JSONObject materialObj = new JSONObject();
                    // The option's displayName is sent under the key value, beside
                    // materialPropContent.
                    materialObj.put("value", materialOption.displayName);
                    materialObj.put("materialPropContent", materialOption.materialPropContent);
                    materialArray.put(materialObj);
                }
                reqObj.put("materialList", materialArray);
            }
            reqObj.put("btn", btn);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        body = RequestBody.create(MediaType.parse("application/json"), reqObj.toString());
        execute();
    }
}
