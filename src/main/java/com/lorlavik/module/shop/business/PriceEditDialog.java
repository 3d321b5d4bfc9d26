/*
 * Shows a price entry dialog with a title, a message, a price field, a clear button and cancel and
 * confirm buttons. showPriceEditDialog builds the dialog only when none is showing, then sets the
 * texts and listeners on its views. Confirm accepts only a positive number no greater than
 * 999999.99. It then dismisses the dialog and passes the trimmed text and the caller's position to
 * OnPriceConfirmListener. Every click handler ends with the analytics click tracking call,
 * including on its early returns.
 */
package com.lorlavik.module.shop.business;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.module.shop.R;

import toast.ToastUtils;

/**
 * 描述: 改价dialog
 */
public class PriceEditDialog {
    /**
     * Set to null after a dismiss of a visible dialog; otherwise the same instance is reused while
     * it is still showing.
     */
    private Dialog dialog;
    private Context context;

    public PriceEditDialog(Context context) {
        this.context = context;
    }

    /**
     * The field is cleared only when the dialog was visible, so a hidden dialog object stays here
     * until the next show call replaces it.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showPriceEditDialog(final OnPriceConfirmListener listener,
                                    final int position,
                                    String title,
                                    String msg) {
        // When the dialog is already showing, its existing views are reused and get the new title,
        // message and listeners.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ScreenWidthDialog().createDialog(context, R.style.lib_ui_confirm_dialog,
                    R.layout.m_shop_sku_change_price_dialog, false, false);
        }

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        tv_title.setText(title);
        tv_msg.setText(msg);

        final EditText et_price = dialog.findViewById(R.id.et_price);
        final ImageView iv_clear = dialog.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Emptying the field triggers afterTextChanged, which hides this button again.
                et_price.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputValue = s.toString();

                // The clear button is visible only while the field holds text.
                iv_clear.setVisibility(TextUtils.isEmpty(inputValue) ? View.GONE : View.VISIBLE);

                // The helper receives the live Editable, and any change it makes to it fires this
                // watcher again.
                NumberFormatUtils.limitTwoDecimalInput(inputValue, s);
            }
        });

        ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ((Button) dialog.findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // trim removes surrounding spaces, so input made only of spaces counts as empty.
                String editPrice = et_price.getText().toString().trim();
                if (TextUtils.isEmpty(editPrice)) {
                    ToastUtils.showToast("请输入价格");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // For "12.5" this yields 12.5, which passes both range checks below.
                double price = Double.parseDouble(editPrice);
                // Zero and negative values are rejected; for example "0.00" parses to 0.0 and
                // shows the greater-than-zero toast.
                if (price <= 0) {
                    ToastUtils.showToast("价格需大于0");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The upper bound is inclusive: "999999.99" passes, while "1000000" is rejected.
                if (price > 999999.99d) {
                    ToastUtils.showToast("输入价格有误");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The dialog is dismissed before the callback, so the field is already null when
                // the listener runs.
                dismiss();
                // The listener receives the trimmed text as typed, not the parsed double, along
                // with the position given to showPriceEditDialog.
                if (listener != null)
                    listener.onConfirm(editPrice, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 确认价格回调
    public interface OnPriceConfirmListener {
        /**
         * newPrice has passed the empty and range checks; position comes back unchanged from
         * showPriceEditDialog.
         */
        void onConfirm(String newPrice, int position);
    }

}
