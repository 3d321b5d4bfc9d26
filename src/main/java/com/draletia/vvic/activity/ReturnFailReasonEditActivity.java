/*
 * Collects a return-failure reason for one scanned item and hands it back to the caller over
 * EventBus. initView reads four JSON strings from the launching Intent, parses them into the
 * reason list, the scanned result, the previously used reason and an optional return-rate summary,
 * and wires the views. The user picks a reason either from the two-column grid adapter or from the
 * quick button holding the last reason. Typed remarks are copied onto scannedResult as they
 * change. Submit checks the choice and the remark rule, posts a ScannedResultEvent and closes the
 * screen. initData and initTitleBar touch binding, so they depend on initView having set it up
 * first.
 */
package com.draletia.vvic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.ScreenMetrics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.JsonUtils;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.helper.KeyboardHeightHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.FailReasonAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.databinding.ReturnFailReasonEditBinding;
import com.draletia.vvic.dialog.FormulaResultDialog;
import com.draletia.vvic.entity.FailReasonEntity;
import com.draletia.vvic.entity.ReturnScanResultEntity;
import com.draletia.vvic.entity.ScannedResultEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import watcher.SimpleTextWatcher;
import toast.ToastUtils;
import event.ScannedResultEvent;

public class ReturnFailReasonEditActivity extends AppModuleActivity {

    /**
     * Created in initView by DataBindingUtil; every other method reaches the views through it.
     */
    private ReturnFailReasonEditBinding binding;

    /**
     * Raw JSON extras from the launching Intent; each stays null when the Intent or the extra is
     * absent, and is parsed only when non-empty.
     */
    String failReasonListStr;
    String scannedResultStr;
    String lastFailReasonStr;
    String returnScanResultStr;

    private ScannedResultEntity scannedResult;
    private ReturnScanResultEntity returnScanResult;

    private final List<FailReasonEntity> failReasonList = new ArrayList<>();
    private FailReasonAdapter adapter;

    /**
     * Reason parsed from lastFailReasonStr; when null, the quick-pick row is hidden and tapping
     * its button clears the selection.
     */
    private FailReasonEntity lastFailReason;
    /**
     * Current choice from either the grid or the quick button; submitFailReason refuses to
     * continue while it is null.
     */
    private FailReasonEntity selectedFailReason;

    /**
     * Left empty, so the system back action neither finishes nor navigates; submitting is the way
     * this screen closes.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Checks run in order: a missing reason opens a one-button dialog, then a reason with
     * needFillRemark == 1 needs at least one character of remark. Only when both pass is the event
     * posted and the activity finished.
     */
    private void submitFailReason() {
        if (selectedFailReason == null) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(ReturnFailReasonEditActivity.this);
            builder.setTitle("请选择退货原因");

            builder.setLeftText("我知道了");
            builder.setLeftColor(Color.parseColor("#0076FF"));
            builder.build().show();
            return;
        }

        // Only the length is tested, so a remark of a single space counts as filled.
        if (selectedFailReason.needFillRemark == 1 && binding.reasonInput.getText().length() <= 0) {
            ToastUtils.show("请填写备注");
            return;
        }

        // The event carries scannedResult, whose remark field the text watcher kept current,
        // together with the chosen reason.
        ScannedResultEvent event = new ScannedResultEvent();
        event.scannedResult = scannedResult;
        event.failReason = selectedFailReason;
        EventBus.getDefault().post(event);

