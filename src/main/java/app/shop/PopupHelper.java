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

    public static PopupWindow showPopup(View view, int i, int i2, PopupPosition popupPosition, int i3) {
        PopupWindow shopPopupWindow = new PopupWindow(view, i, i2);
        shopPopupWindow.setFocusable(true);
        shopPopupWindow.setTouchable(true);
        shopPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shopPopupWindow.setOutsideTouchable(true);
        if (i3 != -1) {
            shopPopupWindow.setAnimationStyle(i3);
        }
        if (popupPosition.atLocation) {
            shopPopupWindow.showAtLocation(popupPosition.anchor, popupPosition.gravity, popupPosition.xOffset, popupPosition.yOffset);
        } else {
            shopPopupWindow.showAsDropDown(popupPosition.anchor, popupPosition.xOffset, popupPosition.yOffset);
        }
        return shopPopupWindow;
    }
}
