/*
 * Bottom-sheet dialog that lists the items which failed an upload check and lets the user pick
 * which of them to upload anyway. The constructor binds the adapter to the error items and wires
 * the row and button handlers. It then runs three refreshes: select-all state, selected count and
 * confirm button. Every row tap or select-all toggle reruns those same three refreshes, so the
 * header, counter and confirm button always follow the adapter's selection. Confirm dismisses the
 * dialog and hands the adapter's selected set to the registered listener.
 */
package com.draletia.vvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.adapter.GoodsUploadAdapter;
import com.draletia.vvic.databinding.DialogBulkUploadCheckBinding;
import com.draletia.vvic.entity.GYUploadItemEntity;
import com.draletia.vvic.entity.UploadCheckResultEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.constants.ScreenMetrics;

/**
 * @Description 商品上传时，批量上传校验弹窗，校验的结果商品列表
 */
public class BulkUploadDialog extends Dialog {

    private DialogBulkUploadCheckBinding binding;
    private GoodsUploadAdapter adapter;
    /**
     * Supplies errorItemList to the adapter, and normalItemList to updateConfirmButton to decide
     * the confirm label.
     */
    private UploadCheckResultEntity checkResult;
    private BulkSelectListener selectListener;

    public BulkUploadDialog(@NonNull Context context, UploadCheckResultEntity checkResultEntity) {
        super(context, R.style.lib_ui_bottom_dialog_no_background);
        binding = DialogBulkUploadCheckBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        checkResult = checkResultEntity;
        Window window = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ScreenMetrics.screenWidth;
        // Only the error items are listed; normal items never appear as rows and only affect the
        // confirm button's state.
        adapter = new GoodsUploadAdapter(context, checkResult.errorItemList);
        binding.fileList.setLayoutManager(new LinearLayoutManager(context));
        binding.fileList.setAdapter(adapter);
        //单个商品选择监听
        adapter.setItemSelectListener(new GoodsUploadAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // All three refreshes read adapter.selectedItems, so they rely on the adapter
                // having already updated its selection before this callback fires.
                updateSelectAll();  //刷新全选按钮
                updateSelectedCount();
                updateConfirmButton();
            }
        });
        //全选按钮点击事件
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The toggle must run before the refreshes so they read the new selection.
                adapter.toggleSelectAll();
                updateSelectAll();  //刷新全选按钮
                updateSelectedCount();
                updateConfirmButton();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //关闭按钮
        binding.uploadIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //确认上传按钮
        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onConfirmClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The hint area is only overwritten when the detail list has entries; otherwise it keeps
        // whatever the layout provides.
        if (EmptyCheckUtils.isListNotEmpty(checkResultEntity.errorMessageDetail)) {
            setErrorDetails(checkResultEntity.errorMessageDetail);
        }
        if (!TextUtils.isEmpty(checkResultEntity.errorMessage)) {
            binding.actionText.setText(checkResultEntity.errorMessage);
        }
        // Initial refresh after the adapter exists, so the update methods' null checks on adapter
        // pass.
        updateSelectAll();
        updateSelectedCount();
        updateConfirmButton();
    }

    private void updateSelectedCount() {
        // Example: three selected items give "已选 3 款", with only "3" carrying the colour span.
        String count = adapter != null ? String.valueOf(adapter.selectedItems.size()) : "0";
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("已选 ");
        sb.append(count, new ForegroundColorSpan(Color.parseColor("#F41A51")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(" 款");
        binding.subtitleText.setText(sb);
    }

    private void setErrorDetails(List<String> errorList) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (String item : errorList) {
            // The length check avoids a leading newline, so ["a", "b"] becomes "a\nb". If the
            // first item is empty, the second gets no newline before it.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(item);
        }
        binding.hintText.setText(sb);
    }

    /**
     * 确认按钮
     */
    public void onConfirmClick() {
        // Dismisses before notifying. The listener receives the adapter's selectedItems set
        // itself, which may be empty when only the normal items are to be uploaded.
        dismiss();
        if (selectListener != null) {
            selectListener.onSelected(adapter.selectedItems);
        }
    }

    public void updateSelectAll() {
        boolean isSelect = false;
        if (adapter != null && EmptyCheckUtils.isListNotEmpty(adapter.items)) {
            // Checked only when the list is non-empty and every listed item is selected; an empty
            // list leaves select-all unchecked.
            isSelect = adapter.items.size() == adapter.selectedItems.size();
        }
        binding.closeIcon.setSelected(isSelect);
    }

    public void updateConfirmButton() {
        if (checkResult != null && adapter != null) {
            // With no normal items and none selected, the button is disabled with "确认上传". With
            // normal items but none selected, it is enabled as "只上传无风险商品". Any selection gives
            // enabled "确认上传".
            if (EmptyCheckUtils.isCollectionEmpty(checkResult.normalItemList) && EmptyCheckUtils.isCollectionEmpty(adapter.selectedItems)) {
                binding.statusText.setEnabled(false);
                binding.statusText.setText("确认上传");
            } else {
                if (EmptyCheckUtils.isListNotEmpty(checkResult.normalItemList) && EmptyCheckUtils.isCollectionEmpty(adapter.selectedItems)) {
                    binding.statusText.setEnabled(true);
                    binding.statusText.setText("只上传无风险商品");
                } else {
                    binding.statusText.setEnabled(true);
                    binding.statusText.setText("确认上传");
                }
            }
        }
    }

    public void setSelectBulkUploadListener(BulkSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Callback for the confirm button, given the set of error items the user chose.
     */
    public interface BulkSelectListener {
        void onSelected(HashSet<GYUploadItemEntity> selectedItems);
    }
}
