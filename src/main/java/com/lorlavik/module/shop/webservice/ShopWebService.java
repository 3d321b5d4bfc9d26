/*
 * Declares the shop module's HTTP endpoints for Retrofit, which builds the implementation and maps
 * each method to one request on a path relative to the Retrofit instance's base URL. Query-style
 * calls pass a Map whose entries become URL query parameters through @QueryMap. Form calls pair
 * @FormUrlEncoded with @FieldMap, so the same kind of Map is sent as form fields. JSON calls take
 * a prebuilt RequestBody through @Body. Every method returns an RxJava3 Flowable, and most wrap
 * the parsed payload in ApiResponse, while updateGoodsSort, setDeleteItem and setUpdateWeightData
 * expose a bare Object or entity instead.
 */
package com.lorlavik.module.shop.webservice;

import com.lorlavik.lib.base.netcore.internal.ApiResponse;
import com.lorlavik.module.shop.entity.GoodsInStockLimitEntity;
import com.lorlavik.module.shop.entity.SameBriefEntity;
import com.lorlavik.module.shop.entity.ShopDailyEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSKUEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoSpProtectEntity;
import com.lorlavik.module.shop.entity.ShopGoodsInfoTagEntity;
import com.lorlavik.module.shop.entity.ShopInfoCategoryFilterEntity;
import com.lorlavik.module.shop.entity.ShopMemberInfoEntity;
import com.lorlavik.module.shop.entity.ShopMemberRightsEntity;
import com.lorlavik.module.shop.entity.ShopRecommendGoodsEntity;
import com.lorlavik.module.shop.entity.ShopRecommendTypeEntity;
import com.lorlavik.module.shop.entity.ShopWeightUpdateEntity;
import com.lorlavik.module.shop.entity.SpComplainHoverEntity;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;
import com.lorlavik.module.shop.entity.TestEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Callers get an instance from Retrofit.create, and the Retrofit instance needs an RxJava3 call
 * adapter for the Flowable return types. With that adapter the request goes out only when the
 * Flowable is subscribed, and each new subscription sends it again. Several update calls, such as
 * stock, showcase, stick and status, share ShopGoodsInfoTagEntity as their payload type, so a
 * change to that entity affects all of them.
 */
public interface ShopWebService {

    /**
     * 获取商品信息
     */
    @GET("apic/user/auth/shop/v1/appShopItems")
    Flowable<ApiResponse<ShopGoodsInfoEntity>> getGoodsInfoList(@QueryMap Map<String, String> params);

