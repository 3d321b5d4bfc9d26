package popup;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 创建并显示 PopupWindow：默认显示在锚点 View 下方；高度为 MATCH_PARENT 时铺满锚点以下的区域
 */
public class PopupBuilder {

    /**
     * 弹窗参数
     */
    public static class PopupOptions {
        /** 锚点（anchor 与 anchorView 同义） */
        public View anchor;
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

    public static PopupWindow build(View contentView, int width, int height, PopupOptions options, int backgroundColor) {
        return show(contentView, width, height, options, backgroundColor);
    }

    public static PopupWindow create(View contentView, int width, int height, PopupOptions options, int backgroundColor) {
        return show(contentView, width, height, options, backgroundColor);
    }

    public static PopupWindow buildPopup(View contentView, int width, int height, PopupOptions options, int backgroundColor) {
        return show(contentView, width, height, options, backgroundColor);
    }

    public static PopupWindow showPopup(View contentView, int width, int height, PopupOptions options, int backgroundColor) {
        return show(contentView, width, height, options, backgroundColor);
    }

    public static PopupWindow show(View contentView, int width, int height, PopupOptions options, int backgroundColor) {
        if (options == null) {
            options = new PopupOptions();
        }
        View anchor = options.anchor != null ? options.anchor : options.anchorView;
        int x = options.xOffset + options.offsetX + options.horizontalMargin + options.margin;
        int y = options.offset + options.yOffset + options.offsetY + options.verticalOffset;

        PopupWindow popupWindow = new PopupWindow(contentView, width, height, options.focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        popupWindow.setOutsideTouchable(options.outsideTouchable && options.cancelable);
        popupWindow.setTouchable(options.enabled);
        if (options.animationStyle != -1) {
            popupWindow.setAnimationStyle(options.animationStyle);
        }
        if (!options.showShadow) {
            popupWindow.setElevation(0);
        }
        if (anchor == null) {
            return popupWindow;
        }
        if (options.showAtLocation) {
            popupWindow.showAtLocation(anchor, options.gravity, x, y);
        } else {
            if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // 铺满锚点下方（否则 MATCH_PARENT 会盖住整个屏幕）
                Rect visible = new Rect();
                anchor.getWindowVisibleDisplayFrame(visible);
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int below = visible.bottom - (location[1] + anchor.getHeight()) - y;
                if (below > 0) {
                    popupWindow.setHeight(below);
                }
            }
            popupWindow.showAsDropDown(anchor, x, y, options.gravity);
        }
        return popupWindow;
    }
}
