/*
 * Login and account requests. Each public method gets a UserService from ApiClient, passes it the
 * headers that ApiHeaders builds from the app key and secret, and returns the call's Observable of
 * the raw response body. Map arguments go through the inherited orEmptyMap before the call. The
 * access-token login instead forwards a prepared RequestBody unchanged, and getAuthCode sends
 * headers only. Beyond what ApiHeaders keeps from the constructor, the class holds no state of its
 * own.
 */
package api;

import com.lorlavik.lib.common.network.ApiClient;
import com.lorlavik.lib.common.network.ApiHeaders;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.user.networkservice.UserService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 登录模块接口：请求头由应用凭证生成，每个方法调用 UserService 中对应的接口
 */
public class UserApiService extends ApiHeaders {

    /**
     * The credentials are fixed at construction, so every header set this instance produces
     * derives from the same AppConfig key and secret.
     */
    public UserApiService() {
        super(AppConfig.appKey, AppConfig.appSecret);
    }

    /**
     * This calls ApiClient.createService on every request instead of holding the service in a
     * field, so each method depends on ApiClient being ready when it runs.
     */
    private UserService service() {
        return ApiClient.createService(UserService.class);
    }

    /**
     * Each map-taking method follows this shape: headers first, then params passed through
     * orEmptyMap, then the matching UserService method with the same name.
     */
    public Observable<ResponseBody> loginByPassword(Map<String, String> params) {
        return service().loginByPassword(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> loginWithCode(Map<String, String> params) {
        return service().loginWithCode(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> smsLogin(Map<String, String> params) {
        return service().smsLogin(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> mobileLogin(Map<String, String> params) {
        return service().mobileLogin(getHeaders(), orEmptyMap(params));
    }

    /**
     * The body is passed through as given, with no orEmptyMap step, so building it correctly is
     * left to the caller.
     */
    public Observable<ResponseBody> loginByAccessToken(RequestBody body) {
        return service().loginByAccessToken(getHeaders(), body);
    }

    public Observable<ResponseBody> sendSmsCode(Map<String, String> params) {
        return service().sendSmsCode(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> sendSmsWithCaptcha(Map<String, String> params) {
        return service().sendSmsWithCaptcha(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> sendEmailCode(Map<String, String> params) {
        return service().sendEmailCode(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> emailSignUp(Map<String, String> params) {
        return service().emailSignUp(getHeaders(), orEmptyMap(params));
    }

    /**
     * Only headers are sent here; there is no parameter map.
     */
    public Observable<ResponseBody> getAuthCode() {
        return service().getAuthCode(getHeaders());
    }

    public Observable<ResponseBody> requestTypeCode(Map<String, String> params) {
        return service().requestTypeCode(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> getCommonConfig(Map<String, String> params) {
        return service().getCommonConfig(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> updateProfile(Map<String, String> params) {
        return service().updateProfile(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> reportLoginLog(Map<String, String> params) {
        return service().reportLoginLog(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> getWechatUserInfo(Map<String, String> params) {
        return service().getWechatUserInfo(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> checkThirdLoginBind(Map<String, String> params) {
        return service().checkThirdLoginBind(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> bindThirdLogin(Map<String, String> params) {
        return service().bindThirdLogin(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> bindThirdLoginWithMobile(Map<String, String> params) {
        return service().bindThirdLoginWithMobile(getHeaders(), orEmptyMap(params));
    }
}
