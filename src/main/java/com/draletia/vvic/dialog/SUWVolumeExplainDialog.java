/*
 * Bottom sheet at full screen width that explains a volume setting, with the background dim turned
 * off. The back icon and the back-to-edit text both only dismiss it. flashSoftInput is a separate
 * public helper that shows and then hides the soft keyboard for a given view.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.vvic.R;

import app.constants.ScreenMetrics;

public class SUWVolumeExplainDialog extends Dialog {

    public SUWVolumeExplainDialog(@NonNull Context context) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.suw_volume_set_explain_dialog_layout);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.width = ScreenMetrics.screenWidth;
    }

    /**
     * 先弹出键盘，再立即收起
     */
    public void flashSoftInput(View view) {
        InputMethodManager service = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, the call does nothing.
        if (service != null) {
            //弹出键盘内容
            service.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            // Hiding uses the view's window token, so the view must be attached to a window for
            // the hide to apply.
            service.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_back_edit})
    public void onViewClick (View v) {
        // Both bound ids lead to the same dismiss.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back_edit:
                dismiss();
                break;
        }
    }
}
