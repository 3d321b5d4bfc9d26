/*
 * A bottom dialog that offers upload channels in a four-column grid and forwards the tapped
 * channel to an OnChannelSelectListener. Tips are optional: showTips fills a second list or hides
 * it. Clicks on the two header views are dispatched by view id, either closing the dialog or
 * opening a help web page through ARouter.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.DetailUploadShareAdapter;
import com.draletia.vvic.adapter.DetailUploadTipsAdapter;
import com.draletia.vvic.databinding.DialogUploadShareBulkBinding;
import com.draletia.vvic.entity.UploadChannelInfoEntity;

import java.util.List;

/**
 * 上传频道选择
 */
public class BulkUploadChannelDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives channel taps; while it is null, taps in the grid do nothing.
     */
    private OnChannelSelectListener listener;
    private DialogUploadShareBulkBinding binding;

    public BulkUploadChannelDialog(@NonNull Context context, List<UploadChannelInfoEntity> uploadShareList) {
        super(context, R.style.lib_ui_upload_channel_dialog);
        binding = DialogUploadShareBulkBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Full width and content height, written back with setAttributes.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Both views route to onClick, which decides what to do by view id.
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        DetailUploadShareAdapter adapter = new DetailUploadShareAdapter(context, uploadShareList);
        binding.firstList.setAdapter(adapter);
        // Four columns, so six channels fill one row of four and a second row of two.
        binding.firstList.setLayoutManager(new GridLayoutManager(context, 4));
        adapter.setOnUploadClickListener(new DetailUploadShareAdapter.UploadClickListener() {
            @Override
            public void onUploadClick(View v, int position, UploadChannelInfoEntity uploadInfo) {
                // Passes the entity that the adapter supplied for the tapped cell.
                if (listener != null) {
                    listener.onChannelSelected(uploadInfo);
                }
            }
        });
    }

    /**
     * May be called any number of times after construction, and each call builds a fresh adapter.
     * A list that fails the emptiness check hides the tips area.
     */
    public void showTips(List<String> tips) {
        if (EmptyCheckUtils.isListNotEmpty(tips)) {
            binding.secondList.setVisibility(View.VISIBLE);
            DetailUploadTipsAdapter adapter = new DetailUploadTipsAdapter(getContext(), tips);
            binding.secondList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.secondList.setAdapter(adapter);
        } else {
            binding.secondList.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // tv_cancel closes the dialog. tv_more_tips opens the help page with sharing enabled and
        // isBackToFinishActivity false, and leaves this dialog open.
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_more_tips) {
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl", "https://app-h5.shop.example/help")
                    .withString("mTitle", "\u5e2e\u52a9\u4e2d\u5fc3")
                    .withBoolean("mCanShare", true)
                    .withBoolean("isBackToFinishActivity", false)
                    .navigation();
        }
        // Runs for every click, including ids that match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Set before the user taps a channel, or that tap is dropped.
     */
    public void setChannelSelectListener(OnChannelSelectListener l) {
        this.listener = l;
    }

    /**
     * Implemented by the owner to act on the channel chosen in the grid.
     */
    public interface OnChannelSelectListener {
        void onChannelSelected(UploadChannelInfoEntity entity);
    }
}
