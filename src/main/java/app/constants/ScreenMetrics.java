/*
 * Holds process-wide values in static fields, most of them filled once by the static initializer
 * when the class is first touched. These include screen size from the system display metrics,
 * system bar heights, tablet detection, app version and device identifiers. Many fields are
 * aliases that get the same value by chained assignment, so later writes to one alias leave the
 * others unchanged. The page, session and location fields are only declared here and are left for
 * other code to write.
 */
package app.constants;

import com.lorlavik.lib.base.utils.DeviceIdUtils;
import com.lorlavik.lib.base.utils.DeviceUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.lorlavik.lib.base.BaseApplication;

/**
 * 全局运行参数：屏幕尺寸、设备与版本信息、请求编号前缀、回到顶部阈值，以及运行中写入的页面与会话信息。
 * 屏幕与设备值在类加载时读取（应用启动后首次使用时）。
 */
public class ScreenMetrics {

    // ---- 屏幕 ----
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;
    public static int bottomBarHeight;
    public static int leftInset;
    /**
     * True when the smallest screen width is at least 600 dp.
     */
    public static boolean isPad;

    // 同一屏幕宽高的其他叫法
    public static int width;
    /**
     * These aliases are copied once during class initialization and are independent afterwards;
     * for example, on a 1080×2400 display every width alias reads 1080.
     */
    public static int height;
    public static int mWidth;
    public static int mHeight;
    public static int WIDTH;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    // 对话框按屏幕宽度设置（由对话框自己再乘比例）
    public static int DIALOG_WIDTH;
    public static int dialogWidth;
    public static int DEFAULT_WIDTH;
    // 商品主图轮播为正方形
    public static int bannerHeight;

    // 列表滚动超过一屏时显示回到顶部按钮
    public static int scrollThreshold;
    /**
     * All of these equal screenHeight, so with a 2400 px screen the back-to-top button appears
     * after scrolling 2400 px.
     */
    public static int toTopThreshold;
    public static int backTopOffset;
    public static int backToTopThreshold;
    public static int backToTopDistance;
    public static int toTopScrollThreshold;
    public static int showTopThreshold;
    public static int scrollTopThreshold;
    public static int TO_TOP_THRESHOLD;
    public static int THRESHOLD;
    public static int SCROLL_THRESHOLD;

    // ---- 请求编号 / 曝光编号前缀（后接时间戳） ----
    public static final String REQUEST_NO_PREFIX = "android_";
    /**
     * Each alias is a compile-time constant equal to REQUEST_NO_PREFIX, so the value is inlined
     * into callers.
     */
    public static final String requestNoPrefix = REQUEST_NO_PREFIX;
    public static final String requestPrefix = REQUEST_NO_PREFIX;
    public static final String requestIdPrefix = REQUEST_NO_PREFIX;
    public static final String REQUEST_PREFIX = REQUEST_NO_PREFIX;
    public static final String RN_PREFIX = REQUEST_NO_PREFIX;
    public static final String PREFIX = REQUEST_NO_PREFIX;
    public static final String prefix = REQUEST_NO_PREFIX;
    public static final String idPrefix = REQUEST_NO_PREFIX;
    public static final String exposeNoPrefix = REQUEST_NO_PREFIX;
    public static final String EXPOSE_PREFIX = REQUEST_NO_PREFIX;
    public static final String sessionPrefix = REQUEST_NO_PREFIX;
    public static final String sessionId = REQUEST_NO_PREFIX;

    // ---- 设备与版本 ----
    public static String deviceId;
    public static String androidId;
    public static String uniqueId;
    public static String oaId;
    /**
     * Read from Build when the class initializes; deviceType joins the manufacturer and model with
     * a single space.
     */
    public static String deviceModel = Build.MODEL;
    public static String deviceType = Build.MANUFACTURER + " " + Build.MODEL;
    public static String deviceVersion = Build.VERSION.RELEASE;
    public static String osVersion = Build.VERSION.RELEASE;
    /**
     * These stay null if BaseApplication.instance was null at class load or if the package lookup
     * threw.
     */
    public static String appVersion;
    public static String versionName;
    public static String VERSION;
    public static String userAgent;
    public static String ymChannel;

    // ---- 定位 ----
    public static double latitude;
    public static double longitude;
    public static String address;

    // ---- 运行中写入 ----
    public static String screenUrl;
    public static String screenName;
    public static String pageName;
    public static String sessionData;
    public static String ptn;
    public static int registerSource;

    // 档口代发开启标志（与 MarketSettings.getShopSendFlag() 比较）
    public static final int SHOP_SEND_ENABLED = 1;
    /**
     * The value is 1, for callers to compare against a shop's send flag.
     */
    public static final int supportedShopSendFlag = SHOP_SEND_ENABLED;

    // 商品中间页
    public static final String HOST_ACTIVITY_NAME = "ProductMiddleActivity";

    static {
        // The system Resources are used so the values can be read without a Context, and the dimen
        // lookups below use the "android" package.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // If the device has no such resource, dimen returns 0, for example a bottomBarHeight of 0
        // on devices without a navigation_bar_height dimen.
        statusBarHeight = dimen(resources, "status_bar_height");
        bottomBarHeight = dimen(resources, "navigation_bar_height");
        isPad = resources.getConfiguration().smallestScreenWidthDp >= 600;

        // Chained assignment sets every alias to the same value in a single statement.
        width = mWidth = WIDTH = SCREEN_WIDTH = screenWidth;
        height = mHeight = SCREEN_HEIGHT = screenHeight;
        DIALOG_WIDTH = dialogWidth = DEFAULT_WIDTH = screenWidth;
        // Matching the width makes the product banner square, for example 1080×1080.
        bannerHeight = screenWidth;

        scrollThreshold = toTopThreshold = backTopOffset = backToTopThreshold = backToTopDistance = screenHeight;
        toTopScrollThreshold = showTopThreshold = scrollTopThreshold = screenHeight;
        TO_TOP_THRESHOLD = THRESHOLD = SCROLL_THRESHOLD = screenHeight;

        // If the class loads before BaseApplication.instance is set, this whole block is skipped,
        // and the version, Android ID, device ID and user agent stay null for the life of the
        // process.
        Context context = BaseApplication.instance;
        if (context != null) {
            // A failed package lookup only prints the trace, so device IDs and the user agent are
            // still read afterward.
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = versionName = VERSION = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = uniqueId = DeviceIdUtils.getDeviceId(context);
            // MainActivity refreshes it daily; until then requests carry the WebView's default agent.
            userAgent = DeviceUtils.getUserAgent(context);
        }
    }

    /**
     * getIdentifier returns 0 when no resource of that name exists, and the id > 0 check turns
     * that into 0 px instead of a lookup failure.
     */
    private static int dimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
