/*
 * Publishes an item to the upload target. submitItem() turns the user's token and name, the chosen
 * category path, the edited title and text, the main and detail images, the SKU rows and the extra
 * settings into one nested JSON body, stores it in requestBody and calls execute().
 * createSourceObservable posts that stored body, with KsUploadCategoryListEntity as the model
 * class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.upload.entity.KSUserEntity;
import com.lorlavik.module.upload.entity.KsUploadCategoryListEntity;
import com.lorlavik.module.upload.entity.KsUploadCategoryPathEntity;
import com.lorlavik.module.upload.entity.KsUploadEditInfoEntity;
import com.lorlavik.module.upload.entity.KsUploadOtherSettingsEntity;
import com.lorlavik.module.upload.entity.KsUploadSalePropsEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsUploadPresenter extends AppModelPresenter<KsUploadCategoryListEntity> {

    private RequestBody requestBody;

    public KsUploadPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<KsUploadCategoryListEntity> getModelClass() {
        return KsUploadCategoryListEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.publishKsUploadItem(requestBody);
    }

    public void submitItem(String fromItemId, KSUserEntity userEntity, KsUploadCategoryPathEntity pathEntity, KsUploadEditInfoEntity.Item itemInfo, List<String> urlList, List<String> detailImgList, List<KsUploadSalePropsEntity> salePropsEntityList, KsUploadOtherSettingsEntity otherConfig) {
        JSONObject jsonObject = new JSONObject();
        try {
            // userEntity and its userInfo must be non-null; a NullPointerException here is not
            // caught by the JSONException handler.
            jsonObject.put("accessToken", userEntity.userInfo.accessToken);
            jsonObject.put("fromItemId", fromItemId);
            jsonObject.put("userName", userEntity.userInfo.userName);

            // When EmptyCheckUtils reports the list as empty, the detailImageUrls key is omitted
            // rather than sent as an empty array.
            if (EmptyCheckUtils.isListNotEmpty(detailImgList)) {
                JSONArray detailImageUrls = new JSONArray();
                for (String url : detailImgList) {
                    detailImageUrls.put(url);
                }
                jsonObject.put("detailImageUrls", detailImageUrls);
            }

            JSONObject itemJson = new JSONObject();

            // The last entry of the category path is the leaf category, so for a path [A, B, C]
            // categoryId and categoryName come from C.
            if (pathEntity.cateList.size() > 0) {
                KsUploadCategoryListEntity.Cate cate = pathEntity.cateList.get(pathEntity.cateList.size() - 1);
                itemJson.put("categoryId", cate.categoryId);
                itemJson.put("categoryName", cate.categoryName);
            }

            // Only paths with two or more levels get a parent: for [A, B, C] the parent fields
            // come from B, and a one-level path sends none.
            if (pathEntity.cateList.size() > 1) {
                KsUploadCategoryListEntity.Cate cate = pathEntity.cateList.get(pathEntity.cateList.size() - 2);
                itemJson.put("parentCategoryId", cate.categoryId);
                itemJson.put("parentCategoryName", cate.categoryName);
            }

            itemJson.put("title", itemInfo.title);
            itemJson.put("details", itemInfo.desc_text);

            JSONArray imageUrls = new JSONArray();
            // Unlike the detail images, urlList is always iterated, so it must not be null.
            for (String url : urlList) {
                imageUrls.put(url);
            }
            itemJson.put("imageUrls", imageUrls);


            JSONArray skuArray = new JSONArray();
            for (KsUploadSalePropsEntity entity : salePropsEntityList) {
                JSONObject skuJson = new JSONObject();
                skuJson.put("relSkuId", entity.id);
                // Color and size are joined with the + operator into one specification value.
                skuJson.put("skuSpecification", entity.color + entity.size);
                skuJson.put("skuStock", entity.stock);
                // Price is multiplied by 100 before sending, so a sale price of 12 is sent as
                // 1200.0.
                skuJson.put("skuSalePrice", entity.salePrice * 100f);
                skuJson.put("imageUrl", entity.imgUrl);
                skuJson.put("skuNick", entity.skuNick);

                skuArray.put(skuJson);
            }
            itemJson.put("skuInfoParams", skuArray);

            // The delivery fee is scaled the same way, so 8 becomes 800.0.
            itemJson.put("expressFee", otherConfig.deliveryFee * 100f);

            // The service rule is sent only when a service is selected, and its deposit rule is
            // then always the fixed string "2".
            if (otherConfig.selectService != null) {
                JSONObject serviceJson = new JSONObject();
                serviceJson.put("refundRule", otherConfig.selectService.key);
                serviceJson.put("depositRule", "2");
                itemJson.put("serviceRule", serviceJson);
            }

            // purchaseLimit is always sent as a boolean, while limitCount is added only when that
            // flag is true.
            itemJson.put("purchaseLimit", otherConfig.isLimited);
            if (otherConfig.isLimited) {
                itemJson.put("limitCount", otherConfig.limitNum);
            }

            jsonObject.put("item", itemJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
