/*
 * Bottom sheet that asks for an exit reason. It shows three notice lines, the first two with a
 * highlighted part, and a three-column grid of reasons. A free-text box appears only when the
 * chosen reason equals the localized "other" label. The adapter holds the selection, and both its
 * click callback and the text watcher rerun the refresh helpers, which set input visibility and
 * confirm state. Confirm passes the chosen reason, or the typed text for "other", to the
 * ReasonConfirmListener; close and cancel dismiss.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.ExitReasonAdapter;
import com.draletia.vvic.entity.ExitReasonEntity;

import app.constants.ScreenMetrics;

import java.util.List;

import watcher.SimpleTextWatcher;

public class SUWExitReasonEditDialog extends Dialog {

    @Bind(R.id.tv_inform_1)
    TextView tvInform1;
    @Bind(R.id.tv_inform_2)
    TextView tvInform2;
    @Bind(R.id.tv_inform_3)
    TextView tvInform3;
    @Bind(R.id.rv_reason)
    RecyclerView rvReason;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.iv_cancel)
    TextView ivCancel;
    @Bind(R.id.iv_confirm)
    TextView ivConfirm;

    /**
     * Colour passed for the highlighted part of the first two notices.
     */
    private int highlightColor = Color.parseColor("#4B98F8");
    private ExitReasonAdapter reasonAdapter;
    /**
     * Localized "other" label. A selected reason equal to it switches the dialog to the typed
     * text.
     */
    private String otherLabel;
    private ReasonConfirmListener reasonListener;

    public SUWExitReasonEditDialog(@NonNull Context context, List<ExitReasonEntity.Reason> datas, ReasonConfirmListener listener) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.suw_exit_reason_edit_dialog);
        this.reasonListener = listener;
        // Must come after setContentView; every view used below depends on this binding.
        ButterKnife.bind(this);
        otherLabel = context.getString(R.string.lib_base_str_other);

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenMetrics.screenWidth;

        String s1 = context.getString(R.string.str_suw_exit_reform_1);
        String s10 = context.getString(R.string.str_suw_exit_reform_1_highlighted);
        String s2 = context.getString(R.string.str_suw_exit_reform_2);
        String s20 = context.getString(R.string.str_suw_exit_reform_2_highlighted);
        String s3 = context.getString(R.string.str_suw_exit_reform_3);
        // The first two notices go through StringUtils.setHighlightText with their highlighted
        // part and highlightColor; the third is set as plain text.
        StringUtils.setHighlightText(tvInform1, s1, s10, highlightColor, 0.0F, false);
        StringUtils.setHighlightText(tvInform2, s2, s20, highlightColor, 0.0F, false);
        tvInform3.setText(s3);

        rvReason.setLayoutManager(new GridLayoutManager(context, 3));
        reasonAdapter = new ExitReasonAdapter(context, datas);
        rvReason.setAdapter(reasonAdapter);
        // Each reason tap reruns both refreshes, so the input box and the confirm button follow
        // the new selection.
        reasonAdapter.setReasonClickListener(new ExitReasonAdapter.ExitReasonClickListener() {
            @Override
            public void onReasonClicked(int position, ExitReasonEntity.Reason reason) {
                updateInputVisibility();
                updateConfirmButton();
            }
        });

        etReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Runs after every edit of the input box.
                updateConfirmButton();
            }
        });
        // The first pass sets the state for whatever the adapter reports as selected at start.
        // With nothing selected, the input is hidden and confirm is disabled.
        updateInputVisibility();
        updateConfirmButton();
    }

    /**
     * For "other" the typed text is returned as it stands. Confirm is enabled from the selected
     * reason alone, so this can be an empty string; with no selection it is also empty.
     */
    private String getReasonText() {
        ExitReasonEntity.Reason selectedReason = reasonAdapter.getSelectedReason();
        if (selectedReason != null) {
            return otherLabel.equals(selectedReason.reason) ? etReason.getText().toString() : selectedReason.reason;
        } else {
            return "";
        }
    }

    /**
     * 刷新确认按钮状态
     */
    private void updateConfirmButton() {
        // The result depends only on the selected reason: enabled when one is selected and its
        // text is non-empty, disabled otherwise.
        if (reasonAdapter != null) {
            ExitReasonEntity.Reason selectedReason = reasonAdapter.getSelectedReason();
            if (selectedReason != null && !TextUtils.isEmpty(selectedReason.reason)) {
                ivConfirm.setEnabled(true);
            } else {
                ivConfirm.setEnabled(false);
            }
        } else {
            ivConfirm.setEnabled(false);
        }
    }

    private void updateInputVisibility() {
        if (reasonAdapter != null) {
            ExitReasonEntity.Reason selectedReason = reasonAdapter.getSelectedReason();
            // selectedReason.reason is dereferenced here, so a selected reason must have non-null
            // text. The arrow shows and hides together with the input box.
            if (selectedReason != null && selectedReason.reason.equals(otherLabel)) {
                etReason.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                etReason.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
            }
        } else {
            etReason.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_cancel, R.id.iv_confirm})
    public void onVewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.iv_cancel:
                dismiss();
                break;
            // Confirm does not dismiss the dialog itself; with no listener set, tapping it does
            // nothing.
            case R.id.iv_confirm:
                if (reasonListener != null) {
                    reasonListener.onReasonConfirmed(getReasonText());
                }
                break;
        }
    }

    /**
     * Receives the final reason text when confirm is tapped.
     */
    public interface ReasonConfirmListener {
        void onReasonConfirmed(String reason);
    }
}
