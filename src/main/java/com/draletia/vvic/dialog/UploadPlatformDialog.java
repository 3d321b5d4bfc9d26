/*
 * A bottom dialog that lists a fixed set of five upload platforms and reports the chosen one. The
 * constructor builds the names, seeds UploadPlatformAdapter with the caller's current choice and
 * attaches it to the RecyclerView. On confirm the adapter is asked for its selection, which goes
 * to the listener before the dialog closes. Cancel only closes it.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.vvic.R;
import com.draletia.vvic.adapter.UploadPlatformAdapter;

import java.util.ArrayList;
import java.util.List;

public class UploadPlatformDialog extends Dialog {

    @Bind(R.id.rv_application)
    RecyclerView rvApplication;
    private UploadPlatformAdapter adapter;
    private UploadPlatformDialog.OnPlatformSelectListener platformSelectListener;

    public UploadPlatformDialog(@NonNull Context context, String selectPlatform) {
        // This style differs from the other bottom dialogs here. The layout is inflated with it
        // and bound before the window is sized, so rvApplication is set by the time the list is
        // built below.
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        setContentView(R.layout.dialog_upload_platform_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The order of this list is the order shown on screen.
        List<String> platformList = new ArrayList<>();
        platformList.add("淘宝");
        platformList.add("天猫");
        platformList.add("抖音");
        platformList.add("快手");
        platformList.add("拼多多");
        // selectPlatform goes straight to the adapter as the starting selection.
        adapter = new UploadPlatformAdapter(context, platformList, selectPlatform);
        rvApplication.setLayoutManager(new LinearLayoutManager(context));
        rvApplication.setAdapter(adapter);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (platformSelectListener != null) {
                    // The listener receives whatever getSelectedPlatform returns, and the dialog
                    // is dismissed afterwards. Without a listener, confirm behaves like cancel.
                    platformSelectListener.onPlatformSelected(adapter.getSelectedPlatform());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setPlatformSelectListener(OnPlatformSelectListener listener) {
        platformSelectListener = listener;
    }

    public interface OnPlatformSelectListener {
        void onPlatformSelected(String platform);
    }
}