        finish();
    }

    /**
     * A grid pick replaces any quick-button choice, so the quick button is reset to its unselected
     * style.
     */
    private void onReasonSelected(FailReasonEntity reason) {
        selectedFailReason = reason;
        updateRemarkLabel();
        updateReasonButtonState(false);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View v) {
        submitFailReason();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void showReturnRateDialog(ReturnScanResultEntity scanResult, View v) {
        // Shows the rule text and success rate from the same entity whose rate label was tapped.
        new FormulaResultDialog(this, scanResult.rule, scanResult.returnSuccessRate)
                .show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Redraws the counter from the current text length; for example, five typed characters show
     * "5/128".
     */
    private void updateRemarkCount() {
        int count = binding.reasonInput.getText().length();
        binding.label6.setText(count + "/128");
    }

    /**
     * Selected styling needs showSelectedStyle to be true and the scanned result's failReasonId to
     * equal the last reason's id; any null or mismatch falls back to the grey unselected style.
     */
    private void updateReasonButtonState(boolean showSelectedStyle) {
        if (showSelectedStyle && scannedResult != null && lastFailReason != null &&
                scannedResult.failReasonId == lastFailReason.failReasonId) {
            binding.label4.setBackgroundResource(R.drawable.search_result_filter_check_blue);
            binding.label4.setTextColor(Color.parseColor("#4B98F8"));
            binding.label4.setSelected(true);
        } else {
            binding.label4.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_2dp);
            binding.label4.setTextColor(Color.parseColor("#1E1E1E"));
            binding.label4.setSelected(false);
        }
    }

    /**
     * Rebuilds the label each time, prefixing a coloured asterisk only when the selected reason
     * requires a remark, so switching to a reason without that rule drops the marker.
     */
    private void updateRemarkLabel() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        if (selectedFailReason != null && selectedFailReason.needFillRemark == 1) {
            spannable.append("*  ", new ForegroundColorSpan(Color.parseColor("#3296FA")), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannable.append("备注");
        binding.label5.setText(spannable);
    }

    /**
     * A null summary hides the whole section; otherwise the return-rate row is shown only when
     * showReturnRate is set, and only then does the rate label get its click listener.
     */
    private void bindReturnScanResult(ReturnScanResultEntity scanResult) {
        if (scanResult != null) {
            binding.section5.setVisibility(View.VISIBLE);
            binding.label10.setText(scanResult.title);
            binding.label8.setText(scanResult.phone);

            if (scanResult.showReturnRate) {
                binding.section4.setVisibility(View.VISIBLE);
                binding.label9.setText(scanResult.returnSuccessTitle);
                binding.label7.setText(scanResult.returnSuccessRate);
                binding.label7.setOnClickListener(v -> showReturnRateDialog(scanResult, v));
            } else {
                binding.section4.setVisibility(View.GONE);
            }
        } else {
            binding.section5.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        updateRemarkLabel();
        updateRemarkCount();
        bindReturnScanResult(returnScanResult);
    }

    @Override
    protected int initTitleBar() {
        binding.titleBar.setCenterTextViewContent("填写退货原因");
        binding.titleBar.setLeftIconVisible(false);
        return 1;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_return_fail_reason_edit);

        Intent intent = getIntent();
        if (intent != null) {
            failReasonListStr = intent.getStringExtra("failReasonListStr");
            scannedResultStr = intent.getStringExtra("scannedResultStr");
            lastFailReasonStr = intent.getStringExtra("lastFailReasonStr");
            returnScanResultStr = intent.getStringExtra("returnScanResultStr");
        }

        // Each entity is parsed only when its string is non-empty; otherwise the list stays empty
        // and the single entities stay null.
        if (!TextUtils.isEmpty(failReasonListStr)) {
            failReasonList.addAll(JsonUtils.parseJsonList(failReasonListStr, FailReasonEntity.class));
        }

        if (!TextUtils.isEmpty(scannedResultStr)) {
            scannedResult = JsonUtils.parseJson(scannedResultStr, ScannedResultEntity.class);
        }

        if (!TextUtils.isEmpty(lastFailReasonStr)) {
            lastFailReason = JsonUtils.parseJson(lastFailReasonStr, FailReasonEntity.class);
        }

        if (!TextUtils.isEmpty(returnScanResultStr)) {
            returnScanResult = JsonUtils.parseJson(returnScanResultStr, ReturnScanResultEntity.class);
        }

        // The adapter gets the same scannedResult object that this class later changes, together
        // with the binding.
        adapter = new FailReasonAdapter(this, failReasonList, scannedResult, binding);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerList.setLayoutManager(layoutManager);
        binding.recyclerList.setAdapter(adapter);
        adapter.setOnReasonSelectListener(this::onReasonSelected);

        binding.label4.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Selects the last reason even when it is null, which clears the choice and the
                // asterisk.
                selectedFailReason = lastFailReason;
                updateRemarkLabel();
                if (lastFailReason != null) {
                    // The id is written onto the shared scannedResult so that
                    // updateReasonButtonState's equality check passes; the grid is then redrawn.
                    scannedResult.failReasonId = lastFailReason.failReasonId;
                    updateReasonButtonState(true);
                }
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The quick-pick header and button text appear only when a previous reason was passed in.
        if (lastFailReason != null) {
            binding.label2.setVisibility(View.VISIBLE);
            binding.label4.setText(lastFailReason.failReason);
        } else {
            binding.label2.setVisibility(View.GONE);
        }

        binding.label3.setText(scannedResult.label);

        KeyboardHeightHelper helper = new KeyboardHeightHelper(this);
        helper.setKeyboardListener(new KeyboardHeightHelper.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isVisible, int keyboardHeight) {
                if (isVisible) {
                    // Scroll the content up so the area covered by the keyboard stays visible
                    int distance = keyboardHeight - (ScreenMetrics.mHeight - binding.section2.getBottom()) + binding.submitButton.getMeasuredHeight() + binding.titleBar.getMeasuredHeight();
                    // A negative distance, when the keyboard does not reach the form, is clamped
                    // so the content is not scrolled down.
                    binding.section1.scrollTo(0, Math.max(0, distance));
                } else {
                    // When the keyboard hides, the scroll is reset to the top.
                    binding.section1.scrollTo(0, 0);
                }
            }
        });

        binding.reasonInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                updateRemarkCount();
                if (scannedResult != null) {
                    // Keeps the remark on the scanned result, so the posted event carries the
                    // latest text without a read at submit time.
                    scannedResult.remark = s.toString();
                }
            }
        });

        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }
}
