/*
 * Builds request headers from the application key and secret, and wraps a handful of endpoints as
 * instance methods. The constructor hands AppConfig.appKey and AppConfig.appSecret to ApiHeaders.
 * Every method builds its service interface through ApiClient.createService, passes the inherited
 * getHeaders() result first, and then passes the caller's map, body or entity. ApiService creates
 * a fresh instance for each request only to read these headers, so this constructor runs once per
 * call made there. No method subscribes; each hands the Observable back to the caller to
 * subscribe.
 */
package com.draletia.vvic.mvp.model;

import com.lorlavik.lib.common.network.ApiClient;
import com.lorlavik.lib.common.network.ApiHeaders;
import com.draletia.vvic.networkservice.AfterSalesShopShipService;
import com.draletia.vvic.networkservice.GetFactoryService;
import com.draletia.vvic.networkservice.GetFocusNewService;
import com.draletia.vvic.networkservice.GetHomeService;
import com.draletia.vvic.networkservice.GetLookingSameService;
import com.draletia.vvic.networkservice.GetNewStyleFilterService;
import com.draletia.vvic.networkservice.GetSplitOrderService;
import com.draletia.vvic.networkservice.GetTbUploadEditInfoService;
import com.draletia.vvic.networkservice.InstalledAppUploadService;
import com.draletia.vvic.networkservice.ModifyMobileService;
import com.draletia.vvic.networkservice.PhysicalRefundService;
import com.draletia.vvic.networkservice.ProductTakeDownService;
import com.draletia.vvic.networkservice.SAASChangeProductPriceService;
import com.draletia.vvic.networkservice.SSOInfoService;
import com.draletia.vvic.networkservice.ShopCenterService;
import com.draletia.vvic.networkservice.ShopSendService;
import com.draletia.vvic.networkservice.StallVipService;
import com.draletia.vvic.networkservice.StrengthQualityService;
import com.draletia.vvic.networkservice.SubmitOrderService;
import com.draletia.vvic.AppConfig;
import com.draletia.vvic.entity.req.SubmitOrderShopSendRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * App 接口模型：请求头由应用凭证生成，每个方法调用 networkservice 中对应的接口。
 */
public class AppModuleModel extends ApiHeaders {

    /**
     * The key and secret passed up are whatever values AppConfig holds at the moment this
     * constructor runs.
     */
    public AppModuleModel() {
        super(AppConfig.appKey, AppConfig.appSecret);
    }

    /**
     * The interface method takes only the headers, so no parameter map is sent at all.
     */
    public Observable<ResponseBody> applyAfterSalesFilter() {
        return ApiClient.createService(AfterSalesShopShipService.class).applyAfterSalesFilter(getHeaders());
    }

    /**
     * ApiService.getSAASProductPrice reads through SAASGetProductPriceService, while this method
     * writes through SAASChangeProductPriceService.change with the caller's map unchanged.
     */
    public Observable<ResponseBody> changeSaasProductPrice(Map<String, String> params) {
        return ApiClient.createService(SAASChangeProductPriceService.class).change(getHeaders(), params);
    }

    /**
     * A new empty TreeMap stands in for parameters, so only headers carry information.
     * ApiService.getBilityFilter and getCityAreaFilter call sibling methods of GetFactoryService
     * the same way.
     */
    public Observable<ResponseBody> getFactoryFilterOther() {
        return ApiClient.createService(GetFactoryService.class).getFactoryFilterOtherFilter(getHeaders(), new TreeMap<String, String>());
    }

    public Observable<ResponseBody> getHomePromotionPopup() {
        return ApiClient.createService(GetHomeService.class).getHomePromotionPopup(getHeaders());
    }

    /**
     * ApiService.getLookingSame and searchLookingSame reach the same GetLookingSameService with a
     * map and with a body; this one sends the caller's body to getWithImage.
     */
    public Observable<ResponseBody> getLookingSameWithImage(RequestBody body) {
        return ApiClient.createService(GetLookingSameService.class).getWithImage(getHeaders(), body);
    }

    public Observable<ResponseBody> getManageClients(RequestBody body) {
        return ApiClient.createService(ShopCenterService.class).getManageClients(getHeaders(), body);
    }

    public Observable<ResponseBody> getNewStyleFilter() {
        return ApiClient.createService(GetNewStyleFilterService.class).get(getHeaders(), new TreeMap<String, String>());
    }

    public Observable<ResponseBody> getOffShelfList(RequestBody body) {
        return ApiClient.createService(ProductTakeDownService.class).getOffShelfList(getHeaders(), body);
    }

    public Observable<ResponseBody> getPhysicalRefundListForFilling(RequestBody body) {
        return ApiClient.createService(PhysicalRefundService.class).getPhysicalRefundListForFilling(getHeaders(), body);
    }

    /**
     * ApiService.getFocusNew and getNewList call get and getNewList on this same
     * GetFocusNewService.
     */
    public Observable<ResponseBody> getRecentNewList(Map<String, String> params) {
        return ApiClient.createService(GetFocusNewService.class).getRecentNewList(getHeaders(), params);
    }

    public Observable<ResponseBody> getSLzzProductList(RequestBody body) {
        return ApiClient.createService(StrengthQualityService.class).getSLzzProductList(getHeaders(), body);
    }

    /**
     * ApiService.getSsoSwitchState reads getSSOInfoSwitch with a map; this one posts a body to
     * getSSOSwitchChange.
     */
    public Observable<ResponseBody> getSSOSwitchChange(RequestBody body) {
        return ApiClient.createService(SSOInfoService.class).getSSOSwitchChange(getHeaders(), body);
    }

    public Observable<ResponseBody> getSplitOrder(RequestBody body) {
        return ApiClient.createService(GetSplitOrderService.class).get(getHeaders(), body);
    }

    public Observable<ResponseBody> getStallOrderList(Map<String, String> params) {
        return ApiClient.createService(StallVipService.class).getOrderList(getHeaders(), params);
    }

    /**
     * ApiService.editUploadInfo calls get on this same interface with a map, whereas this one
     * sends a body to getUploadInfo.
     */
    public Observable<ResponseBody> getTbUploadInfo(RequestBody body) {
        return ApiClient.createService(GetTbUploadEditInfoService.class).getUploadInfo(getHeaders(), body);
    }

    /**
     * ApiService.changeMobile(RequestBody) uses modifyMobileRelogin on this same interface, so the
     * two are separate endpoints.
     */
    public Observable<ResponseBody> modifyMobile(RequestBody body) {
        return ApiClient.createService(ModifyMobileService.class).modifyMobile(getHeaders(), body);
    }

    public Observable<ResponseBody> saveShopShipper(RequestBody body) {
        return ApiClient.createService(ShopSendService.class).saveShopShipper(getHeaders(), body);
    }

    /**
     * This sends a typed entity, not a RequestBody. ApiService.submitOrder(SubmitOrderBodyEntity)
     * calls submit on the same SubmitOrderService.
     */
    public Observable<ResponseBody> submitOrderShopSend(SubmitOrderShopSendRequestEntity entity) {
        return ApiClient.createService(SubmitOrderService.class).submitShopSend(getHeaders(), entity);
    }

    public Observable<ResponseBody> uploadInstalledApp(Map<String, String> params) {
        return ApiClient.createService(InstalledAppUploadService.class).upload(getHeaders(), params);
    }
}
