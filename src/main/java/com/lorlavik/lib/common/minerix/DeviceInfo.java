/*
 * Collects device, OS, display, locale, app and install-source facts from Android and packs them
 * into one URL-encoded JSON string. encodeMetrics is the entry point: it calls each getter once,
 * hands the name/value pairs to putNonEmpty, which drops null or empty values, and then
 * URL-encodes the JSON text. The static deepLink field is the only shared state, and whatever
 * value it holds at call time is included. Getters that can fail swallow the error and return a
 * default such as "" or "1.0.0".
 */
package com.lorlavik.lib.common.minerix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lorlavik.lib.base.utils.DeviceInfoUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfo {

    /**
     * Shared by every caller; encodeMetrics reads it at call time and leaves it out while it is
     * null or empty.
     */
    static String deepLink;

    /**
     * Takes alternating name and value arguments. An empty or odd-length list writes nothing. A
     * JSONException, such as one from a null name, ends the loop and keeps the pairs already
     * written.
     */
    static void putNonEmpty(final JSONObject json, String... params) {
        try {
            if (params.length <= 0 || params.length % 2 != 0) {
                return;
            }
            for (int i = 0; i < params.length; i += 2) {
                final String name = params[i];
                final String value = params[i + 1];
                if (value != null && value.length() > 0) {
                    json.put(name, value);
                }
            }
        } catch (JSONException ignored) {}
    }

    /**
     * "1.0.0" is returned only when the package lookup fails. A null versionName is returned as
     * is, and putNonEmpty then leaves it out.
     */
    static String getAppVersion(Context context) {
        String app_version = "1.0.0";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            app_version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {}
        return app_version;
    }

    /**
     * The context argument is not used; the name comes from DeviceInfoUtils.
     */
    static String getCarrier(Context context) {
        return DeviceInfoUtils.getCarrierName();
    }

    /**
     * Only the exact densityDpi values listed below get a bucket. For example, 320 gives "XHDPI"
     * and 420 gives "XXHDPI", while 440 or any other unlisted value gives "other".
     */
    static String getDensityBucket(Context context) {
        String densityBucket;
        int density = context.getResources().getDisplayMetrics().densityDpi;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                densityBucket = "LDPI";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                densityBucket = "MDPI";
                break;
            case DisplayMetrics.DENSITY_TV:
                densityBucket = "TVDPI";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                densityBucket = "HDPI";
                break;
            case DisplayMetrics.DENSITY_280:
            case DisplayMetrics.DENSITY_260:
            case DisplayMetrics.DENSITY_300:
            case DisplayMetrics.DENSITY_XHIGH:
                densityBucket = "XHDPI";
                break;
            case DisplayMetrics.DENSITY_340:
            case DisplayMetrics.DENSITY_360:
            case DisplayMetrics.DENSITY_400:
            case DisplayMetrics.DENSITY_420:
            case DisplayMetrics.DENSITY_XXHIGH:
                densityBucket = "XXHDPI";
                break;
            case DisplayMetrics.DENSITY_560:
            case DisplayMetrics.DENSITY_XXXHIGH:
                densityBucket = "XXXHDPI";
                break;
            default:
                densityBucket = "other";
        }
        return densityBucket;
    }

    /**
     * Brand and model are each followed by a space, and the final space is trimmed. So brand B and
     * model M give "B M", only one of them gives that one alone, and neither gives "".
     */
    static String getDeviceModel() {
        StringBuilder builder = new StringBuilder();
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand)) {
            builder.append(brand).append(" ");
        }

        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            builder.append(model).append(" ");
        }

        String devicName = builder.toString();
        if (devicName.endsWith(" ")) {
            devicName = builder.deleteCharAt(builder.length()-1).toString();
        }
        return devicName;
    }

    static String getLocale() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + '_' + locale.getCountry();
    }

    static String encodeMetrics(Context context) {
        final JSONObject json = new JSONObject();
        // Pairs are name then value, so argument order matters. An empty resolution, an empty
        // store name or a null deep link is left out of the JSON.
        putNonEmpty(json,
                "_device", getDeviceModel(),
                "_os", getOsName(),
                "_os_version", getOsVersion(),
                "_carrier", getCarrier(context),
                "_resolution", getResolution(context),
                "_density", getDensityBucket(context),
                "_locale", getLocale(),
                "_app_version", getAppVersion(context),
                "_store", getStoreName(context),
                "_deep_link", deepLink);

        String metrics = json.toString();
        try {
            // If the encoder throws, the raw JSON text is returned unencoded.
            metrics = URLEncoder.encode(metrics, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // "UTF-8" encoding should be available everywhere
        }

        return metrics;
    }

    static String getOsName() {
        return "Android";
    }

    static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Any Throwable, including one from a null window service, leaves the result "", and
     * encodeMetrics then omits it. On success the format is width x height in pixels, for example
     * "1080x2340".
     */
    static String getResolution(Context context) {
        String resolution = "";
        try {
            @SuppressWarnings("ConstantConditions") final Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        } catch (Throwable ignored) {}
        return resolution;
    }

    static String getStoreName(Context context) {
        String installer = "";
        try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception ignored) {}
        return installer == null || installer.length() == 0 ? "" : installer;
    }

    static int getTimezoneOffsetMinutes() {
        TimeZone timezone = TimeZone.getDefault();
        // The offset includes daylight saving at the current instant and is converted from
        // milliseconds to minutes. For example, UTC+5:30 gives 330 and UTC-8 gives -480.
        return timezone.getOffset(new Date().getTime()) / 1000 / 60;
    }
}
