/*
 * Binds each return record's operateType, createTime and orderReturnAmount into the item layout,
 * with the amount shown in red when isRed is set and in dark grey otherwise.
 */
package com.draletia.vvic.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MemberReturnRecordEntity;

public class MemberReturnRecordAdapter extends BaseQuickAdapter<MemberReturnRecordEntity.Item, BaseViewHolder> {
    public MemberReturnRecordAdapter() {
        super(R.layout.m_physical_member_return_record_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberReturnRecordEntity.Item item) {
        TextView money = (TextView) holder.getView(R.id.tv_money);

        holder.setText(R.id.tv_name, item.operateType);
        holder.setText(R.id.tv_date, item.createTime);
        holder.setText(R.id.tv_money, item.orderReturnAmount);

        // Color is set on both branches because the TextView is reused when rows recycle.
        if (item.isRed) {
            money.setTextColor(Color.parseColor("#F41A51"));
        } else {
            money.setTextColor(Color.parseColor("#333333"));
        }
    }
}
