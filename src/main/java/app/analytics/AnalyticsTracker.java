/*
 * Sends app analytics through the SensorsDataAPI singleton. Static helpers build JSON property
 * objects for named events, and most of them pass those objects to track2, which copies the
 * payload, adds the current and previous page from SessionCache plus an optional page attribute,
 * and tracks it under the event name. The setters keep two groups of static state: the login flag,
 * market id and A/B test array are re-registered together as super properties on every change, and
 * the user id, user type, member status and register time are pushed together as a user profile.
 * trackLoginResult and trackDatapackDownload call the SDK directly, so their events carry no page
 * fields.
 */
package app.analytics;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.AnalyticsConfig;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.DeviceIdUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.constants.SessionCache;
import locale.LanguageManager;

public class AnalyticsTracker {
    /**
     * Starts at "1", the same fallback that registerSuperProperties2 sends when the id is empty.
     */
    private static String cityMarketId = "1";
    private static boolean isEnabled;
    private static boolean isLogin = false;
    private static String userId = "";
    private static int userType = 0;
    /**
     * Stays null until recordRegisterTime runs; while it is null or empty, updateProfile leaves
     * register_time out.
     */
    private static String registerTime;
    /**
     * Null until setAbTestArray is called; registerSuperProperties2 sends whatever is held here as
     * ABtestId.
     */
    private static JSONArray abTestArray;
    /**
     * Sent as is_shopmember by updateProfile, and set only together with userType in
     * setUserTypeAndMember.
     */
    private static int shopMember;

    public static void setEnabled(boolean enabled) {
        isEnabled = enabled;
        // Also re-sends the user profile built from the current static fields.
        updateProfile();
    }

    public static void trackTopicClick(Object event, String pageAttr) {
        track2(event, "TopicClick", pageAttr);
    }

    public static void trackTopicExposure(Object event, String pageAttr) {
        track2(event, "TopicExposure", pageAttr);
    }

    /**
     * Builds the properties here and passes an empty page attribute, so track2 adds only the
     * session page fields.
     */
    public static void trackItemUpload(String screenName, String traceId, String uploadPlatform,
                                       String itemId, String uploadTool) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", screenName);
            properties.put("trace_id", traceId);
            properties.put("upload_platform", uploadPlatform);
            properties.put("item_id", itemId);
            properties.put("upload_tool", uploadTool);

            track2(properties, "ItemUpload", "");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * This id reaches only the profile; the super properties take userid from AccountManager
     * instead.
     */
    public static void setUserId(String accountId) {
        userId = accountId;
        updateProfile();
    }

