/*
 * Lets the user pick a delivery cycle from a list and confirm it. The constructor stores the
 * cycles, the preselection and the stock-limit data, then initViews puts a DeliveryCycleAdapter
 * into the RecyclerView. The adapter reports each selection change back, and that re-evaluates
 * whether confirm is enabled. On confirm, onClick can block with a quota toast for one cycle
 * value; otherwise it dismisses and hands the adapter's current selection to the registered
 * listener.
 */
package com.lorlavik.module.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.module.shop.R;
import com.lorlavik.module.shop.adapter.DeliveryCycleAdapter;
import com.lorlavik.module.shop.entity.DeliveryCycleEntity;
import com.lorlavik.module.shop.entity.GoodsInStockLimitEntity;
import toast.ToastUtils;
import app.constants.ScreenMetrics;

import java.util.List;

public class DeliveryCycleSelectDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private List<DeliveryCycleEntity> cycles; //  全部周期数据
    private DeliveryCycleEntity selectedCycle; //  当前选中的周期值
    private DeliveryCycleAdapter cycleAdapter; // 周期Adapter
    private OnCycleSelectListener cycleSelectListener;
    /**
     * Final and set once in the constructor. When it is false the confirm path runs the quota
     * checks, and when it is true they are skipped.
     */
    private final boolean stockLimitCheckEnabled;

    private TextView cancelButton;
    private TextView confirmButton;
    private RecyclerView recyclerView;

    /**
     * May be null, in which case no quota check applies.
     */
    private GoodsInStockLimitEntity stockLimit;

    public DeliveryCycleSelectDialog(@NonNull Context context, DeliveryCycleEntity selectedCycle, List<DeliveryCycleEntity> cycles, GoodsInStockLimitEntity stockLimit, boolean stockLimitCheckEnabled) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.m_shop_dialog_delivery_cycle_select_layout);
        this.context = context;
        this.selectedCycle = selectedCycle;
        this.cycles = cycles;
        this.stockLimit = stockLimit;
        this.stockLimitCheckEnabled = stockLimitCheckEnabled;

        // With no preselection the first cycle is chosen, so cycles must then hold at least one
        // element, or get(0) throws.
        if (selectedCycle == null) this.selectedCycle = cycles.get(0);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;
        initViews();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_delivery_cycle);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The adapter receives the resolved selection, so it starts with a selected item whenever
        // the fallback above ran.
        cycleAdapter = new DeliveryCycleAdapter(context, cycles, selectedCycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(cycleAdapter);
        cycleAdapter.setOnCycleSelectListener(new DeliveryCycleAdapter.OnCycleSelectListener() {
            @Override
            public void onCycleSelected() {
                updateConfirmButton();
            }
        });
        // Called once here so the button state matches the adapter's initial selection before any
        // tap.
        updateConfirmButton();
    }

    /**
     * Confirm is enabled only while an adapter exists and reports a non-null selected cycle; both
     * other cases disable it.
     */
    private void updateConfirmButton() {
        if (cycleAdapter != null) {
            if (cycleAdapter.getSelectedCycle() != null) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            // 周期值为 -36 时需校验现货额度
            if (!stockLimitCheckEnabled)
                if (cycleAdapter.getSelectedCycle().cycleValue == -36)
                    if (stockLimit != null)
                        if (stockLimit.goodsInStockCountLimit >= 0) {
                            // A limit of zero means there is no quota at all, so the run-out toast
                            // shows and the dialog stays open. For example, limit 0 gives the
                            // toast and a return. A negative limit skips both checks and confirms.
                            if (stockLimit.goodsInStockCountLimit == 0) {
                                ToastUtils.show(context.getString(R.string.m_shop_goodsinstock_quota_run_out_tips));
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            // For example, count 3 and limit 3 show the formatted toast with 3,
                            // and the dialog stays open. Count 2 and limit 3 fall through to
                            // dismiss.
                            if (stockLimit.goodsInStockCount >= stockLimit.goodsInStockCountLimit) {
                                ToastUtils.show(String.format(context.getString(R.string.m_shop_format_goodsinstock_quota_limit_tips), stockLimit.goodsInStockCountLimit));
                                // Tracking is repeated before each early return because the final
                                // tracking call below is not reached on these paths.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        }
            // The dialog is dismissed before the listener is called with the selection.
            dismiss();
            if (cycleSelectListener != null) cycleSelectListener.onCycleSelected(cycleAdapter.getSelectedCycle());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only one listener is held, and setting a new one replaces the previous one.
     */
    public void setOnCycleSelectListener(OnCycleSelectListener listener) {
        this.cycleSelectListener = listener;
    }

    /**
     * Receives the cycle the adapter holds at the moment confirm is tapped.
     */
    public interface OnCycleSelectListener {
        void onCycleSelected(DeliveryCycleEntity cycle);
    }
}
