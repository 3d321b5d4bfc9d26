/*
 * Runs a new-product filter panel with a single mobile-captured toggle. The toggle's state lives
 * in a boolean that changes at tap time and is pushed to the layout on every change. Confirm only
 * notifies the listener; clear resets both the boolean and the layout. Callers reading the state
 * therefore see taps that were never confirmed.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

/**
 * @desc 新品搜索面板
 */

public class NewProductFilterBusiness {

    private NewProductFilterListener confirmListener;
    @Bind(R.id.layout_mobile_captured)
    NewStyleFilterSpamLayout nsfsMobileCaptured;
    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.tv_clear)
    TextView clearTv;

    /**
     * The source of truth for the toggle; the layout's status mirrors it.
     */
    private boolean mobileCapturedChecked;

    public NewProductFilterBusiness(Context context, View view) {
        ButterKnife.bind(this, view);

        bindListeners();
    }

    /**
     * 重置选择内容
     */
    private void resetFilters() {
        // Both are reset together so the view and the boolean stay in step. The listener is not
        // notified.
        mobileCapturedChecked = false;
        nsfsMobileCaptured.setStatus(false);
    }

    /**
     * 点击事件
     */
    private void bindListeners() {
        nsfsMobileCaptured.setOnClickListener(v -> onMobileCapturedClick(v));
        confirmTv.setOnClickListener(v -> onConfirmClick(v));
        clearTv.setOnClickListener(v -> onClearClick(v));
    }

    /**
     * 移动端 点击监听
     */
    @SensorsDataInstrumented
    private void onMobileCapturedClick(View view) {
        // XOR with true flips the value: false becomes true, and a second tap returns it to false.
        mobileCapturedChecked ^= true;
        nsfsMobileCaptured.setStatus(getMobileCapturedState());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 确认 点击监听
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // No state is read here, because the boolean is already current.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 清除 点击监听
     */
    @SensorsDataInstrumented
    private void onClearClick(View view) {
        resetFilters();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 移动端按钮状态的查询
     */
    public boolean isMobileCapturedChecked() {
        // Returns the same field as getMobileCapturedState.
        return mobileCapturedChecked;
    }

    /**
     * 移动端 状态的查询
     */
    public boolean getMobileCapturedState() {
        return mobileCapturedChecked;
    }

    /**
     * 筛选（已选择、确认）监听
     */
    public interface NewProductFilterListener {
        void onConfirm();
    }

    /**
     * 设置筛选确认监听
     */
    public void setFilterListener(NewProductFilterListener listener) {
        // Replaces any earlier listener; with null, confirm only logs the click.
        this.confirmListener = listener;
    }

}
