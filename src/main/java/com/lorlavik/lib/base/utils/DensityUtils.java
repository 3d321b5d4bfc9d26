/*
 * Groups static helpers for unit conversion and screen metrics, a width-based density override,
 * soft-keyboard control, permission checks, image-URL protocol completion, and string length and
 * format checks. It also handles price and date-string comparison, RecyclerView scroll and height
 * tweaks, and a page-view analytics call. Most public methods are aliases that forward to one core
 * method per group, such as dp2px, hideSoftInput, hasPermissions, formatImageUrl, getTextLength,
 * containsKeyword, isSamePrice, formatUpTime, getScrollOffset and fitRecyclerView. Behaviour
 * changes therefore belong in those cores. Size conversions read the given context's display
 * metrics, which adapt may have rewritten, and fall back to system metrics for a null context.
 */
package com.lorlavik.lib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 尺寸、键盘、图片地址、文本长度等常用工具
 */
public class DensityUtils {
    /**
     * Matches exactly 11 ASCII-range word digits that start with 1, after the caller trims the
     * input. Inner spaces, dashes or a "+86"-style prefix make it fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    // ---------------- 尺寸 ----------------

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28. Negative values truncate toward zero, so -10dp gives -27.
        return (int) (dp * density(context) + 0.5f);
    }

    /**
     * dpToPx, dip2px, dipToPx, dpToPxFloat and dp all return dp2px's rounded int unchanged.
     */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxFloat(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // Uses the same rounding: 28px at density 2.75 is about 10.18, which becomes 10.
        return (int) (px / density(context) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so sp values grow with it, unlike
        // dp2px.
        return (int) (sp * resources(context).getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return resources(context).getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return resources(context).getDisplayMetrics().heightPixels;
    }

    /**
     * Uses system resources, so it needs no context and ignores any density override from adapt.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // Looks up the framework's status-bar dimen by name; an id of 0 means no such resource and
        // gives a height of 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * 屏幕适配：以 375dp 设计稿宽度重设当前页面的 density
     */
    public static void adapt(Activity activity) {
        android.util.DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The density is chosen so 375dp spans the physical width. A 1080px-wide screen gives 1080
        // / 375 = 2.88.
        float density = system.widthPixels / 375f;
        metrics.density = density;
        // Keeps the user's font-scale ratio. With system scaledDensity 3.3 and density 3.0 (a
        // scale of 1.1), the new scaledDensity is 2.88 × 1.1 = 3.168.
        metrics.scaledDensity = density * (system.scaledDensity / system.density);
        // Follows the 160dpi-per-1.0 baseline, so 2.88 becomes 460. Views inflated before this
        // call keep sizes resolved with the old density, so it has to run before the layout is
        // set.
        metrics.densityDpi = (int) (160 * density);
    }

    /**
     * applyDensity and updateDensity both just call adapt.
     */
    public static void applyDensity(Activity activity) {
        adapt(activity);
    }

    public static void updateDensity(Activity activity) {
        adapt(activity);
    }

    private static float density(Context context) {
        return resources(context).getDisplayMetrics().density;
    }

    private static Resources resources(Context context) {
        // A null context falls back to system resources, which adapt never alters, so the result
        // can differ from an adapted Activity's.
        return context == null ? Resources.getSystem() : context.getResources();
    }

    // ---------------- 键盘 ----------------

    public static void hideSoftInput(Context context) {
        // Only an Activity has a window to take a token from; any other context makes this a
        // no-op.
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            // When nothing has focus, the decor view still supplies the window's token.
            if (focus == null) focus = ((Activity) context).getWindow().getDecorView();
            hideSoftInput(context, focus);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the view's attached window; a detached view gives a null token and
        // nothing is hidden.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInputFrom(Context context, View view) {
        hideSoftInput(context, view);
    }

    public static void hideKeyboard(Context context) {
        hideSoftInput(context);
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void showSoftInput(Context context, EditText editText) {
        if (context == null || editText == null) return;
        // The view is made focusable first so requestFocus can succeed, because showSoftInput only
        // acts on the focused view. SHOW_IMPLICIT lets the input method decline the request.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Context context, EditText editText) {
        showSoftInput(context, editText);
    }

    public static void showSoftKeyboard(Context context, EditText editText) {
        showSoftInput(context, editText);
    }

    // ---------------- 权限 ----------------

    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that isn't granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * checkPermissions, hasPermission and isPermissionGranted all delegate to hasPermissions.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean hasPermission(Context context, String permission) {
        return hasPermissions(context, permission);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return hasPermissions(context, permission);
    }

    // ---------------- 图片地址 ----------------

    /**
     * 补全协议：以 "//" 开头的地址补 "https:"，空地址为 ""
     */
    public static String formatImageUrl(String url) {
        // null and "" give "". Whitespace-only input is trimmed to "" and returned as "" too.
        if (TextUtils.isEmpty(url)) return "";
        url = url.trim();
        if (url.startsWith("//")) return "https:" + url;
        return url;
    }

    /**
     * This overload and every image-URL method below ignore itemType, size and the size int. Each
     * returns formatImageUrl(url).
     */
    public static String formatImageUrl(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String formatImageUrl(int itemType, String url, String size) {
        return formatImageUrl(url);
    }

    public static String formatImageUrlWithType(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String getImageUrl(String url) {
        return formatImageUrl(url);
    }

    public static String getImageUrl(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String buildImageUrl(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String getItemImageUrl(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String resolveImageUrl(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String getFullImageUrl(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String scaleImageUrl(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String getProductImageUrl(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String getIndexImageUrl(int itemType, String url) {
        return formatImageUrl(url);
    }

    public static String resizeImageUrl(int size, String url) {
        return formatImageUrl(url);
    }

    public static String getResizedImageUrl(int size, String url) {
        return formatImageUrl(url);
    }

    public static String getThumbUrl(String url) {
        return formatImageUrl(url);
    }

    public static String getThumbnailUrl(String url) {
        return formatImageUrl(url);
    }

    public static String getListImageUrl(String url) {
        return formatImageUrl(url);
    }

    public static String toImageUrl(String url) {
        return formatImageUrl(url);
    }

    public static String toFullUrl(String url) {
        return formatImageUrl(url);
    }

    public static String fullUrl(String url) {
        return formatImageUrl(url);
    }

    public static String toAbsoluteUrl(String url) {
        return formatImageUrl(url);
    }

    public static String formatUrl(String url) {
        return formatImageUrl(url);
    }

    public static String fixImageUrl(String url) {
        return formatImageUrl(url);
    }

    // ---------------- 文本 ----------------

    /**
     * 显示长度：汉字等非 ASCII 字符记 2，其余记 1
     */
    public static int getTextLength(String text) {
        if (text == null) return 0;
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Counts UTF-16 chars, with any char at or above 128 counting 2. "ab中文" gives 1+1+2+2
            // = 6. Accented Latin letters also count 2, and an emoji made of two surrogate chars
            // counts 4.
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    /**
     * getStringLength, getCharLength, getDisplayLength and countCharacters all return
     * getTextLength.
     */
    public static int getStringLength(String text) {
        return getTextLength(text);
    }

    public static int getCharLength(String text) {
        return getTextLength(text);
    }

    public static int getDisplayLength(String text) {
        return getTextLength(text);
    }

    public static int countCharacters(String text) {
        return getTextLength(text);
    }

    /**
     * 超过 maxLength 个字符时截断并加 "..."
     */
    public static String truncate(String text, int maxLength) {
        if (text == null) return "";
        // maxLength counts chars, not the weighted length above. For example, ("abcdef", 4) gives
        // "abcd...", so the result can run three chars past maxLength.
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }

    /**
     * Measures with the TextView's paint, so its text size and typeface apply; padding is not
     * included.
     */
    public static float getTextWidth(TextView textView, String text) {
        return measureTextWidth(textView, text);
    }

    /**
     * 文字在 width 宽的格子里居中时左边的位置
     */
    public static float getTextWidth(TextView textView, String text, int width) {
        // Returns the left offset that centres the text rather than a width. For example, a 300px
        // box and 120px text give 90; text wider than the box gives a negative value.
        return (width - measureTextWidth(textView, text)) / 2f;
    }

    /**
     * Same centred offset as the three-argument getTextWidth.
     */
    public static float measureText(TextView textView, String text, int width) {
        return getTextWidth(textView, text, width);
    }

    public static float measureTextWidth(TextView textView, String text) {
        if (textView == null || text == null) return 0;
        return textView.getPaint().measureText(text);
    }

    public static boolean isMobileNumber(String phone) {
        // Surrounding whitespace is trimmed before matching; null gives false.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isMobile(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) return false;
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit accepts non-ASCII digits such as full-width ones, and there is no
            // length limit.
            if (!Character.isDigit(text.charAt(i))) return false;
        }
        return true;
    }

    public static boolean hasLetterAndDigit(String text) {
        if (text == null) return false;
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // isLetter also counts CJK characters, so "中1" returns true.
            if (Character.isLetter(c)) letter = true;
            if (Character.isDigit(c)) digit = true;
        }
        return letter && digit;
    }

    /**
     * 关键字为空或 target 含关键字（不分大小写）时为 true
     */
    public static boolean containsKeyword(String keyword, String target) {
        if (TextUtils.isEmpty(keyword)) return true;
        // Case folding uses the default locale; a null target gives false once the keyword is
        // non-empty.
        return target != null && target.toLowerCase().contains(keyword.toLowerCase());
    }

    /**
     * 关键字为空或任一 target 含关键字（不分大小写）时为 true
     */
    public static boolean containsKeyword(String keyword, String... targets) {
        // An empty keyword wins even with no targets. Otherwise an empty targets array gives
        // false, and null targets fail in the single-target overload.
        if (TextUtils.isEmpty(keyword)) return true;
        for (String target : targets) {
            if (containsKeyword(keyword, target)) return true;
        }
        return false;
    }

    /**
     * matchesKeyword and matchesAny both use the single-target form.
     */
    public static boolean matchesKeyword(String keyword, String target) {
        return containsKeyword(keyword, target);
    }

    public static boolean matchesAny(String keyword, String target) {
        return containsKeyword(keyword, target);
    }

    /**
     * 两个价格数值相等（"10" 与 "10.00" 相同）；无法解析时比较原文
     */
    public static boolean isSamePrice(String price, String otherPrice) {
        // Empty or null values compare as text: "" with "" and null with null are true, but null
        // with "" is false.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(otherPrice)) return TextUtils.equals(price, otherPrice);
        try {
            // compareTo ignores scale, so "10" and "10.00" match where BigDecimal.equals would
            // not.
            return new BigDecimal(price.trim()).compareTo(new BigDecimal(otherPrice.trim())) == 0;
        } catch (NumberFormatException e) {
            // If either side isn't a number, the raw untrimmed strings must be identical.
            return price.equals(otherPrice);
        }
    }

    public static boolean priceEquals(String price, String otherPrice) {
        return isSamePrice(price, otherPrice);
    }

    public static boolean isPriceEqual(String price, String otherPrice) {
        return isSamePrice(price, otherPrice);
    }

    /**
     * 上新时间 "yyyy-MM-dd HH:mm:ss" 显示为 "MM-dd"，其他格式原样返回
     */
    public static String formatUpTime(String upTime) {
        if (upTime == null) return "";
        // A string with dashes at positions 4 and 7, e.g. "2024-03-09 10:00:00" or plain
        // "2024-03-09", gives "03-09". "2024/03/09" is returned as is.
        if (upTime.length() >= 10 && upTime.charAt(4) == '-' && upTime.charAt(7) == '-') {
            return upTime.substring(5, 10);
        }
        return upTime;
    }

    public static String formatTime(String upTime) {
        return formatUpTime(upTime);
    }

    public static String formatDate(String upTime) {
        return formatUpTime(upTime);
    }

    // ---------------- 列表 ----------------

    public static <T> void swap(List<T> list, int from, int to) {
        // Collections.swap throws IndexOutOfBoundsException for an index outside the list;
        // swapItems behaves identically.
        Collections.swap(list, from, to);
    }

    public static <T> void swapItems(List<T> list, int from, int to) {
        Collections.swap(list, from, to);
    }

    /**
     * 列表已滚过的距离（像素）
     */
    public static int getScrollOffset(RecyclerView recyclerView) {
        // The value comes from the LayoutManager's vertical offset computation; a null view gives
        // 0.
        return recyclerView == null ? 0 : recyclerView.computeVerticalScrollOffset();
    }

    /**
     * getScrollDistance, getScrolledDistance and getScrollPosition all return getScrollOffset.
     */
    public static int getScrollDistance(RecyclerView recyclerView) {
        return getScrollOffset(recyclerView);
    }

    public static int getScrolledDistance(RecyclerView recyclerView) {
        return getScrollOffset(recyclerView);
    }

    public static int getScrollPosition(RecyclerView recyclerView) {
        return getScrollOffset(recyclerView);
    }

    /**
     * 高度随内容：横向列表包住内容高度
     */
    public static void fitRecyclerView(Context context, RecyclerView recyclerView) {
        if (recyclerView == null) return;
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        if (params != null) {
            // WRAP_CONTENT lets the list size to its children, and setLayoutParams schedules a new
            // layout pass.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(params);
        }
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // A LinearLayoutManager, or a subclass such as GridLayoutManager, also gets an
            // explicit layout request.
            recyclerView.getLayoutManager().requestLayout();
        }
    }

    /**
     * fitRecyclerHeight and adjustRecyclerView both call fitRecyclerView.
     */
    public static void fitRecyclerHeight(Context context, RecyclerView recyclerView) {
        fitRecyclerView(context, recyclerView);
    }

    public static void adjustRecyclerView(Context context, RecyclerView recyclerView) {
        fitRecyclerView(context, recyclerView);
    }

    /**
     * 重新搜索前收起键盘，让搜索框失去焦点
     */
    public static void resetExposure(Context context) {
        // Goes through the Activity-only overload, so a non-Activity context does nothing.
        hideSoftInput(context);
    }

    /**
     * 页面内容切换后记一次页面浏览：地址和属性取自页面自己的 ScreenAutoTracker，没有时用类名
     */
    public static void trackPage(Activity activity) {
        // The fully qualified class name is the default page address.
        String url = activity.getClass().getName();
        org.json.JSONObject properties = null;
        if (activity instanceof com.sensorsdata.analytics.android.sdk.ScreenAutoTracker) {
            com.sensorsdata.analytics.android.sdk.ScreenAutoTracker tracker =
                    (com.sensorsdata.analytics.android.sdk.ScreenAutoTracker) activity;
            // A null screen URL keeps the class name.
            if (tracker.getScreenUrl() != null) {
                url = tracker.getScreenUrl();
            }
            try {
                // A JSONException while building properties leaves them null, so the view is still
                // tracked, just without properties.
                properties = tracker.getTrackProperties();
            } catch (org.json.JSONException ignored) {
            }
        }
        com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().trackViewScreen(url, properties);
    }
}
