/*
 * Shows a complaint notice built from a SpComplainHoverEntity, with the field text highlighted
 * inside the complaint text, and an optional check-relieve action. The constructor sets up the
 * window and views from the entity. onClick closes the dialog on cancel; on check-relieve it
 * closes and then notifies the OnCheckRelieveListener.
 */
package com.lorlavik.module.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.SpComplainHoverEntity;
import app.constants.ScreenMetrics;

/**
 * 商品投诉弹窗
 */
public class SpComplaintHoverDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnCheckRelieveListener checkRelieveListener;

    private TextView contentView;

    /**
     * Kept for the dialog's lifetime, but only the constructor reads it.
     */
    private SpComplainHoverEntity complaintHover;

    public SpComplaintHoverDialog(@NonNull Context context, SpComplainHoverEntity complaintHover) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.m_shop_dialog_sp_protect_hover_layout);
        this.context = context;

        this.complaintHover = complaintHover;

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;

        this.contentView = findViewById(R.id.tv_content);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_check_relieve).setOnClickListener(this);
        LinearLayout checkLayout = findViewById(R.id.ll_check_relieve);
        // The check-relieve row is shown only when isSpBlackShop equals 1. Any other value hides
        // it with GONE, so it takes no space in the layout.
        checkLayout.setVisibility(complaintHover.isSpBlackShop == 1 ? View.VISIBLE : View.GONE);
        if (this.complaintHover != null) {
            // Highlighting of fieldText within spComplaintText is delegated to StringUtils, with
            // the fixed colour #F41A51.
            StringUtils.setMultiHighlightText(contentView, complaintHover.spComplaintText, complaintHover.fieldText
                    , Color.parseColor("#F41A51"), 0.0F, false);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_check_relieve) {
            dismiss();
            // Dismiss comes before the callback. With no listener set, the tap only closes the
            // dialog.
            if (checkRelieveListener != null) checkRelieveListener.onCheckRelieve();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCheckRelieveListener(OnCheckRelieveListener listener) {
        this.checkRelieveListener = listener;
    }

    /**
     * Invoked only from the check-relieve tap.
     */
    public interface OnCheckRelieveListener {
        void onCheckRelieve();
    }
}
