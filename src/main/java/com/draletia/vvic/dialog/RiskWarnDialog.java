/*
 * Shows a bottom sheet that lists risk-warning entries. The list goes unchanged to RiskWarnAdapter
 * and is laid out vertically in the list RecyclerView. The icon view closes the sheet, and no
 * other interaction is wired here.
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
import com.draletia.vvic.adapter.RiskWarnAdapter;
import com.draletia.vvic.databinding.SpRiskWarnDetailBinding;
import com.draletia.vvic.entity.SPRiskWarnItemEntity;
import app.constants.ScreenMetrics;

import java.util.List;
import java.util.Objects;

public class RiskWarnDialog extends Dialog {

    private SpRiskWarnDetailBinding binding;

    public RiskWarnDialog(@NonNull Context context, List<SPRiskWarnItemEntity> itemEntities) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        // Uses the generated binding's static inflate with no parent, not DataBindingUtil. The
        // root still becomes the content view.
        binding = SpRiskWarnDetailBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(this.getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;

        // The sheet shows whatever is in itemEntities when the adapter is built. Later changes to
        // that list depend on the adapter.
        RiskWarnAdapter adapter = new RiskWarnAdapter(context, itemEntities);
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.setAdapter(adapter);
        // The only close control wired here; the dialog style decides what back and outside
        // touches do.
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
