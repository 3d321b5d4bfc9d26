/*
 * Renders after-sale status steps as a horizontal, numbered progress line on BaseQuickAdapter.
 * Each item shows its 1-based position in tv_num, its value in tv_content, and v_left and v_right
 * connectors. An item's isChecked picks between the highlighted and the grey colors for the
 * connectors and the number badge.
 */
package com.draletia.vvic.adapter;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallAfterTheDetailEntity;

import java.util.List;

/**
 * 售后单状态进度adapter
 */

public class ReverseOrderStatusAdapter extends BaseQuickAdapter<StallAfterTheDetailEntity.ReverseOrderStatusList, BaseViewHolder> {


    /**
     * The layoutResId layout must contain tv_content, tv_num, v_left and v_right, because convert
     * looks up each of them.
     */
    public ReverseOrderStatusAdapter(int layoutResId, @Nullable List<StallAfterTheDetailEntity.ReverseOrderStatusList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StallAfterTheDetailEntity.ReverseOrderStatusList item) {
        TextView tvContent = holder.getView(R.id.tv_content);

        // The first step hides its left connector and the last hides its right one, so a
        // single-item list shows neither.
        holder.setVisible(R.id.v_left, holder.getAdapterPosition() == 0 ? false : true);
        holder.setVisible(R.id.v_right, holder.getAdapterPosition() == getData().size() - 1 ? false : true);

        // Text aligns to start on the first step, to end on the last, and to the center otherwise.
        // A single item takes the first branch and aligns to start.
        if (holder.getAdapterPosition() == 0) {
            tvContent.setGravity(Gravity.START);
        } else if (holder.getAdapterPosition() == getData().size() - 1) {
            tvContent.setGravity(Gravity.END);
        } else {
            tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        if (item.isChecked) {
            holder.setBackgroundColor(R.id.v_left, ContextCompat.getColor(getContext(), R.color.return_request_submit_btn_enable));
            holder.setBackgroundColor(R.id.v_right, ContextCompat.getColor(getContext(), R.color.return_request_submit_btn_enable));

            holder.setBackgroundResource(R.id.tv_num, R.drawable.lib_base_ov_f8406e_s16);
            holder.setTextColor(R.id.tv_num, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            holder.setBackgroundColor(R.id.v_left, ContextCompat.getColor(getContext(), R.color.color_ebebeb));
            holder.setBackgroundColor(R.id.v_right, ContextCompat.getColor(getContext(), R.color.color_ebebeb));

            holder.setBackgroundResource(R.id.tv_num, R.drawable.lib_base_ov_ebebeb_s16);
            holder.setTextColor(R.id.tv_num, ContextCompat.getColor(getContext(), R.color.color_button_border));
        }
        // Appending "" turns position + 1 into text, so position 0 shows "1".
        holder.setText(R.id.tv_num, holder.getAdapterPosition() + 1 + "");
        holder.setText(R.id.tv_content, item.value);
    }
}
