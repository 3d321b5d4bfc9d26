/*
 * Renders each after-sales status entry as one step of a horizontal progress track, with a
 * connector line on each side, a numbered badge and a label. Where the row sits in the list
 * decides which connectors show and how the label is aligned. The entry's isChecked flag picks
 * highlight or grey colors for both connectors and the badge.
 */
package com.draletia.vvic.adapter;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.AfterTheDetailEntity;

import java.util.List;

public class AfterSalesStatusAdapter extends BaseQuickAdapter<AfterTheDetailEntity.ReverseOrderStatusList, BaseViewHolder> {

    public static final int TYPE_DEFAULT=0;//默认

    /**
     * The int is passed straight to BaseQuickAdapter as the item layout, so callers pass a layout
     * resource id.
     */
    public AfterSalesStatusAdapter(int type, @Nullable List<AfterTheDetailEntity.ReverseOrderStatusList> data) {
        super(type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterTheDetailEntity.ReverseOrderStatusList item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // The first step has no left connector and the last has no right one, so the track starts
        // and ends at a badge.
        helper.setVisible(R.id.v_left,helper.getAdapterPosition()!=0);
        helper.setVisible(R.id.v_right,helper.getAdapterPosition()!=(getData().size()-1));
        // With a single item, position 0 is also the last, so this branch wins (START) and both
        // connectors are hidden.
        if (helper.getAdapterPosition() == 0) {
            tvContent.setGravity(Gravity.START);
        } else if (helper.getAdapterPosition() == getData().size()-1) {
            tvContent.setGravity(Gravity.END);
        } else {
            tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        if (item.isChecked){
            helper.setBackgroundColor(R.id.v_left, ContextCompat.getColor(getContext(),R.color.lib_base_color_F8406E));
            helper.setBackgroundColor(R.id.v_right, ContextCompat.getColor(getContext(),R.color.lib_base_color_F8406E));
            helper.setBackgroundResource(R.id.tv_num,R.drawable.lib_base_ov_f8406e_s16);
            helper.setTextColor(R.id.tv_num, ContextCompat.getColor(getContext(),R.color.lib_base_color_white));
        }else {
            helper.setBackgroundColor(R.id.v_left, ContextCompat.getColor(getContext(), R.color.lib_base_color_ebebeb));
            helper.setBackgroundColor(R.id.v_right, ContextCompat.getColor(getContext(), R.color.lib_base_color_ebebeb));
            helper.setBackgroundResource(R.id.tv_num,R.drawable.lib_base_ov_ebebeb_s16);
            helper.setTextColor(R.id.tv_num, ContextCompat.getColor(getContext(),R.color.lib_base_color_9c9c9c));
        }
        // Badges count from 1, so the third step shows "3".
        helper.setText(R.id.tv_num,String.valueOf(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_content,item.value);
    }

}
