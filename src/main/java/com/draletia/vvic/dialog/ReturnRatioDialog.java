/*
 * Bottom sheet that lists return percent options through ReturnPercentAdapter. The adapter reports
 * each selection back, and the confirm button is enabled only while the reported option is not
 * null. Confirm dismisses the sheet and passes the adapter's selectedOption to the
 * SelectRatioListener, if one is set. The first text only dismisses, and the help text opens a
 * ReturnRateDefinitionDialog. Before the first selection callback, the confirm button's state
 * comes from the layout.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ReturnPercentAdapter;
import com.draletia.vvic.databinding.DialogReturnRatioListBinding;
import com.draletia.vvic.entity.ShopCMReturnRuleEntity;

import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;

public class ReturnRatioDialog extends Dialog {

    /**
     * Public, so code outside the class can reach the bound views directly.
     */
    public DialogReturnRatioListBinding                   binding;
    private SelectRatioListener listener;

    public ReturnRatioDialog(@NonNull Context context,
            List<ShopCMReturnRuleEntity.ReturnPercentOptions> data)
    {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_c_m_return_ratio_list, null, false);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.width;

        // The adapter fires this callback; a null option greys out the confirm button and disables
        // it.
        ReturnPercentAdapter adapter = new ReturnPercentAdapter(context, data, new ReturnPercentAdapter.OnPercentSelectListener()
        {
            @Override
            public void onPercentSelected(ShopCMReturnRuleEntity.ReturnPercentOptions option)
            {
                setConfirmEnabled(option!=null);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.textView1.setOnClickListener(this::onCloseClick);
        // The adapter is captured here, so the option passed on is whatever is selected when
        // confirm is tapped.
        binding.textView2.setOnClickListener(v -> onConfirmClick(adapter, v));
        binding.textView3.setOnClickListener(v -> onHelpClick(context, v));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v)
    {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(ReturnPercentAdapter adapter, View v)
    {
        // The dismiss comes before the listener call. Without a listener, confirm only closes the
        // sheet.
        dismiss();
        if(listener!=null) listener.onSelect(adapter.selectedOption);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Static because it needs only the context it is given. The definition dialog is shown on its
     * own, and this sheet stays open behind it.
     */
    @SensorsDataInstrumented
    private static void onHelpClick(Context context, View v)
    {
        ReturnRateDefinitionDialog dialog = new ReturnRateDefinitionDialog(context);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Both states keep white text; only the enabled flag and the background colour change, so a
     * disabled button ignores taps.
     */
    private void setConfirmEnabled(boolean enabled)
    {
        if(enabled) {
            binding.textView2.setEnabled(true);
            binding.textView2.setTextColor(Color.WHITE);
            binding.textView2.setBackgroundColor(Color.parseColor("#4D99F8"));
        }else {
            binding.textView2.setEnabled(false);
            binding.textView2.setTextColor(Color.WHITE);
            binding.textView2.setBackgroundColor(Color.parseColor("#999999"));
        }
    }

    public void setSelectRatioListener(SelectRatioListener listener)
    {
        this.listener = listener;
    }

    public interface SelectRatioListener {
        void onSelect(ShopCMReturnRuleEntity.ReturnPercentOptions option);
    }
}
