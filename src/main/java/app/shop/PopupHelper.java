/*
 * Creates a focusable popup for a content view and shows it either at a gravity-based spot or as a
 * drop-down under an anchor, as a PopupPosition chooses. It returns the window so the caller can
 * dismiss it.
 */
package app.shop;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;


public class PopupHelper {

    public static class PopupPosition {
        public View anchor;
        public boolean atLocation;
        public int gravity;
        public int xOffset;
        public int yOffset;
    }

    public static PopupWindow showPopup(View contentView, int width, int height, PopupPosition popupPosition, int animationStyle) {
        PopupWindow popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // A background together with outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // -1 keeps the default popup animation.
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        if (popupPosition.atLocation) {
            popupWindow.showAtLocation(popupPosition.anchor, popupPosition.gravity, popupPosition.xOffset, popupPosition.yOffset);
        } else {
            popupWindow.showAsDropDown(popupPosition.anchor, popupPosition.xOffset, popupPosition.yOffset);
        }
        return popupWindow;
    }
}
