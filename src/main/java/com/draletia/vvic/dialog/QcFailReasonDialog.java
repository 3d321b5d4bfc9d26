/*
 * Builds a bottom-anchored dialog that lists QC failure reasons. The constructor inflates the
 * binding, sets the window's gravity and width, and hands the given list to a QcFailReasonAdapter
 * in a vertical LinearLayoutManager. Tapping the icon image dismisses the dialog and then reports
 * the tap to the Sensors tracking helper.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.QcFailReasonAdapter;
import com.draletia.vvic.databinding.QcFailReasonDialogBinding;
import com.draletia.vvic.entity.OrderGoodsDetailEntity;

import java.util.List;

import app.constants.ScreenMetrics;

/**
 * <p>
 * QC验货失败原因弹窗
 * </p>
 */
public class QcFailReasonDialog extends Dialog{
    
    private QcFailReasonDialogBinding binding;
    
    public QcFailReasonDialog(@NonNull Context context, List<OrderGoodsDetailEntity.QcFailReason> qcFailReasons) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = QcFailReasonDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // Without a window the constructor stops here, so the list gets no adapter and the close
        // icon gets no listener.
        if (window == null) return;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.WIDTH;
        
        QcFailReasonAdapter qcFailReasonAdapter = new QcFailReasonAdapter(context, qcFailReasons);
        binding.reasonList.setLayoutManager(new LinearLayoutManager(context));
        binding.reasonList.setAdapter(qcFailReasonAdapter);

        // The lambda routes the tap to the @SensorsDataInstrumented method, where dismissal
        // happens before the click is tracked.
        binding.iconImage.setOnClickListener(view -> onCloseClick(view));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
