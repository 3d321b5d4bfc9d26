/*
 * Shows a short-lived guide popup below an anchor view, choosing the image and offset by type, and
 * dismisses it after three seconds.
 */
package com.draletia.vvic.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

import android.widget.PopupWindow;

public class NewUserGuideHelper {
    public static void showGuide(Context context, Lifecycle lifecycle, View view, int type) {
        // Skips the popup when the lifecycle is missing or has not reached CREATED, which also
        // covers DESTROYED.
        if (lifecycle == null || !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        View contentView = View.inflate(context, R.layout.popup_new_user_guide, null);
        ImageView ivImage = contentView.findViewById(R.id.iv_image);
        int xOffset = 0;
        int yOffset = 0;
        // Types 0 to 4 each choose an image and a dp offset from the anchor's bottom-left corner.
        // Any other type sets no image here and keeps both offsets at zero.
        if (type == 0) {
            yOffset = DensityUtils.dpToPx(context, 5.0f);
            ivImage.setImageResource(R.drawable.ic_ng_home_image_search);
        } else if (type == 1) {
            yOffset = DensityUtils.dpToPx(context, -114.0f);
            xOffset = DensityUtils.dpToPx(context, -40.0f);
            ivImage.setImageResource(R.drawable.ic_ng_home_distribution);
        } else if (type == 2) {
            yOffset = DensityUtils.dpToPx(context, -114.0f);
            xOffset = DensityUtils.dpToPx(context, -40.0f);
            ivImage.setImageResource(R.drawable.ic_ng_home_order);
        } else if (type == 3) {
            yOffset = DensityUtils.dpToPx(context, 134.0f);
            xOffset = DensityUtils.dpToPx(context, -100.0f);
            ivImage.setImageResource(R.drawable.ic_ng_collection_distribution);
        } else if (type == 4) {
            yOffset = DensityUtils.dpToPx(context, 134.0f);
            xOffset = DensityUtils.dpToPx(context, -100.0f);
            ivImage.setImageResource(R.drawable.ic_ng_collection_order);
        }
        // -2 and -1 are WRAP_CONTENT for the width and MATCH_PARENT for the height.
        PopupWindow guidePopupWindow = new PopupWindow(contentView, -2, -1);
        // Focusable, with a background drawable and outside touches enabled, so tapping outside
        // dismisses it before the timer does.
        guidePopupWindow.setFocusable(true);
        guidePopupWindow.setTouchable(true);
        guidePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        guidePopupWindow.setOutsideTouchable(true);
        guidePopupWindow.showAsDropDown(view, xOffset, yOffset);
        // new Handler() binds to the calling thread's looper, so the delayed dismiss runs on that
        // thread.
        new Handler().postDelayed(() -> {
            guidePopupWindow.dismiss();
        }, 3000L);
    }
}
