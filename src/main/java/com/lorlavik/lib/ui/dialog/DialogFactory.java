/*
 * Builds centred dialogs on top of the inherited showDialog: a custom-content dialog, a confirm
 * dialog, a message dialog and three numeric input variants. Each one computes a width that leaves
 * a 36dp margin on both sides and picks a style and layout. It then fills the title and message,
 * and hides the cancel button together with its divider when no cancel text is given. Button
 * clicks only call the listener; the handlers never dismiss the dialog. The input variants attach
 * a TextWatcher that caps decimal places through NumberFormatUtils. Two of them also check the
 * value against a min/max range and enable or grey out confirm to match. setButtonColors can
 * recolour the buttons of any returned dialog afterwards.
 */
package com.lorlavik.lib.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.R;

import java.math.BigDecimal;

public class DialogFactory extends BaseDialogFactory {

    /**
     * 显示自定义弹框
     */
    public Dialog createCustomViewDialog(Context context, String title, String message, View customContent,
                                         String cancel, String
                                                 confirm,
                                         final DialogActionListener listener) {
        // Screen width minus 36dp on each side. For example, a 1080px screen at density 3 gives
        // 1080 - 2 * 108 = 864px.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 36f) * 2;
        // true and false sit in the places where BottomDialogBuilder passes its cancelable and
        // canceled-on-touch-outside flags.
        Dialog dialog = showDialog(context, R.style.lib_ui_confirm_white_dialog, R.layout.lib_ui_custom_dialog_layout,
                Gravity.CENTER, width, RelativeLayout.LayoutParams.WRAP_CONTENT, true, false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        // Empty or null text hides the message view entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(message);
        }

        if (customContent != null) {
            LinearLayout linearLayout = dialog.findViewById(R.id.ll_content);
            // Index 2 inserts the custom view as the third child, so ll_content must already hold
            // at least two children or addView throws.
            linearLayout.addView(customContent, 2, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        View history = dialog.findViewById(R.id.view_divider);
        // The cancel button and its divider are hidden or shown together, so the confirm button
        // stands alone when cancel text is empty or null.
        if (TextUtils.isEmpty(cancel)) {
            btnCancel.setVisibility(View.GONE);
            history.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            history.setVisibility(View.VISIBLE);
            btnCancel.setText(cancel);
        }
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText(confirm);
        // The listener is used without a null check, so a null listener throws
        // NullPointerException on the first click rather than when the dialog is built.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return dialog;
    }

    // 确认弹框
    public Dialog createConfirmDialog(Context context, String strTitle, String cancel, String
            confirm, final DialogActionListener listener) {
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 36f) * 2;
        // Unlike the custom dialog, this passes false for both flags and uses the second confirm
        // layout, which has no message view.
        Dialog dialog = showDialog(context, R.style.lib_ui_confirm_dialog, R.layout.lib_ui_confirm_dialog_layout2,
                Gravity.CENTER, width, RelativeLayout.LayoutParams.WRAP_CONTENT, false, false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(strTitle);

        final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        View history = dialog.findViewById(R.id.view_divider);
        // Confirm is shown with its text in both branches; only the cancel side changes.
        if (TextUtils.isEmpty(cancel)) {
            btnCancel.setVisibility(View.GONE);
            history.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText(confirm);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            history.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnCancel.setText(cancel);
            btnConfirm.setText(confirm);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return dialog;
    }

    // 提示弹框
    public Dialog createMessageDialog(Context context, String strTitle, String strConetnt,
                                      String cancel, String
                                              confirm, final DialogActionListener listener) {
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 36f) * 2;
        Dialog dialog = showDialog(context, R.style.lib_ui_confirm_dialog, R.layout.lib_ui_confirm_dialog_layout,
                Gravity.CENTER, width, RelativeLayout.LayoutParams.WRAP_CONTENT, false, false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(strTitle);
        final TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        final RelativeLayout msgLayout = dialog.findViewById(R.id.rl_msg);
        // The whole rl_msg container is hidden, not just the text view, so an empty message leaves
        // no gap.
        if (TextUtils.isEmpty(strConetnt)) {
            msgLayout.setVisibility(View.GONE);
        } else {
            msgLayout.setVisibility(View.VISIBLE);
            tvMsg.setText(strConetnt);
        }

        final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        View history = dialog.findViewById(R.id.view_divider);
        if (TextUtils.isEmpty(cancel)) {
            btnCancel.setVisibility(View.GONE);
            history.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText(confirm);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            history.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnCancel.setText(cancel);
            btnConfirm.setText(confirm);
        }
        // As in the other dialogs, the handlers do not dismiss; whatever the listener does decides
        // whether the dialog stays open.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onConfirm();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return dialog;
    }

    // 输入弹框
    public Dialog createInputDialog(Context context, String strTitle, String strContent, String hint,
                                    String cancel, String
                                            confirm, final int mLimit, final InputDialogListener listener) {
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 36f) * 2;
        Dialog dialog = showDialog(context, R.style.lib_ui_input_dialog, R.layout.lib_ui_input_dialog_layout,
                Gravity.CENTER, width, RelativeLayout.LayoutParams.WRAP_CONTENT, false, false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(strTitle);
        final TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        final EditText etInput = dialog.findViewById(R.id.et_input);
        // With empty content the message view keeps whatever visibility the layout gives it, since
        // nothing hides it here.
        if (!TextUtils.isEmpty(strContent)) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(strContent);
        }
        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both the string and the live Editable are passed with mLimit, so the decimal cap
            // applies on every edit.
            @Override
            public void afterTextChanged(Editable s) {
                // 设置小数点位数
                NumberFormatUtils.limitDecimalPlaces(s.toString(), s, mLimit);
            }
        });
        final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        View history = dialog.findViewById(R.id.view_divider);
        if (TextUtils.isEmpty(cancel)) {
            btnCancel.setVisibility(View.GONE);
            history.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            history.setVisibility(View.VISIBLE);
            btnCancel.setText(cancel);
        }
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText(confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Sends the raw text, which may be empty, because this variant does no range check
                // and never disables confirm.
                listener.onConfirm(etInput.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return dialog;
    }

    // 输入弹框
    public Dialog createExpressInputDialog(Context context, String strTitle, String strContent1,
                                           String strContent2, String hint,
                                           String cancel, String
                                                   confirm, final int mLimit,
                                           final double mMinLimit, final double mMaxLimit, String inputPrice,
                                           boolean
                                                   isShowFee, final InputDialogListener listener) {
        // The express variant adds a second message, a range check and an optional fee line
        // showing how far the input is below mMaxLimit.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 36f) * 2;
        Dialog dialog = showDialog(context, R.style.lib_ui_input_dialog, R.layout
                        .lib_ui_input_express_hint_dialog,
                Gravity.CENTER, width, RelativeLayout.LayoutParams.WRAP_CONTENT, false, false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(strTitle);
        final TextView tvMsg1 = dialog.findViewById(R.id.tv_msg);
        final TextView tvMsg2 = dialog.findViewById(R.id.tv_sec_msg);
        final TextView tvWarning = dialog.findViewById(R.id.tv_warn);
        final EditText etInput = dialog.findViewById(R.id.et_input);
        final TextView tv_fee = dialog.findViewById(R.id.tv_fee);
        final LinearLayout llFee = dialog.findViewById(R.id.ll_fee);

        if (!TextUtils.isEmpty(strContent1)) {
            tvMsg1.setVisibility(View.VISIBLE);
            tvMsg1.setText(strContent1);
        }
        if (!TextUtils.isEmpty(strContent2)) {
            tvMsg2.setVisibility(View.VISIBLE);
            tvMsg2.setText(strContent2);
        }
        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }

        // When isShowFee is false the fee row stays hidden and the watcher below skips every fee
        // update.
        llFee.setVisibility(isShowFee ? View.VISIBLE : View.GONE);
        final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        // Confirm starts enabled and blue here, unlike createLimitInputDialog. With no prefilled
        // price, an empty field can be confirmed until the first edit runs the watcher.
        btnConfirm.setEnabled(true);
        btnConfirm.setTextColor(Color.parseColor("#0076FF"));
        etInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // 设置小数点位数
                NumberFormatUtils.limitDecimalPlaces(s.toString(), s, mLimit);
                // 显示限制范围
                if ((!TextUtils.isEmpty(s.toString()))
                        && (Double.valueOf(s.toString()) < mMinLimit || Double.valueOf(s.toString()) > mMaxLimit)) {
                    // Checked first: non-empty text outside the range shows the range warning and
                    // disables confirm. The text must parse with Double.valueOf at this point. The
                    // range is formatted with %s on doubles, so min 1 and max 50 display as
                    // 限制1.0-50.0.
                    tvWarning.setVisibility(View.VISIBLE);
                    tvWarning.setText(String.format("限制%s-%s", mMinLimit, mMaxLimit));
                    btnConfirm.setEnabled(false);
                    btnConfirm.setTextColor(Color.parseColor("#333333"));
                } else if (TextUtils.isEmpty(s.toString())) {
                    // etInput为空的时候，也是无效的，后面都是在布尔判断中验证该点
                    tvWarning.setVisibility(View.VISIBLE);
                    // Empty text counts as invalid too. It shows the same range warning, disables
                    // confirm and resets the fee text.
                    tvWarning.setText(String.format("限制%s-%s", mMinLimit, mMaxLimit));
                    btnConfirm.setEnabled(false);
                    btnConfirm.setTextColor(Color.parseColor("#333333"));
                    // 显示服务费
                    if (isShowFee)
                        tv_fee.setText("00.00");
                } else {
                    // Only in-range, non-empty text reaches this branch, which clears the warning
                    // and turns confirm back on.
                    tvWarning.setVisibility(View.GONE);
                    btnConfirm.setEnabled(true);
                    btnConfirm.setTextColor(Color.parseColor("#0076FF"));
                    // 显示服务费
                    if (isShowFee) {
                        // The fee is mMaxLimit minus the input, rounded half-up to 2 places. For
                        // example, max 50 and input 12.345 give 37.655, which rounds to 37.66.
                        BigDecimal maxLimitBig = new BigDecimal(mMaxLimit);
                        BigDecimal inputPriceBig = new BigDecimal(s.toString());
                        BigDecimal fee = maxLimitBig.subtract(inputPriceBig).setScale(2,
                                BigDecimal.ROUND_HALF_UP);
                        tv_fee.setText(fee.toString());
                    }
                }
            }
        });
        if (!TextUtils.isEmpty(inputPrice)) {
            // The text is filled after the watcher is attached, so a prefilled value is
            // range-checked and the fee is shown at once.
            etInput.setText(inputPrice);
            // Moves the cursor after the prefilled text so typing continues at the end.
            etInput.setSelection(etInput.getText().length());
        }
        View history = dialog.findViewById(R.id.view_divider);
        if (TextUtils.isEmpty(cancel)) {
            btnCancel.setVisibility(View.GONE);
            history.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            history.setVisibility(View.VISIBLE);
            btnCancel.setText(cancel);
        }
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText(confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // By the time confirm can be clicked the watcher has validated the text, though an
                // empty field before any edit can still get here.
                listener.onConfirm(etInput.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return dialog;
    }

    // 输入弹框
    public Dialog createLimitInputDialog(Context context, String strTitle, String strContent, String hint,
                                         String cancel, String
                                                 confirm, final int mLimit,
                                         final double mMinLimit, final double mMaxLimit,
                                         String inputPrice, String warningMsg, final
                                         InputDialogListener listener) {
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 36f) * 2;
        // Uses the same style as the other input dialogs with lib_ui_input_hint_dialog. It starts
        // with confirm disabled and, unlike the express variant, has no fee logic.
        Dialog dialog = showDialog(context, R.style.lib_ui_input_dialog, R.layout.lib_ui_input_hint_dialog,
                Gravity.CENTER, width, RelativeLayout.LayoutParams.WRAP_CONTENT, false, false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(strTitle);
        final TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        final TextView tvWarning = dialog.findViewById(R.id.tv_warn);
        final EditText etInput = dialog.findViewById(R.id.et_input);
        if (TextUtils.isEmpty(strContent)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(strContent);
        }
        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }

        // A caller-supplied warning is shown from the start, before any input, and is shown again
        // by one of the empty-field branches below.
        if (!TextUtils.isEmpty(warningMsg)) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(warningMsg);
        }
        final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        final Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        // Starts disabled and grey, so an empty dialog cannot be confirmed until valid text is
        // entered or prefilled.
        btnConfirm.setEnabled(false);
        btnConfirm.setTextColor(Color.parseColor("#333333"));
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 设置小数点位数
                NumberFormatUtils.limitDecimalPlaces(s.toString(), s, mLimit);
                // 显示限制范围
                if ((!TextUtils.isEmpty(s.toString()))
                        && (Double.valueOf(s.toString()) < mMinLimit || Double.valueOf(s.toString()) > mMaxLimit)) {
                    // The out-of-range test runs first, so every later branch sees either empty
                    // text or a value within the range.
                    tvWarning.setVisibility(View.VISIBLE);
                    tvWarning.setText(String.format("限制%s-%s", mMinLimit, mMaxLimit));
                    btnConfirm.setEnabled(false);
                    btnConfirm.setTextColor(Color.parseColor("#333333"));
                } else if (!TextUtils.isEmpty(s.toString()) && mMaxLimit == mMinLimit) {
                    // When min equals max, this branch is reached only with that exact value,
                    // since any other value was caught above; it enables confirm.
                    tvWarning.setVisibility(View.GONE);
                    btnConfirm.setEnabled(true);
                    btnConfirm.setTextColor(Color.parseColor("#0076FF"));
                } else if (TextUtils.isEmpty(s.toString()) && mMaxLimit == Double.MAX_VALUE) {
                    // 显示提示语
                    tvWarning.setVisibility(View.VISIBLE);
                    // Empty text with an unbounded maximum of Double.MAX_VALUE shows the caller's
                    // warningMsg instead of the formatted range.
                    btnConfirm.setTextColor(Color.parseColor("#333333"));
                    btnConfirm.setEnabled(false);
                    tvWarning.setText(warningMsg);
                } else if (TextUtils.isEmpty(s.toString())) {
                    // etInput为空的时候，也是无效的，后面都是在布尔判断中验证该点
                    tvWarning.setVisibility(View.VISIBLE);
                    // Empty text with a finite maximum falls back to the 限制min-max text and keeps
                    // confirm disabled.
                    tvWarning.setText(String.format("限制%s-%s", mMinLimit, mMaxLimit));
                    btnConfirm.setEnabled(false);
                    btnConfirm.setTextColor(Color.parseColor("#333333"));
                } else {
                    // Non-empty, in-range text with distinct limits clears the warning and enables
                    // confirm.
                    tvWarning.setVisibility(View.GONE);
                    btnConfirm.setEnabled(true);
                    btnConfirm.setTextColor(Color.parseColor("#0076FF"));
                }
            }
        });
        // Set after the watcher is attached, so a prefilled value updates confirm at once.
        if (!TextUtils.isEmpty(inputPrice)) {
            // Setting the text runs the watcher above, so confirm and the warning reflect the
            // prefilled value at once.
            etInput.setText(inputPrice);
            etInput.setSelection(etInput.getText().length());
        }
        View history = dialog.findViewById(R.id.view_divider);
        if (TextUtils.isEmpty(cancel)) {
            btnCancel.setVisibility(View.GONE);
            history.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            history.setVisibility(View.VISIBLE);
            btnCancel.setText(cancel);
        }
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText(confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Sends the current text; the watcher keeps confirm disabled while that text is
                // empty or out of range.
                listener.onConfirm(etInput.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return dialog;
    }

    /**
     * Used by all three input dialogs. onConfirm receives the EditText content as a string, and
     * onCancel takes no value.
     */
    public interface InputDialogListener {
        void onCancel();

        void onConfirm(String inputText);
    }


    /**
     * Recolours the cancel and confirm buttons of a dialog built here. A null dialog returns at
     * once, and an empty color string or a missing button is skipped. Color.parseColor throws
     * IllegalArgumentException on a string it does not recognise, such as one without the leading
     * #.
     */
    public void setButtonColors(Dialog dialog, String cancelColor, String confirmColor) {
        if (dialog == null) return;
        TextView btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (Button) dialog.findViewById(R.id.btn_confirm);

        if (!TextUtils.isEmpty(cancelColor) && btnCancel != null) {
            btnCancel.setTextColor(Color.parseColor(cancelColor));
        }

        if (!TextUtils.isEmpty(confirmColor) && btnConfirm != null) {
            btnConfirm.setTextColor(Color.parseColor(confirmColor));
        }
    }
}
