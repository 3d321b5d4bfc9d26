/*
 * Creates a PopupWindow from a content view and a PopupOptions object, and shows it at once.
 * build, create, buildPopup and showPopup all forward to show. show adds up the alias offset
 * fields, sets focus, touch, background and animation, and then shows the window either below the
 * anchor or at a gravity point in the anchor's window. The window it returns is already showing,
 * so the caller keeps it in order to dismiss it.
 */
package popup;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 创建并显示 PopupWindow（与 app.shop.PopupHelper 相同的做法，参数更多）：默认显示在锚点 View 下方
 */
public class PopupBuilder {

    /**
     * 弹窗参数
     */
    public static class PopupOptions {
        /** 锚点（anchor 与 anchorView 同义） */
        public View anchor;
        /**
         * Read only when anchor is null.
         */
        public View anchorView;
        public boolean focusable = true;
        public boolean outsideTouchable = true;
        public boolean cancelable = true;
        public boolean enabled = true;
        /** 是否按 gravity 显示在锚点所在窗口中，而不是锚点下方 */
        public boolean showAtLocation;
        public boolean dimBackground;
        public boolean showShadow = true;
        public int gravity = Gravity.NO_GRAVITY;
        /** 弹窗动画样式，-1 为不设置；方法参数不为 -1 时以参数为准 */
        public int animationStyle = -1;
        /** 纵向偏移（offset、yOffset、offsetY、verticalOffset 同义） */
        public int offset;
        public int yOffset;
        public int offsetY;
        public int verticalOffset;
        /** 横向偏移（xOffset、offsetX、horizontalMargin、margin 同义） */
        public int xOffset;
        public int offsetX;
        public int horizontalMargin;
        public int margin;
        public int position;
        public int showMode;
        public int style;
    }

    private PopupBuilder() {
    }

    public static PopupWindow build(View contentView, int width, int height, PopupOptions options, int animationStyle) {
        return show(contentView, width, height, options, animationStyle);
    }

    public static PopupWindow create(View contentView, int width, int height, PopupOptions options, int animationStyle) {
        return show(contentView, width, height, options, animationStyle);
    }

    public static PopupWindow buildPopup(View contentView, int width, int height, PopupOptions options, int animationStyle) {
        return show(contentView, width, height, options, animationStyle);
    }

    public static PopupWindow showPopup(View contentView, int width, int height, PopupOptions options, int animationStyle) {
        return show(contentView, width, height, options, animationStyle);
    }

    /**
     * @param animationStyle 弹窗动画样式，-1 为不设置
     */
    public static PopupWindow show(View contentView, int width, int height, PopupOptions options, int animationStyle) {
        View anchor = options.anchor != null ? options.anchor : options.anchorView;
        // The four horizontal aliases are added together rather than chosen between: xOffset 10
        // with margin 5 gives an x of 15.
        int x = options.xOffset + options.offsetX + options.horizontalMargin + options.margin;
        // The vertical aliases add up in the same way, so set only one of them unless a sum is
        // intended.
        int y = options.offset + options.yOffset + options.offsetY + options.verticalOffset;

        PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(options.focusable);
        popupWindow.setTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the window on older
        // platform versions; without one, outsideTouchable has no effect there.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside taps close the window only when both outsideTouchable and cancelable are true.
        popupWindow.setOutsideTouchable(options.outsideTouchable && options.cancelable);
        // An argument of -1 falls back to options.animationStyle, and any other argument overrides
        // it; when both are -1, the default animation stays.
        int style = animationStyle != -1 ? animationStyle : options.animationStyle;
        if (style != -1) {
            popupWindow.setAnimationStyle(style);
        }
        if (options.showAtLocation) {
            popupWindow.showAtLocation(anchor, options.gravity, x, y);
        } else {
            // Here x and y are measured from the anchor's bottom-left corner, while in the
            // showAtLocation branch they are measured from the gravity point in the window.
            popupWindow.showAsDropDown(anchor, x, y, options.gravity);
        }
        return popupWindow;
    }
}
