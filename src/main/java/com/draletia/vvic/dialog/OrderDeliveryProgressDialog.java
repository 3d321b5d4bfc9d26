/*
 * Bottom sheet that lists fulfillment log entries in a vertical RecyclerView through
 * FulfillmentLogAdapter, which receives the caller's list as given. The sheet is sized close to
 * the full screen height. Both close views go to the one shared onClick handler, which dismisses
 * the sheet and reports every click to analytics.
 */
package com.draletia.vvic.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FulfillmentLogAdapter;
import com.draletia.vvic.databinding.OrderDeliveryProgressBinding;
import com.draletia.vvic.entity.OrderGoodsDetailEntity;

import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;

/**
 * 分货进度
 *
 */
@SuppressLint("NonConstantResourceId")
public class OrderDeliveryProgressDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated in the field initializer, which runs once the Dialog super constructor has
     * returned, so getContext() is usable.
     */
    private OrderDeliveryProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_order_delivery_progress_layout, null, false);

    public OrderDeliveryProgressDialog(@NonNull Context context, List<OrderGoodsDetailEntity.FulfillmentLog> fulfillmentLogs) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(binding.getRoot());

        FulfillmentLogAdapter adapter = new FulfillmentLogAdapter(context,fulfillmentLogs);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Height is the screen height minus the value DensityUtils.dp returns for 60, which leaves
        // a gap above the sheet. For example, if getScreenHeight gives 2000 and dp gives 180, the
        // height is 1820.
        lp.height = DensityUtils.getScreenHeight(getContext()) - DensityUtils.dp(getContext(), 60.0f);
        lp.width = ScreenMetrics.width;

        binding.imageView.setOnClickListener(this);
        binding.textViewFirst.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Switching on R.id values is what the NonConstantResourceId suppression on the class
        // covers. Any other id skips the dismiss, but its click is still tracked below.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_close:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
