/*
 * Shows a small guide bubble anchored on a given view, placed under the title bar at the top
 * right, and writes a shared-preference flag once the bubble is dismissed. The popup reference is
 * kept only so dismiss can close it.
 */
package com.draletia.vvic.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.constants.ScreenMetrics;
import app.prefs.SharedPrefs;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import popup.PopupBuilder;

public class SearchGuidePopup {

    private PopupWindow popupWindow;
    private Context context;

    public SearchGuidePopup(Context context) {
        this.context = context;
    }

    /**
     * Static so it can serve directly as the dismiss listener; the flag is written however the
     * bubble closes.
     */
    private static void markGuideShown() {
        SharedPrefs.putBoolean2("com.draletia.vvic.img.search.guide.flag", true);
    }

    public void dismiss() {
        // Nulled after dismissing, so a second call does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void show(View pointView) {
        // Adding a window to a finishing activity fails, so nothing is shown then.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.img_search_guide_pop_layout, null);

        int width = DensityUtils.dpToPx(context, 153.0F);
        int height = DensityUtils.dpToPx(context, 94.0F);

        PopupBuilder.PopupOptions options = new PopupBuilder.PopupOptions();
        options.anchorView = pointView;
        options.focusable = true;
        options.gravity = android.view.Gravity.RIGHT | android.view.Gravity.TOP;
        // Vertical offset is status bar height plus title bar height plus 6 dp, so the bubble sits
        // just under the title bar; the horizontal offset is 8 dp.
        options.offsetY = ScreenMetrics.statusBarHeight
                + (int) context.getResources().getDimension(R.dimen.lib_ui_title_bar_height)
                + DensityUtils.dpToPx(context, 6.0F);
        options.offsetX = DensityUtils.dpToPx(context, 8.0F);

        popupWindow = PopupBuilder.create(contentView, width, height, options, -1);

        popupWindow.setOnDismissListener(SearchGuidePopup::markGuideShown);
    }

}
