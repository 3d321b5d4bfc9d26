/*
 * Browsing-history and membership-card record requests. Each method gets its service from
 * ApiClient and passes it the app-credential headers and the params after orEmptyMap. The method
 * returns the Observable of the raw body.
 */
package api;

import com.lorlavik.lib.common.network.ApiClient;
import com.lorlavik.lib.common.network.ApiHeaders;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.main.networkservice.GetBrowsingHistoryService;
import com.lorlavik.module.main.networkservice.GetUserVipRecordService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 用户记录接口（浏览记录、会员卡记录）：请求头由应用凭证生成
 */
public class UserRecordApi extends ApiHeaders {

    public UserRecordApi() {
        super(AppConfig.appKey, AppConfig.appSecret);
    }

    /**
     * Each service interface exposes a single get method, so each record type maps to its own
     * service class.
     */
    public Observable<ResponseBody> getBrowsingHistory(Map<String, String> params) {
        return ApiClient.createService(GetBrowsingHistoryService.class).get(getHeaders(), orEmptyMap(params));
    }

    public Observable<ResponseBody> getUserVipRecord(Map<String, String> params) {
        return ApiClient.createService(GetUserVipRecordService.class).get(getHeaders(), orEmptyMap(params));
    }
}
