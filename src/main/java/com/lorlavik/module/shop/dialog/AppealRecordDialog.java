/*
 * Shows one appeal record in a bottom-anchored sheet. The constructor inflates the layout, pins
 * the window to the bottom at screen width, and fills the title, article number, success time and
 * image from the record passed in. The only interaction is the cancel view, which closes the
 * dialog through onClick.
 */
package com.lorlavik.module.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.entity.SpComplainHoverEntity;
import app.constants.ScreenMetrics;

/**
 * 申诉记录弹窗
 */
public class AppealRecordDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public AppealRecordDialog(@NonNull Context context, SpComplainHoverEntity.AppealRecord record) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.m_shop_dialog_sp_protect_appeal_record);

        this.context = context;

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;

        TextView artNo = findViewById(R.id.tv_art_no);
        TextView name = findViewById(R.id.tv_name);
        ImageView image = findViewById(R.id.iv_image);
        TextView time = findViewById(R.id.tv_time);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // A null record leaves the views as the layout defines them, and the dialog can still be
        // shown and cancelled.
        if (record != null) {
            name.setText(record.title);
            artNo.setText(record.artNo);
            time.setText(record.appealSuccessTime);
            // Glide loads the image asynchronously and is bound to the context passed in, not to
            // the dialog.
            Glide.with(context).load(record.indexImageUrl).into(image);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        // Every click is reported to the analytics helper after it is handled, whichever view was
        // tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
