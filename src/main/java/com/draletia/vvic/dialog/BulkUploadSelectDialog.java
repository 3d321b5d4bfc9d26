/*
 * Shows a bottom sheet listing upload items, all of them checked at the start, and lets the user
 * toggle items one by one or all at once. The adapter's selectedItems set is the shared state. The
 * per-item listener and the toggle-all control both refresh the toggle-all icon and the "已选 N 款"
 * count from that set. Submitting hands the set to a BulkUploadListener, but only when it is
 * non-empty.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.GoodsUploadAdapter;
import com.draletia.vvic.databinding.BulkUploadSelectBinding;
import com.draletia.vvic.entity.GYUploadItemEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;
import toast.ToastUtils;

/**
 * 批量上架选择。
 */
public class BulkUploadSelectDialog extends Dialog {


    /**
     * View binding that is inflated once in the constructor; every click handler and refresh
     * method reads its views.
     */
    private BulkUploadSelectBinding binding;

    private GoodsUploadAdapter adapter;

    /**
     * Set through setSelectBulkUploadListener; it may stay null, and then submitting only
     * dismisses the dialog.
     */
    private BulkUploadListener uploadListener;

    public BulkUploadSelectDialog(@NonNull Context context, List<GYUploadItemEntity> list) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = BulkUploadSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // The attributes object is read from the window, and the next lines change its gravity and
        // width so the sheet sits at the bottom at full screen width.
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = ScreenMetrics.width;
        // The adapter has to exist before the listeners below are wired, because every refresh
        // reads adapter.items and adapter.selectedItems.
        adapter = new GoodsUploadAdapter(context, list);
        // 默认全部选中
        adapter.selectedItems.addAll(list);
        binding.itemList.setLayoutManager(new LinearLayoutManager(context));
        binding.itemList.setAdapter(adapter);
        // 构建 SpannableStringBuilder
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 原始文本
        builder.append("你现在可以批量铺货商品到 ");
        // Only the platform list gets the colour span, so the sentence around it keeps the default
        // text colour.
        builder.append("淘宝、天猫、抖音、拼多多、快手、小红书", new ForegroundColorSpan(Color.parseColor("#EF3664")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(" 了");
        binding.cancelText.setText(builder);
        // 初始化 Item 选择监听
        adapter.setItemSelectListener(position -> {
            updateSelectAllState();
            updateSelectedCount();
        });
        // closeIcon works as the toggle-all control: it flips the adapter's selection and then
        // redraws its own selected state and the count.
        binding.closeIcon.setOnClickListener(v -> {
            adapter.toggleSelectAll();
            updateSelectAllState();
            updateSelectedCount();
        });
        binding.descText.setOnClickListener(v -> submitSelection());
        // uploadIcon and countText both just close the dialog without submitting.
        binding.uploadIcon.setOnClickListener(v -> dismiss());
        binding.countText.setOnClickListener(v -> dismiss());
        // These initial calls make the icon and count match the preselected list; for three items
        // the icon starts selected and the text reads "已选 3".
        updateSelectAllState();
        updateSelectedCount();
    }

    /**
     * 更新已选数量。
     */
    private void updateSelectedCount() {
        // The fallback "0" is used only if the adapter is null, which cannot happen once the
        // constructor has run.
        String count = "0";
        if (adapter != null) {
            count = String.valueOf(adapter.selectedItems.size());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已选 ");
        builder.append(count, new ForegroundColorSpan(Color.parseColor("#F41A51")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(" 款");
        binding.confirmText.setText(builder);
    }

    /**
     * 确定提交选择
     */
    public void submitSelection() {
        // An empty selection shows a toast and keeps the dialog open, so the listener never
        // receives an empty set.
        if (adapter == null || adapter.selectedItems.size() == 0) {
            ToastUtils.show(getContext().getString(R.string.str_please_select_upload_product));
            return;
        }

        // The dialog is dismissed before the listener runs, and the listener receives the
        // adapter's own set instead of a copy.
        dismiss();
        if (uploadListener != null) {
            uploadListener.onSubmit(adapter.selectedItems);
        }
    }

    /**
     * 更新全选按钮状态
     */
    public void updateSelectAllState() {
        // The icon is selected only when the list is non-empty and the selected count equals the
        // item count; an empty list always leaves it unselected.
        boolean selected = adapter != null && EmptyCheckUtils.isListNotEmpty(adapter.items)
                && adapter.items.size() == adapter.selectedItems.size();
        binding.closeIcon.setSelected(selected);
    }

    public void setSelectBulkUploadListener(BulkUploadListener listener) {
        this.uploadListener = listener;
    }

    public interface BulkUploadListener {
        void onSubmit(HashSet<GYUploadItemEntity> selected);
    }

}
