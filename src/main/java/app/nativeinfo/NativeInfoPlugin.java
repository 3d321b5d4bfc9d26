/*
 * Answers Flutter calls on a method channel in two ways. Some branches post events on the default
 * EventBus so native pages can close, refresh or handle a payment. The others return account,
 * shop, device, app and market values read from shared managers and stored preferences.
 * onAttachedToEngine must run first: it creates the channel, registers this handler and stores the
 * application context that getDeviceId and getAppVersion read. Every branch replies exactly once
 * and returns, and unknown names get notImplemented. No values are cached, so each reply reads the
 * current state of the managers.
 */
package app.nativeinfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.AccountManager.DisabledPermission;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DeviceIdUtils;
import com.lorlavik.lib.base.utils.UrlUtils;
import com.lorlavik.module.base.eventbus.CloseActivityEvent;
import com.lorlavik.module.base.eventbus.OrderChangeEvent;
import com.lorlavik.module.base.eventbus.PaymentEvent;

import app.prefs.SharedPrefs;

import de.greenrobot.event.EventBus;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class NativeInfoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "vvic_flutter_native_info");
        channel.setMethodCallHandler(this);
        context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Removing the handler stops the channel from delivering further calls to this object.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            //执行原生方法
            case "callNativeAction": {
                // The action argument is a JSON object string. Only an actionCode of
                // "completedMove" posts a CloseActivityEvent, and any other parsed object still
                // gets a reply of true.
                String action = call.argument("action");
                JSONObject paramMap = JSON.parseObject(action);
                if (paramMap.containsKey("actionCode") && "completedMove".equals(paramMap.getString("actionCode"))) {
                    CloseActivityEvent event = new CloseActivityEvent();
                    EventBus.getDefault().post(event);
                }
                result.success(true);
                return;
            }
            //刷新原生界面
            case "refreshNativePage": {
                String pageName = call.argument("pageName");
                OrderChangeEvent event = new OrderChangeEvent();
                event.pageName = pageName;
                // the native pages compare it as the event's type (order list, order detail) or source (order search)
                event.type = pageName;
                event.source = pageName;
                // Posting is the branch's only effect, and the reply is true whether or not any
                // native page is subscribed.
                EventBus.getDefault().post(event);
                result.success(true);
                return;
            }
            //支付接口
            case "paymentAction": {
                String payNo = call.argument("payNo");
                String paymentPage = call.argument("paymentPage");
                // type must be present and must be an integer, because unboxing a missing (null)
                // value into int throws NullPointerException before any event is posted.
                int type = call.argument("type");
                PaymentEvent event = new PaymentEvent();
                event.payNo = payNo;
                event.paymentPage = paymentPage;
                event.type = type;
                EventBus.getDefault().post(event);
                result.success(true);
                return;
            }

            //获取设备Device id
            case "getDeviceId": {
                // Relies on the context stored in onAttachedToEngine, so the engine must be
                // attached before this call.
                String deviceId = DeviceIdUtils.getDeviceId(context);
                result.success(deviceId);
                return;
            }
            //获取Token
            case "getToken": {
                String token = AccountManager.getInstance().getToken();
                result.success(token);
                return;
            }
            //获取禁用权限列表(type、tips、title)
            case "getDisabledPermissions": {
                // The map's keys are dropped and each value becomes an object with type, tips and
                // title, in the map's iteration order. A null map gives an empty array.
                HashMap<String, DisabledPermission> disabledPermissionMap = AccountManager.getInstance().getDisabledPermissions();
                JSONArray arr = new JSONArray();
                if (disabledPermissionMap != null) {
                    for (DisabledPermission it : disabledPermissionMap.values()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", it.type);
                        jsonObject.put("tips", it.tips);
                        jsonObject.put("title", it.title);
                        arr.add(jsonObject);
                    }
                }
                // The JSON array is a List of Map objects, so the channel codec sends it to Dart
                // as a list of maps.
                result.success(arr);
                return;
            }
            //是否登录
            case "getIsLogin": {
                // Login status is judged only by whether a token is stored.
                boolean isLogin = AccountManager.getInstance().hasToken();
                result.success(isLogin);
                return;
            }
            //获取userName
            case "getUserName": {
                String nickname = AccountManager.getInstance().getNickname();
                result.success(nickname);
                return;
            }
            //获取phone
            case "getMobile": {
                String mobile = AccountManager.getInstance().getMobile();
                result.success(mobile);
                return;
            }
            //获取userId
            case "getUserId": {
                long userId = AccountManager.getInstance().getUserId();
                // A user id of 0 means no user and is sent as "" rather than "0", while 12345 is
                // sent as "12345".
                String userIdStr = userId == 0 ? "" : String.valueOf(userId);
                result.success(userIdStr);
                return;
            }
            //获取shopId
            case "getUserShopId": {
                long shopId = AccountManager.getInstance().getShopId();
                // The same zero rule applies: a shop id of 0 is sent as "".
                String shopIdStr = shopId == 0 ? "" : String.valueOf(shopId);
                result.success(shopIdStr);
                return;
            }
            //获取shop
            case "getShopData": {
                Map<String, Object> shopDataMap;
                String shopDataStr = AccountManager.getInstance().getShopDataStr();
                if (!TextUtils.isEmpty(shopDataStr)) {
                    // Any failure inside this block makes the reply an empty map, discarding every
                    // field. That covers malformed JSON, JSON that is not an object (its cast
                    // fails), and a null or non-integer value for either coerced key.
                    try {
                        shopDataMap = (Map<String, Object>) JSON.parse(shopDataStr);
                        if (shopDataMap.containsKey("city_market_id")) {
                            // The value is turned into an int by way of its text, so a stored "12"
                            // or 12 both become 12, but "3.5" throws and empties the whole reply.
                            shopDataMap.put("city_market_id", Integer.parseInt(Objects.requireNonNull(shopDataMap.get("city_market_id")).toString()));
                        }
                        if (shopDataMap.containsKey("shop_type")) {
                            shopDataMap.put("shop_type", Integer.parseInt(Objects.requireNonNull(shopDataMap.get("shop_type")).toString()));
                        }
                    } catch (Exception e) {
                        shopDataMap = new HashMap<>();
                    }
                } else {
                    // A missing or empty stored string also gives an empty map, so the Dart side
                    // always receives a map.
                    shopDataMap = new HashMap<>();
                }
                result.success(shopDataMap);
                return;
            }
            //获取手机系统版本
            case "getPlatformVersion": {
                result.success("Android " + Build.VERSION.RELEASE);
                return;
            }
            //获取app版本
            case "getAppVersion": {
                String versionName = AppUtils.getAppVersion(context);
                result.success(versionName);
                return;
            }
            //获取市场ID
            case "getCityId": {
                // The market id is returned as the string MarketSettings holds, with no conversion
                // to a number.
                String marketId = MarketSettings.getMarketId();
                result.success(marketId);
                return;
            }
            //是否商家
            case "getIsShop": {
                boolean hasShopId = AccountManager.getInstance().hasShopId();
                result.success(hasShopId);
                return;
            }

            case "getWebViewUserAgent": {
                // The reply is whatever SharedPrefs holds under this exact key, so the key has to
                // match the one the value is saved under.
                String flutterWebViewUserAgent = SharedPrefs.getString("com.draletia.vvic.user.agent.flag");
                result.success(flutterWebViewUserAgent);
                return;
            }
            //编码
            case "encodeString": {
                // Expects the arguments to be a bare string rather than a map of named arguments.
                String oriUrl = (String) call.arguments;
                result.success(UrlUtils.encodeUrl(oriUrl));
                return;
            }
            default: {
                // Tells the Dart side that no handler exists for this method name.
                result.notImplemented();
                return;
            }
        }
    }

}
