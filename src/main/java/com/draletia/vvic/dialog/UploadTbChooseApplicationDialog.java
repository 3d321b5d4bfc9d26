/*
 * A bottom dialog that lists the given tools and reports the one the user confirms. The
 * constructor binds views, sizes the window and keeps the context and tool list. setupList then
 * hands the list to UploadTbChooseApplicationAdapter. On confirm the dialog is dismissed first,
 * and then the listener gets the adapter's selected tool.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.vvic.R;
import com.draletia.vvic.adapter.UploadTbChooseApplicationAdapter;
import com.draletia.vvic.entity.UploadChannelEntity;

import app.constants.ScreenMetrics;

import java.util.List;

/**
 * 上传时选择应用的底部弹窗
 */
public class UploadTbChooseApplicationDialog extends Dialog {

    @Bind(R.id.rv_application)
    RecyclerView rvApplication;
    private List<UploadChannelEntity.Tool> tools;
    private UploadTbChooseApplicationAdapter adapter;
    private OnToolSelectListener selectListener;
    private Context context;

    public UploadTbChooseApplicationDialog(@NonNull Context context, List<UploadChannelEntity.Tool> tools) {
        super(context, R.style.lib_ui_bottom_dialog);
        setContentView(R.layout.dialog_upload_tb_choose_application_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The width is taken from ScreenMetrics.width rather than MATCH_PARENT.
        layoutParams.width = ScreenMetrics.width;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.context = context;
        this.tools = tools;
        // This has to follow ButterKnife.bind, because setupList uses rvApplication.
        setupList();
    }

    private void setupList() {
        // The adapter receives the caller's list object as passed.
        adapter = new UploadTbChooseApplicationAdapter(getContext(), tools);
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
                // Unlike the other dialogs here, dismiss runs before the listener. So the callback
                // runs with the dialog already dismissed.
                dismiss();
                if (selectListener != null) {
                    selectListener.onToolSelected(adapter.getSelectedTool());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The listener is optional. Without it, confirm only closes the dialog.
     */
    public void setSelectedListener(OnToolSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnToolSelectListener {
        void onToolSelected(UploadChannelEntity.Tool selectedTool);
    }
}
