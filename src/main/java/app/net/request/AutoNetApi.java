/*
 * Turns each AppAutoNetService endpoint into a fetch method that returns an Observable of the raw
 * ResponseBody. The constructor passes the app key and secret to ApiHeaders. It also writes
 * AppConfig.baseUrl into static fields of ApiClient and RetrofitClient, so that state is shared by
 * all instances and is written again each time one is built. Every fetch method creates a new
 * service through ApiClient.createService and adds getHeaders() to the call. Endpoints that take a
 * query map pass it through orEmptyMap; the others send a RequestBody built by the caller, or
 * nothing.
 */
package app.net.request;

import com.auto.architects.AppAutoNetService;

import com.lorlavik.lib.common.network.ApiClient;
import com.lorlavik.lib.common.network.ApiHeaders;
import com.lorlavik.lib.common.network.RetrofitClient;
import com.lorlavik.module.base.base.AppConfig;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AutoNetApi extends ApiHeaders {

    /**
     * The base URL fields are static, so building any AutoNetApi resets them for every caller.
     * Each request class in this package builds its own instance in its constructor, so the URL is
     * written before that class sends anything.
     */
    public AutoNetApi() {
        super(AppConfig.appKey, AppConfig.appSecret);
        // both clients use the configured base URL
        ApiClient.baseUrl = AppConfig.baseUrl;
        RetrofitClient.baseUrl = AppConfig.baseUrl;
    }

    public Observable<ResponseBody> fetchRecommend(Map<String, String> params) {
        return ApiClient.createService(AppAutoNetService.class).getRecommend(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> fetchCptPurchaseRebates() {
        return ApiClient.createService(AppAutoNetService.class).getCptPurchaseRebates(getHeaders());
    }

    /**
     * The body is passed on unchanged. Encoding it as JSON is the caller's job, as the request
     * classes do in execute.
     */
    public Observable<ResponseBody> fetchGetPrivateNumber(RequestBody body) {
        return ApiClient.createService(AppAutoNetService.class).getGetPrivateNumber(getHeaders(), body);
    }

    public Observable<ResponseBody> fetchProductRankMain(RequestBody body) {
        return ApiClient.createService(AppAutoNetService.class).getProductRankMain(getHeaders(), body);
    }

    public Observable<ResponseBody> fetchPaymentResultPulling(RequestBody body) {
        return ApiClient.createService(AppAutoNetService.class).getPaymentResultPulling(getHeaders(), body);
    }

    public Observable<ResponseBody> fetchProductRankCate() {
        return ApiClient.createService(AppAutoNetService.class).getProductRankCate(getHeaders());
    }

    public Observable<ResponseBody> fetchSetPrivateAuth(RequestBody body) {
        return ApiClient.createService(AppAutoNetService.class).getSetPrivateAuth(getHeaders(), body);
    }

    public Observable<ResponseBody> fetchToEvaluateProduct(RequestBody body) {
        return ApiClient.createService(AppAutoNetService.class).getToEvaluateProduct(getHeaders(), body);
    }

    public Observable<ResponseBody> fetchReqPrivateAuth() {
        return ApiClient.createService(AppAutoNetService.class).getReqPrivateAuth(getHeaders());
    }

    public Observable<ResponseBody> fetchSearchReferral() {
        return ApiClient.createService(AppAutoNetService.class).getSearchReferral(getHeaders());
    }

    public Observable<ResponseBody> fetchStallStockRemind() {
        return ApiClient.createService(AppAutoNetService.class).getStallStockRemind(getHeaders());
    }

    public Observable<ResponseBody> fetchCancelCollection(Map<String, String> params) {
        return ApiClient.createService(AppAutoNetService.class).getCancelCollection(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> fetchExitReason() {
        return ApiClient.createService(AppAutoNetService.class).getExitReason(getHeaders());
    }

}