    /**
     * Logs the user in on the SDK only for a non-empty id, then sends LoginResult directly instead
     * of through track2, so no page fields are added. Null or empty strings become "", so every
     * key is always present.
     */
    public static void trackLoginResult(String targetUserId, String loginMethod, boolean isSuccess,
                                        String failureReason, boolean isNewUser) {
        if (!TextUtils.isEmpty(targetUserId)) {
            SensorsDataAPI.sharedInstance().login(targetUserId);
        }

        try {
            JSONObject properties = new JSONObject();
            properties.put("userid", TextUtils.isEmpty(targetUserId) ? "" : targetUserId);
            properties.put("login_method", TextUtils.isEmpty(loginMethod) ? "" : loginMethod);
            properties.put("is_success", isSuccess);
            properties.put("fail_reason", TextUtils.isEmpty(failureReason) ? "" : failureReason);
            properties.put("is_register", isNewUser);
            SensorsDataAPI.sharedInstance().track("LoginResult", properties);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the first label only for 1; every other value, including 0 and negatives, gets the
     * second.
     */
    public static String platformName(int platformType) {
        return platformType == 1 ? "微信" : "淘宝";
    }

    /**
     * Re-registers the whole super property set, so the current login state and market id are sent
     * again along with the array.
     */
    public static void setAbTestArray(JSONArray testVariants) {
        abTestArray = testVariants;
        registerSuperProperties2(abTestArray, isLogin, cityMarketId);
    }

    public static void trackAddToCart(String screenName, String traceId, String skuId,
                                      int quantity) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", screenName);
            properties.put("trace_id", traceId);
            properties.put("item_id", skuId);
            properties.put("item_quantity", quantity);

            track2(properties, "AddToCart", "");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void setCityMarketId(String marketId) {
        // An empty or null id is stored as it is, but registerSuperProperties2 sends it as "1".
        cityMarketId = marketId;
        registerSuperProperties2(abTestArray, isLogin, cityMarketId);
    }

    public static void trackItemClick(String pageName, Object event) {
        track2(event, "ItemClick", pageName);
    }

    public static void trackEvent(Object payload) {
        // The event name is read from the payload's own eventName field.
        trackEventFromJson(payload, "");
    }

    /**
     * Serializes the payload here only to read eventName, and track2 serializes it a second time.
     * An empty serialization returns silently. A missing eventName key makes getString throw
     * JSONException, which is caught, so nothing is tracked.
     */
    public static void trackEventFromJson(Object payload, String pageAttr) {
        String eventJson = JsonUtils.toJson2(payload);
        if (TextUtils.isEmpty(eventJson)) {
            return;
        }

        try {
            String eventName = new JSONObject(eventJson).getString("eventName");
            track2(payload, eventName, pageAttr);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void track2(Object payload, String eventName, String pageAttr) {
        // A JSONObject is turned into text and parsed back below, which gives a fresh object, so
        // the keys added here never reach the caller's JSONObject; any other payload goes through
        // JsonUtils.toJson2.
        String jsonString = payload instanceof JSONObject
                ? payload.toString()
                : JsonUtils.toJson2(payload);
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        try {
            // Throws JSONException if the text is not a JSON object, for example a serialized
            // list; the catch then drops the event.
            JSONObject properties = new JSONObject(jsonString);
            // Each session field is added only when it is non-empty, and it overwrites a key of
            // the same name already in the payload.
            if (!TextUtils.isEmpty(SessionCache.distinctPageId)) {
                properties.put("distinct_page_id", SessionCache.distinctPageId);
            }
            if (!TextUtils.isEmpty(SessionCache.distinctPageName)) {
                properties.put("distinct_page_name", SessionCache.distinctPageName);
            }
            if (!TextUtils.isEmpty(SessionCache.prePageId)) {
                properties.put("pre_page_id", SessionCache.prePageId);
            }
            if (!TextUtils.isEmpty(SessionCache.prePageName)) {
                properties.put("pre_page_name", SessionCache.prePageName);
            }
            // An empty pageAttr keeps any page_attr the payload already has, which the search
            // button helpers rely on.
            if (!TextUtils.isEmpty(pageAttr)) {
                properties.put("page_attr", pageAttr);
            }
            // Without an event name nothing is sent; when there is one, it is also copied into the
            // properties.
            if (!TextUtils.isEmpty(eventName)) {
                properties.put("eventName", eventName);
                SensorsDataAPI.sharedInstance().track(eventName, properties);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Calls the SDK directly, so no session page fields or page_attr are added; quantity is a
     * String here, unlike in trackAddToCart.
     */
    public static void trackDatapackDownload(String traceId, String quantity) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("trace_id", traceId);
            properties.put("item_quantity", quantity);
            SensorsDataAPI.sharedInstance().track("DatapackDownload", properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void trackItemDetail(String referrer, String screenName, String traceId,
                                       String skuId, String pageLanguage) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", screenName);
            properties.put("$referrer", referrer);
            properties.put("trace_id", traceId);
            properties.put("item_id", skuId);
            properties.put("language", pageLanguage);

            track2(properties, "ItemDetail", "");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void trackItemDownload(String screenName, String traceId, String skuId,
                                         boolean includePhotos, boolean includeVideos) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", screenName);
            properties.put("trace_id", traceId);
            properties.put("item_id", skuId);
            properties.put("is_download_pic", includePhotos);
            properties.put("is_download_video", includeVideos);

            track2(properties, "ItemDownload", "");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void trackItemExposure(String pageName, Object event) {
        track2(event, "ItemExposure", pageName);
    }

    public static void trackItemFavorite(String pageName, Object event) {
        track2(event, "ItemFavorite", pageName);
    }

    /**
     * Sent under the same ItemFavorite event name as trackItemFavorite, and told apart by the ad
     * fields.
     */
    public static void trackItemFavoriteAd(String screenName, String traceId, String skuId,
                                           boolean isAdItem, String areaId, String adBoardId,
                                           String creativeId, String orderId, String slotId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", screenName);
            properties.put("trace_id", traceId);
            properties.put("item_id", skuId);
            properties.put("is_ad", isAdItem);
            properties.put("area_id", areaId);
            properties.put("ad_id", adBoardId);
            properties.put("material_id", creativeId);
            properties.put("ad_order_id", orderId);
            properties.put("location_no", slotId);

            track2(properties, "ItemFavorite", "");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void trackIconClick(String screenName, String iconId, String comboIndex) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", screenName);
            properties.put("icon_id", iconId);
            properties.put("location_no", comboIndex);

            track2(properties, "IconClick", "");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * After this, registerSuperProperties2 reads userid from AccountManager when loggedIn is true
     * and sends "" otherwise.
     */
    public static void setLogin(boolean loggedIn) {
        isLogin = loggedIn;
        registerSuperProperties2(abTestArray, isLogin, cityMarketId);
    }

    public static void trackOrderNow(String screenName, String traceId, String skuId,
                                     int quantity) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", screenName);
            properties.put("trace_id", traceId);
            properties.put("item_id", skuId);
            properties.put("item_quantity", quantity);

            track2(properties, "OrderNow", "");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only stores the time. It reaches the profile at the next updateProfile, which setEnabled,
     * setUserId or setUserTypeAndMember triggers, so call one of those afterwards.
     */
    public static void recordRegisterTime() {
        String formattedTime = DateUtils.formatMillis(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss");
        registerTime = formattedTime;
    }

    public static void trackSearchButtonClick(String screenName, String pageAttr, String query,
                                              String queryType, String topicId, String scope) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", screenName);
            // page_attr is put into the properties here while track2 receives "", so this value is
            // the one that is sent.
            if (!TextUtils.isEmpty(pageAttr)) {
                properties.put("page_attr", pageAttr);
            }
            properties.put("query", query);
            properties.put("query_type", queryType);
            properties.put("topic_id", topicId);
            properties.put("search_range", scope);

            track2(properties, "SearchButtonClick", "");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends the same properties as trackSearchButtonClick under the SearchButtonExposure event.
     */
    public static void trackSearchButtonExposure(String screenName, String pageAttr, String query,
                                                 String queryType, String topicId, String scope) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", screenName);
            if (!TextUtils.isEmpty(pageAttr)) {
                properties.put("page_attr", pageAttr);
            }
            properties.put("query", query);
            properties.put("query_type", queryType);
            properties.put("topic_id", topicId);
            properties.put("search_range", scope);

            track2(properties, "SearchButtonExposure", "");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Rebuilds the full super property set from the three arguments on each call, so callers pass
     * all three current static values even when only one has changed.
     */
    private static void registerSuperProperties2(JSONArray abTestArray, boolean loggedIn,
                                                 String marketId) {
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put("platform_type", "app");
            superProperties.put("app_name", "示例商城app");
            superProperties.put("ABtestId", abTestArray);
            superProperties.put("is_login", loggedIn);
            superProperties.put("city_market_id",
                    TextUtils.isEmpty(marketId) ? "1" : marketId);
            // userid comes from AccountManager, not from the userId field set by setUserId.
            superProperties.put("userid",
                    loggedIn ? AccountManager.getInstance().getUserId() : "");
            superProperties.put("device_id_old",
                    DeviceIdUtils.getDeviceId(BaseApplication.instance));

            // language is left out when no language tag is set.
            if (!TextUtils.isEmpty(LanguageManager.languageTag)) {
                superProperties.put("language", LanguageManager.languageTag);
            }

            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 安装渠道：作为公共属性随每个事件上报
     */
    public static void setChannel(String channelName) {
        // Registered on its own, because the object built by registerSuperProperties2 never
        // includes channel_name.
        try {
            JSONObject properties = new JSONObject();
            properties.put("channel_name", channelName);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the user profile from the static fields and the account and market managers, then
     * sends it with profileSet.
     */
    private static void updateProfile() {
        // A userType of 1 or 2 gets the first role label; 0, the initial value, and every other
        // number get the second.
        String role = (userType == 1 || userType == 2) ? "档口主" : "店主";

        try {
            JSONObject profile = new JSONObject();
            profile.put("user_type", role);
            // getMarketName is called twice, and an empty result is sent as "".
            profile.put("city", TextUtils.isEmpty(MarketSettings.getMarketName())
                    ? ""
                    : MarketSettings.getMarketName());
            profile.put("userid", userId);
            profile.put("is_shopmember", shopMember);
            profile.put("channel_name", AnalyticsConfig.getChannel(BaseApplication.instance));

            if (!TextUtils.isEmpty(registerTime)) {
                profile.put("register_time", registerTime);
            }
            // shop_id is added only when the account reports a non-zero id.
            if (AccountManager.getInstance().getShopId() != 0L) {
                profile.put("shop_id", AccountManager.getInstance().getShopId());
            }

            SensorsDataAPI.sharedInstance().profileSet(profile);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void trackShopClick(Object event, String pageAttr) {
        track2(event, "ShopClick", pageAttr);
    }

    public static void trackShopExposure(Object event, String pageAttr) {
        track2(event, "ShopExposure", pageAttr);
    }

    public static void trackShopFollow(String pageName, Object event) {
        track2(event, "ShopFollow", pageName);
    }

    /**
     * Sets both fields before a single updateProfile call, so the profile is sent once with both
     * values.
     */
    public static void setUserTypeAndMember(int accountType, int memberStatus) {
        userType = accountType;
        shopMember = memberStatus;
        updateProfile();
    }
}
