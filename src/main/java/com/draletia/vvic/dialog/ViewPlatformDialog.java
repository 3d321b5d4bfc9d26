/*
 * Bottom sheet listing platform IDs: the given list goes straight into a PlatformAdapter using
 * item_view_platform_type rows, and labelConfirm dismisses the sheet. No cancelable settings are
 * changed, so the Dialog defaults apply and the back key cancels it.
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
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.PlatformAdapter;
import com.draletia.vvic.databinding.DialogViewPlatformIdBinding;
import com.draletia.vvic.entity.ViewPlatformInfoEntity;

import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;

/**
 * 平台ID查看对话框。
 * 以列表显示各平台 ID。
 */
public class ViewPlatformDialog extends Dialog {

    private DialogViewPlatformIdBinding binding;
    private PlatformAdapter adapter;

    public ViewPlatformDialog(@NonNull Context context, List<ViewPlatformInfoEntity.ViewPlatformId> dataList) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_view_platform_id, null, false);
        setContentView(binding.getRoot());
        Window mWindow = getWindow();
        // requireNonNull throws NullPointerException when the dialog has no window; otherwise
        // mWindow and lp refer to the same window.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();

        mWindow.setGravity(Gravity.BOTTOM);

        // ScreenMetrics.width is a raw pixel value, while the height is 600dp converted to pixels.
        lp.width = ScreenMetrics.width;
        // 600dp becomes 1800px at density 3.0, and the height stays fixed however many IDs the
        // list holds.
        lp.height = DensityUtils.dp2px(context, 600);

        // dataList is handed to the adapter as given, with no null or empty check here.
        adapter = new PlatformAdapter(R.layout.item_view_platform_type, dataList);
        binding.platformList.setAdapter(adapter);

        binding.labelConfirm.setOnClickListener(v -> onCloseClick(v));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Dismisses, then reports the click to the Sensors Data auto-track helper.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
