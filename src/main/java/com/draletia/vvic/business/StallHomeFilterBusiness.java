/*
 * Handles a stall-home filter panel with two price inputs, three on/off toggles, and confirm and
 * clear buttons. Typing and toggling change only the views; confirm copies them into the public
 * fields, saves spamStatus to SharedPrefs and notifies the listener. Those fields hold the last
 * confirmed state: hasActiveFilter reads them, and restoreState writes them back to the views to
 * discard unconfirmed edits. Clear empties only the views, so the fields change at the next
 * confirm.
 */
package com.draletia.vvic.business;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

import app.prefs.SharedPrefs;

/**
 * 实体商筛选相关业务
 */
public class StallHomeFilterBusiness {
    @Bind(R.id.et_start_price)
    EditText startPriceEt;
    @Bind(R.id.et_end_price)
    EditText endPriceEt;
    @Bind(R.id.layout_spam)
    NewStyleFilterSpamLayout spamLayout;
    @Bind(R.id.layout_video)
    NewStyleFilterSpamLayout videoLayout;
    @Bind(R.id.layout_size_chart)
    NewStyleFilterSpamLayout sizeChartLayout;
    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.tv_clear)
    TextView clearTv;

    private OnConfirmListener confirmListener;

    /**
     * The last confirmed values, where empty strings and false mean no filter.
     */
    public String startPriceText = "";
    public String endPriceText = "";
    // 0 未选中, 1 选中
    public int spamStatus = 0;
    public boolean videoStatus = false;
    public boolean sizeChartStatus = false;

    /**
     * ButterKnife.bind must run before initViews, which uses the bound views.
     */
    public StallHomeFilterBusiness(View root) {
        ButterKnife.bind(this, root);
        initViews();
    }

    /**
     * Resets the views only; the confirmed fields stay until readInputs runs.
     */
    private void resetFilters() {
        startPriceEt.setText("");
        endPriceEt.setText("");
        spamLayout.setStatus(false);
        videoLayout.setStatus(false);
        sizeChartLayout.setStatus(false);
    }

    private void readInputs() {
        // Trimmed, so " 12.5 " is stored as "12.5" and input of only spaces counts as empty.
        startPriceText = startPriceEt.getText().toString().trim();
        endPriceText = endPriceEt.getText().toString().trim();

        spamStatus = spamLayout.getStatus() ? 1 : 0;
        // Saved as "0" or "1" so that initViews can seed spamStatus on the next creation.
        SharedPrefs.putString2("com.draletia.vvic.stall.home.spam.status.flag.3.3.1", String.valueOf(spamStatus));

        videoStatus = videoLayout.getStatus();
        sizeChartStatus = sizeChartLayout.getStatus();
    }

    private void initViews() {
        //设置默认值
        String spamStatusStr = SharedPrefs.getString4("com.draletia.vvic.stall.home.spam.status.flag.3.3.1");
        // Seeds only the field from the saved string, with missing or empty meaning 0; the spam
        // view is set later through restoreState.
        if (!TextUtils.isEmpty(spamStatusStr)) {
            spamStatus = Integer.parseInt(spamStatusStr);
        } else {
            spamStatus = 0;
        }

        // Each change hands the new text and its Editable to limitTwoDecimalInput, which can edit
        // the Editable in place.
        startPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                NumberFormatUtils.limitTwoDecimalInput(editable.toString(), editable);
            }
        });
        endPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                NumberFormatUtils.limitTwoDecimalInput(editable.toString(), editable);
            }
        });

        spamLayout.setOnClickListener(v -> onSpamClick(v));
        videoLayout.setOnClickListener(v -> onVideoClick(v));
        sizeChartLayout.setOnClickListener(v -> onSizeChartClick(v));
        confirmTv.setOnClickListener(v -> onConfirmClick(v));
        clearTv.setOnClickListener(v -> onClearClick(v));
    }

    @SensorsDataInstrumented
    private void onSpamClick(View v) {
        // Flips only the view; spamStatus changes on confirm.
        this.spamLayout.setStatus(!spamLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onVideoClick(View v) {
        videoLayout.setStatus(!videoLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSizeChartClick(View v) {
        sizeChartLayout.setStatus(!sizeChartLayout.getStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // The inputs are read before notifying, so the listener sees the newly confirmed values.
        readInputs();

        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearClick(View v) {
        resetFilters();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * True when any confirmed value is set; for example, only an end price of "50" gives true.
     */
    public boolean hasActiveFilter() {
        return !TextUtils.isEmpty(startPriceText)
                || !TextUtils.isEmpty(endPriceText)
                || spamStatus != 0
                || videoStatus
                || sizeChartStatus;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 恢复临时保存的状态
     */
    public void restoreState() {
        // Writes the confirmed state back into the views, with null or empty prices shown as empty
        // text.
        startPriceEt.setText(!TextUtils.isEmpty(startPriceText) ? startPriceText : "");
        endPriceEt.setText(!TextUtils.isEmpty(endPriceText) ? endPriceText : "");

        spamLayout.setStatus(spamStatus == 1);
        videoLayout.setStatus(videoStatus);
        sizeChartLayout.setStatus(sizeChartStatus);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
