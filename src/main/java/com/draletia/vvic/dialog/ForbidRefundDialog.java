/*
 * Full-screen notice that the stall has paused business and takes no return requests between the
 * two given date strings, both highlighted in the message. The constructor builds and styles the
 * text, and the dialog can be closed only through the close view.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;

public class ForbidRefundDialog extends Dialog {
    @Bind(R.id.tv_message)
    TextView tvMessage;
    public ForbidRefundDialog(@NonNull Context context,String startDate,String endDate) {
        super(context, R.style.lib_ui_custom_dialog);
        setContentView(R.layout.dialog_forbid_refund_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Outside taps and the back key are both blocked, so tv_close's handler is the only way
        // out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Example: startDate "S" and endDate "E" give "S至E档口暂停营业，停止接收退货申请。" with "S" and "E"
        // highlighted.
        StringBuffer message=new StringBuffer();
        message.append(startDate)
               .append("至")
               .append(endDate)
               .append("档口暂停营业，停止接收退货申请。");
        String[] highlightStrings = {startDate, endDate};
        StringUtils.setMultiHighlightText(tvMessage, message.toString(),highlightStrings,
                                          Color.parseColor("#EF3664"),0.0f,true);
    }

    @OnClick({R.id.tv_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