    /**
     * 获取商品分类筛选列表
     */
    @GET("apif/v1/shop/cate")
    Flowable<ApiResponse<List<ShopInfoCategoryFilterEntity>>> getGoodsInfoCategoryFilterList(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments, so the request is a bare GET of the relative path with nothing added to
     * it. The stock-limit payload is parsed into GoodsInStockLimitEntity inside the usual
     * ApiResponse wrapper.
     */
    @GET("shopc/item/goodsInStockLimit")
    Flowable<ApiResponse<GoodsInStockLimitEntity>> getGoodsInStockLimit();
    /**
     * 获取SKU列表
     * */
    @GET("apic/user/auth/shop/v1/getSkuInfoList")
    Flowable<ApiResponse<ShopGoodsInfoSKUEntity>> getSkuInfoList(@QueryMap Map<String, String> params);

    /**
     * 获取放心购标签信息
     * */
    @GET("apic/user/auth/shop/v1/appShopSpProtectList")
    Flowable<ApiResponse<ShopGoodsInfoSpProtectEntity>> getShopSpProtectList(@QueryMap Map<String, String> params);

    /**
     * 申请放心购标签
     * */
    @FormUrlEncoded
    @POST("apic/user/auth/shop/v1/appShopApplyProtect")
    Flowable<ApiResponse<ShopGoodsInfoTagEntity>> appShopApplyProtect(@FieldMap Map<String, String> params);

    /**
     * 批量调价
     * */
    @FormUrlEncoded
    @POST("apic/user/auth/shop/v1/batchUpdateSkuPrice")
    Flowable<ApiResponse<ShopGoodsInfoTagEntity>> batchUpdateSkuPrice(@FieldMap Map<String, String> params);

    /**
     * 商品管理-更新库存
     *
     * */
    @FormUrlEncoded
    @POST("apic/user/auth/shop/v1/stockUpdate")
    Flowable<ApiResponse<ShopGoodsInfoTagEntity>> stockUpdate(@FieldMap Map<String, String> params);

    /**
     * 商品管理-橱窗设置
     * */
    @FormUrlEncoded
    @POST("apic/user/auth/shop/v1/showcaseSetting")
    Flowable<ApiResponse<ShopGoodsInfoTagEntity>> showcaseSetting(@FieldMap Map<String, String> params);

    /**
     * 获取放心购标签数量
     *
     * */
    @GET("apic/user/auth/shop/v1/spProtectNum")
    Flowable<ApiResponse<ShopGoodsInfoTagEntity>> spProtectNum(@QueryMap Map<String, String> params);

    /**
     * 商品管理-商品置顶/取消置顶
     **/
    @FormUrlEncoded
    @POST("apic/user/auth/shop/v1/itemStick")
    Flowable<ApiResponse<ShopGoodsInfoTagEntity>> itemStick(@FieldMap Map<String, String> params);

    /**
     * 商品管理-商品上下架
     * */
    @FormUrlEncoded
    @POST("apic/user/auth/shop/v1/itemUpdateStatus")
    Flowable<ApiResponse<ShopGoodsInfoTagEntity>> itemUpdateStatus(@FieldMap Map<String, String> params);


    /**
     * 查询用户是否有账号
     * */
    @GET("shopc/xggg/user/account/hasAccount/{userId}")
    Flowable<ApiResponse<Integer>> hasAccount(@Path("userId") String userId);
    /**
     * 获取处理订单类型列表
     * */
    @GET("apic/user/auth/shop/v1/getDealOrderTypeList")
    Flowable<ApiResponse<StockStatusTypeEntity>> getDealOrderTypeList();

    /**
     * 设置商品预售
     * */
    @GET("apic/user/auth/shop/v1/setItemPreSell")
    Flowable<ApiResponse<ShopGoodsInfoTagEntity>> setItemPreSell(@QueryMap Map<String, String> params);

    /**
     * 获取会员推荐卡片
     * */
    @GET("apif/item/getRecommendCard")
    Flowable<ApiResponse<ShopMemberInfoEntity>> getMemberRecommendCard ();

    /**
     * 获取推荐商品
     * */
    @Headers("Content-Type: application/json")
    @POST("apif/v1/item/recommendList")
    Flowable<ApiResponse<ShopRecommendGoodsEntity>> getRecommendGoodsInfo();

    /**
     * 获取推荐类别
     * */
    @Headers("Content-Type: application/json")
    @POST("apif/v1/recommend/typeList")
    Flowable<ApiResponse<ShopRecommendTypeEntity>> getRecommendTypeInfo();

    /**
     * 获取同款数据
     * */
    @GET("shopc/item/sameItem/data")
    Flowable<ApiResponse<SameBriefEntity>> getSameBriefData();

    /**
     * 更新推荐商品排序
     * */
    @Headers("Content-Type: application/json")
    @POST("apif/v1/item/recommendList/sort")
    Flowable<Object> updateGoodsSort(@Body RequestBody body);

    /**
     * 删除商品
     * */
    @Headers("Content-Type: application/json")
    @POST("apic/user/auth/shop/v1/deleteItem")
    Flowable<Object> setDeleteItem(@Body RequestBody body);

    /**
     * 获取店铺日报
     * */
    @GET("apic/user/auth/shop/v1/appShopDaily")
    Flowable<ApiResponse<ShopDailyEntity>> getShopDaily(@QueryMap Map<String, String> params);

    /**
     * 获取会员权益
     * */
    @GET("apic/member/rights-info")
    Flowable<ApiResponse<ShopMemberRightsEntity>> getMemberRights(@QueryMap Map<String, String> params);

    /**
     * Unlike the form-posting update calls above, this one is a GET, so every entry of params is
     * appended to the URL query string instead of being sent as a form field. The reply uses the
     * same ShopGoodsInfoTagEntity payload type as those update calls.
     */
    @GET("apic/user/auth/shop/v1/closeSpComplain")
    Flowable<ApiResponse<ShopGoodsInfoTagEntity>> closeSpComplain(@QueryMap Map<String, String> params);

    /**
     * 查询投诉提示
     * */
    @GET("apic/sp/complain/query")
    Flowable<ApiResponse<SpComplainHoverEntity>> getSpComplainHover();
    /**
     * 测试接口
     * */
    @GET("apif/v1/rankIndex")
    Flowable<ApiResponse<TestEntity>> testApi();

    // 获取重量列表
    @POST("api/shop/ds/item/skuList/query")
    Flowable<ApiResponse<ShopWeightUpdateEntity>> getUpdateWeightList(@Body RequestBody params);

    // 编辑重量
    @Headers({"Content-Type: application/json"})
    @POST("api/shop/ds/item/skuList/editWeight")
    Flowable<ShopWeightUpdateEntity> setUpdateWeightData(@Body RequestBody params);

}
