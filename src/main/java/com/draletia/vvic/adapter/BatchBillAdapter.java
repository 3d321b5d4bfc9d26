/*
 * Lists the SKU lines of a batch bill. onCreateViewHolder inflates a row, and its Holder binds the
 * row's views through ButterKnife. onBindViewHolder then fills in the goods number, the color/size
 * pair and the count from the BillItem at that position, striping the rows by parity. The adapter
 * keeps the list it was given rather than a copy, so edits to that list reach the rows once the
 * adapter is notified.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopSendBatchPendingBillEntity;

import java.util.List;

/**
 * 批量结单dialog内sku展示item适配器
 *
 */

public class BatchBillAdapter extends RecyclerView.Adapter<BatchBillAdapter.Holder> {

    private Context context;
    private List<ShopSendBatchPendingBillEntity.BillItem> items;

    public BatchBillAdapter(Context context, List<ShopSendBatchPendingBillEntity.BillItem> list) {
        this.context = context;
        this.items = list;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_bg) LinearLayout mBgLayout;
        @Bind(R.id.tv_goods_no) TextView mGoodsNoTv;
        @Bind(R.id.tv_goods_info) TextView mGoodsInfoTv;
        @Bind(R.id.tv_goods_count) TextView mGoodsCountTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Even positions get white and odd ones the light color, so rows 0, 1 and 2 come out
        // white, colored and white.
        holder.mBgLayout.setBackgroundColor(context.getResources().getColor(position % 2 == 0 ? R.color.white : R.color.color_bacth_bill_dialog_rv_eef2f6));
        holder.mGoodsNoTv.setText(items.get(position).itemSn);
        // Joined with a slash, so color "Red" and size "XL" show as "Red/XL".
        holder.mGoodsInfoTv.setText(items.get(position).color + "/" + items.get(position).size);
        // Turned into text first, because setText given an int looks up a string resource id
        // instead of showing the number.
        holder.mGoodsCountTv.setText(String.valueOf(items.get(position).skuNum));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.batch_bill_dialog_sku_item, parent, false);
        return new Holder(contentView);
    }
}
