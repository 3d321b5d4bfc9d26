/*
 * Shows a dimmed overlay with a guide image placed next to a target view, limited per guide type
 * by a cutoff time, a total count and one showing per day. showGuide defers to the target's
 * message queue, and tryShowGuide checks the views, the activity and the quota. An RxJava Maybe
 * then measures the image and its opaque content bounds on an IO thread and hands the result to
 * showGuideWithDrawable on the main thread. That method rechecks the same state, computes a
 * per-type position in root-view coordinates, clamps it, and shows a full-root PopupWindow. Only a
 * popup that actually shows is recorded, under SharedPrefs keys derived from the type.
 */
package com.draletia.vvic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.DateUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeGuideHelper {
    // 商品拍货引导
    public static final int TYPE_PD_ITEM = 0;
    // 上新拍货引导
    public static final int TYPE_NEW_ON_DAY = 1;
    // 工作台货品管理引导
    public static final int TYPE_WORKBENCH = 2;
    // 禁用截止日期
    private static final String CUTOFF_DATE_1 = "2026-08-01 00:00:00";
    /**
     * isPastCutoff applies CUTOFF_DATE_2 to TYPE_WORKBENCH and CUTOFF_DATE_1 to every other type,
     * parsing both in the device's default time zone.
     */
    private static final String CUTOFF_DATE_2 = "2026-10-01 00:00:00";
    // 最大显示次数
    private static final int MAX_SHOW_COUNT = 3;
    // 自动消失时长
    private static final long DISMISS_DELAY_MS = 3000L;
    // 上新拍货引导的纵向偏移
    private static final int ARROW_OFFSET_DP = 35;
    // 商品拍货引导的纵向偏移
    private static final int ARROW_SIZE_DP = 35;
    private static final int ARROW_MARGIN_DP = 11;
    /**
     * Bound to the main looper, so the delayed auto-dismiss runs on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private HomeGuideHelper() {
    }

    /**
     * 布局完成后显示引导
     */
    public static void showGuide(Context context, View anchorView, View targetView, int type) {
        // Posting to targetView runs the attempt on the UI thread after work already queued, such
        // as a pending layout pass, so sizes and window positions are set. anchorView is checked
        // later and is used only to reach the root view.
        if (targetView == null) {
            return;
        }
        targetView.post(() -> HomeGuideHelper.showGuideOnLayout(context, anchorView, targetView, type));
    }

    /**
     * 布局完成后显示引导
     */
    private static void showGuideOnLayout(Context context, View anchorView, View targetView, int type) {
        tryShowGuide(context, anchorView, targetView, type);
    }

    /**
     * 尝试显示引导
     */
    private static void tryShowGuide(Context context, View anchorView, View targetView, int type) {
        // Any null argument cancels the guide silently, and nothing is counted.
        if (context == null || anchorView == null || targetView == null) {
            return;
        }
        // 目标 view 必须已显示，两个 view 都必须附着到窗口。
        if (!targetView.isShown() || !anchorView.isAttachedToWindow() || !targetView.isAttachedToWindow()) {
            return;
        }
        // A context that is not an Activity skips this check and relies on the view checks alone.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // Checked before the background load, so a guide that is expired, used up or already shown
        // today costs no bitmap decode.
        if (!shouldShowGuide(type)) {
            return;
        }
        // 显示区域必须分配大小，否则 showAtLocation 没有可用坐标空间。
        View rootView = anchorView.getRootView();
        if (rootView == null || !rootView.isAttachedToWindow() || rootView.getWidth() <= 0 || rootView.getHeight() <= 0) {
            return;
        }
        // 先后台读取尺寸，主线程只做显示和定位。
        int guideImageRes = getGuideImageRes(type);
        // If the loader returns null, because there is no drawable or it has no intrinsic size,
        // the Maybe completes empty. In that case neither callback runs and no guide appears.
        // Exceptions thrown on the IO thread go to onGuideLoadError.
        io.reactivex.rxjava3.core.Maybe.fromCallable(() -> loadGuideDrawableChecked(context, guideImageRes))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(info -> onGuideDrawableReady(context, targetView, rootView, type, guideImageRes, info), HomeGuideHelper::onGuideLoadError);
    }

    private static void onGuideDrawableReady(Context context, View targetView, View rootView, int type, int guideImageRes, DrawableInfo info) {
        showGuideWithDrawable(context, targetView, rootView, type, guideImageRes, info);
    }

    /**
     * Every load failure is swallowed, so the guide is skipped and not counted.
     */
    private static void onGuideLoadError(Throwable ignored) {
        // 加载失败时不显示引导
    }

    /**
     * 展示引导
     */
    private static void showGuideWithDrawable(Context context, View targetView, View rootView, int type, int guideImageRes, DrawableInfo info) {
        // Repeats the tryShowGuide checks, because the views, the activity or the quota can change
        // while the image loads. For example, if two calls overlap on the same day, the first to
        // finish records today's date and the second then fails shouldShowGuide.
        if (context == null || targetView == null || rootView == null
                || !targetView.isShown() || !rootView.isAttachedToWindow() || !targetView.isAttachedToWindow()
                || rootView.getWidth() <= 0 || rootView.getHeight() <= 0) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (!shouldShowGuide(type)) {
            return;
        }

        int drawableWidth = info.width;
        int drawableHeight = info.height;
        AlphaBounds alphaBounds = info.bounds;
        FrameLayout popupView = new FrameLayout(context);
        // A semi-transparent black layer fills the whole popup to dim the page, and the image is
        // added on top with explicit margins.
        popupView.setBackgroundColor(Color.parseColor("#80000000"));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(guideImageRes);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The popup matches the root view's size and is later shown at (0, 0), so popup
        // coordinates equal the root-view coordinates used for the margins below.
        PopupWindow popupWindow = new PopupWindow(popupView, rootView.getWidth(), rootView.getHeight());
        // Not focusable, so key events keep going to the underlying window.
        popupWindow.setFocusable(false);
        // 透明层可点击，用户可以立即关闭引导。
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping either the image or the dim layer dismisses the popup and reports the click to
        // the analytics tracker.
        imageView.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        popupView.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        int leftMargin = 0;
        int topMargin = 0;
        int[] rootLocation = new int[2];
        int[] targetLocation = new int[2];
        // Both locations are relative to the window, and subtracting the root's location converts
        // the target into root coordinates. Example: a root at (0, 0) and a 200×100 px target at
        // (40, 300) give left 40, top 300, right 240, bottom 400.
        rootView.getLocationInWindow(rootLocation);
        targetView.getLocationInWindow(targetLocation);

        // 目标 view 在根 view 坐标系中的边界。
        int targetLeft = targetLocation[0] - rootLocation[0];
        int targetTop = targetLocation[1] - rootLocation[1];
        int targetRight = targetLeft + targetView.getWidth();
        int targetBottom = targetView.getHeight() + targetTop;

        // 按业务类型计算不同页面的引导位置。
        if (type == TYPE_PD_ITEM) {
            // Example at density 3: arrowSize is 105 px and offsetX is 198 px.
            int arrowSize = DensityUtils.dpToPx(context, ARROW_SIZE_DP);
            int offsetX = DensityUtils.dpToPx(context, 66f);

            // 箭头要对齐目标 view 的右下角，同时补偿图片透明边距。
            leftMargin = targetRight + offsetX - alphaBounds.right;
            topMargin = targetBottom - arrowSize - alphaBounds.bottom;
        } else if (type == TYPE_NEW_ON_DAY) {
            // Right-aligns the whole image with a 5 dp gap; at density 3, a 1080 px root and a 600
            // px image give 1080 - 600 - 15 = 465. topMargin + alphaBounds.top equals targetTop
            // minus ARROW_OFFSET_DP in px, so the first opaque row sits that far above the target.
            leftMargin = rootView.getWidth() - drawableWidth - DensityUtils.dpToPx(context, 5f);
            topMargin = targetTop - DensityUtils.dpToPx(context, ARROW_OFFSET_DP) - alphaBounds.top;
        } else if (type == TYPE_WORKBENCH) {
            // rowHeight defaults to the whole target height. For a RecyclerView with a
            // GridLayoutManager and an adapter, it becomes height / ceil(itemCount / spanCount).
            // Example: 10 items in 4 spans make 3 rows, so a 600 px list gives 200 px. With 0
            // items rowCount is 0 and the full height stays.
            int rowHeight = targetView.getHeight();
            if (targetView instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) targetView;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        int rowCount = (int) Math.ceil(adapter.getItemCount() * 1f / spanCount);
                        // 工作台按单行高度定位。
                        if (rowCount > 0) {
                            rowHeight = targetView.getHeight() / rowCount;
                        }
                    }
                }
            }
            // 横向居中，纵向扣除状态栏高度。
            leftMargin = Math.max(0, (ScreenMetrics.width - drawableWidth) / 2);
            // Falls back to AppUtils when ScreenMetrics holds no positive status-bar height.
            int statusBarHeight = ScreenMetrics.statusBarHeight > 0 ? ScreenMetrics.statusBarHeight : AppUtils.getStatusBarHeight(context);
            // The image's bottom lands rowHeight below targetTop, shifted up by the status-bar
            // height. Example: targetTop 400, status bar 60, a 300 px tall image and a 200 px row
            // give 400 - 60 - 300 + 200 = 240.
            topMargin = targetTop - statusBarHeight - drawableHeight + rowHeight;
        }

        // 边界保护：x/y 不能为负，x 也不能超出根 view 的可显示范围。
        int maxX = Math.max(rootView.getWidth() - drawableWidth, 0);
        // Example: a 1080 px root and a 900 px image give maxX 180, so 250 becomes 180 and -20
        // becomes 0. An image wider than the root pins x at 0. topMargin is only kept
        // non-negative.
        leftMargin = Math.max(0, Math.min(leftMargin, maxX));
        topMargin = Math.max(0, topMargin);

        // The ImageView gets exactly the drawable's intrinsic size, so FIT_CENTER draws it
        // unscaled and the alpha bounds match what is on screen.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(drawableWidth, drawableHeight);
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        popupView.addView(imageView, layoutParams);
        try {
            // showAtLocation can throw a RuntimeException, for instance when the window token is
            // no longer valid. The catch below then skips the guide without counting it.
            popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
            if (!popupWindow.isShowing()) {
                return;
            }
            // 只有真正显示成功后才累计次数。
            recordGuideShown(type);
            // Auto-dismisses after 3 s, even if a tap has already closed the popup.
            MAIN_HANDLER.postDelayed(popupWindow::dismiss, DISMISS_DELAY_MS);
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Runs on the IO thread. Returns null when the drawable is missing or has no positive
     * intrinsic size, which leaves the Maybe empty. Otherwise it also decodes the bitmap to find
     * the content bounds.
     */
    private static DrawableInfo loadGuideDrawableInfo(Context context, int guideImageRes) {
        Drawable drawable = ContextCompat.getDrawable(context, guideImageRes);
        if (drawable == null) {
            return null;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return null;
        }
        return new DrawableInfo(drawableWidth, drawableHeight, computeContentBounds(context, guideImageRes, drawableWidth, drawableHeight));
    }

    private static DrawableInfo loadGuideDrawableChecked(Context context, int guideImageRes) throws Exception {
        return loadGuideDrawableInfo(context, guideImageRes);
    }

    /**
     * Any type other than TYPE_NEW_ON_DAY or TYPE_WORKBENCH, including unknown values, gets the
     * item guide image.
     */
    private static int getGuideImageRes(int type) {
        if (type == TYPE_NEW_ON_DAY) {
            return R.drawable.mobile_captured_guide_new;
        }
        if (type == TYPE_WORKBENCH) {
            return R.drawable.goods_manage_guide_work;
        }
        return R.drawable.mobile_captured_guide_item;
    }

    /**
     * A guide that has never been shown has no stored date equal to today, so it passes the last
     * check.
     */
    private static boolean shouldShowGuide(int type) {
        // 到达截止时间后全量关闭引导。
        if (isPastCutoff(type)) {
            return false;
        }
        // 每类引导最多展示 3 次。
        int count = SharedPrefs.getInt2(getCountKey(type), 0);
        // Example: after three recorded showings the count is 3, and the guide stays hidden even
        // on a new day.
        if (count >= MAX_SHOW_COUNT) {
            return false;
        }
        // 同一天只展示一次。
        String today = DateUtils.getCurrentDateString();
        String lastShowDate = SharedPrefs.getString4(getLastShowDateKey(type));
        return !today.equals(lastShowDate);
    }

    private static boolean isPastCutoff(int type) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // 工作台使用较晚的截止时间，其他页面使用较早的截止时间。
            String cutoffDate = type == TYPE_WORKBENCH ? CUTOFF_DATE_2 : CUTOFF_DATE_1;
            Date cutoff = format.parse(cutoffDate);
            return cutoff != null && new Date().after(cutoff);
        } catch (ParseException ignored) {
            return false;
        }
    }

    /**
     * Increments the count and stamps today's date, so shouldShowGuide fails the same-day check
     * until the date changes. Example: a count of 2 becomes 3, after which this type never shows
     * again.
     */
    private static void recordGuideShown(int type) {
        String countKey = getCountKey(type);
        int count = SharedPrefs.getInt2(countKey, 0);
        SharedPrefs.putInt2(countKey, count + 1);
        SharedPrefs.putString2(getLastShowDateKey(type), DateUtils.getCurrentDateString());
    }

    /**
     * Keys are per type, so each guide keeps its own count and date, while unknown types share the
     * item guide's keys.
     */
    private static String getGuideKey(int type) {
        if (type == TYPE_NEW_ON_DAY) {
            return "newOnDayMobileCapturedGuide";
        }
        if (type == TYPE_WORKBENCH) {
            return "workbenchGoodsManageGuide";
        }
        return "pdItemMobileCapturedGuide";
    }

    /**
     * Example: TYPE_WORKBENCH gives workbenchGoodsManageGuideCount.
     */
    private static String getCountKey(int type) {
        // 拼接 key
        return getGuideKey(type) + "Count";
    }

    private static String getLastShowDateKey(int type) {
        // 拼接 key
        return getGuideKey(type) + "LastShowDate";
    }

    /**
     * Finds the tightest box around all pixels with non-zero alpha in the decoded bitmap, with
     * exclusive right and bottom edges, then scales it to drawable units. If decoding fails or
     * every pixel is transparent, it returns the full drawable rectangle, so positioning assumes
     * there is no transparent margin. The getPixel scan covers every pixel and runs on the IO
     * thread here.
     */
    private static AlphaBounds computeContentBounds(Context context, int guideImageRes, int drawableWidth, int drawableHeight) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), guideImageRes);
        if (bitmap == null) {
            return new AlphaBounds(0, 0, drawableWidth, drawableHeight);
        }

        // Starting left and top at the size and right and bottom at 0 keeps the box empty until an
        // opaque pixel is found, which the check below detects.
        int left = bitmap.getWidth();
        int right = 0;
        int top = bitmap.getHeight();
        int bottom = 0;
        // 扫描不透明像素的范围，箭头定位时要扣掉透明边距。
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) <= 0) {
                    continue;
                }
                left = Math.min(left, x);
                right = Math.max(right, x + 1);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y + 1);
            }
        }
        if (right <= left || bottom <= top) {
            bitmap.recycle();
            return new AlphaBounds(0, 0, drawableWidth, drawableHeight);
        }
        // The decoded bitmap can differ in size from the drawable's intrinsic size, so the edges
        // are scaled. Example: with a 300 px bitmap and a 450 px drawable, a right edge of 200
        // becomes 300.
        float scaleX = drawableWidth * 1f / bitmap.getWidth();
        float scaleY = drawableHeight * 1f / bitmap.getHeight();
        AlphaBounds alphaBounds = new AlphaBounds(
                Math.round(left * scaleX), Math.round(top * scaleY),
                Math.round(right * scaleX), Math.round(bottom * scaleY));
        bitmap.recycle();
        return alphaBounds;
    }

    /**
     * Result of the IO-thread load, handed to the main thread for positioning.
     */
    private static class DrawableInfo {
        // 箭头图片尺寸。
        final int width;
        final int height;
        // 箭头图片不透明内容的边界。
        final AlphaBounds bounds;

        DrawableInfo(int width, int height, AlphaBounds bounds) {
            this.width = width;
            this.height = height;
            this.bounds = bounds;
        }
    }

    /**
     * right and bottom are exclusive, so right - left is the content width.
     */
    private static class AlphaBounds {
        // 不透明内容的边界，已按 drawable 尺寸缩放。
        final int left;
        final int top;
        final int right;
        final int bottom;

        AlphaBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
