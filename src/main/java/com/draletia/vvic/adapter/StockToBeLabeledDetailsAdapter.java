/*
 * Shows a read-only table of SKU detail rows, each with a stock date, a "color, size" text and a
 * quantity. The rows come from a list given to the constructor, which this adapter never changes.
 * Rows alternate between white and a second colour so that lines stay easy to tell apart, and
 * holders get their three text views from ButterKnife when they are created.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockToBeLabeledEntity;

import java.util.List;

/**
 * 待贴唯一吗 商品明细数据adapter
 *
 */
public class StockToBeLabeledDetailsAdapter extends RecyclerView.Adapter<StockToBeLabeledDetailsAdapter.Holder> {

    private Context context;

    /**
     * The caller's list is kept by reference. Changes to it show up only after the caller notifies
     * the adapter.
     */
    private List<StockToBeLabeledEntity.SkuDetailListBean> skuDetails;

    public StockToBeLabeledDetailsAdapter(Context c, List<StockToBeLabeledEntity.SkuDetailListBean> data) {
        context = c;
        this.skuDetails = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemV = LayoutInflater.from(context).inflate(R.layout.stock_to_be_labeled_detail_item, viewGroup, false);
        return new Holder(itemV);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        StockToBeLabeledEntity.SkuDetailListBean detailBean = skuDetails.get(i);
        // Even positions are white and odd positions use the second colour. For example, row 0 is
        // white and row 1 is shaded.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, i % 2 == 0 ? R.color.white : R.color.color_bacth_bill_dialog_rv_eef2f6));
        //日期
        holder.mOrderDateTv.setText(detailBean.stockDate);
        //规格
        holder.mSpecificationTv.setText(detailBean.color + ", " + detailBean.size);
        //数量
        holder.mCountTv.setText(String.valueOf(detailBean.num));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return skuDetails == null ? 0 : skuDetails.size();
    }


    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_date)
        TextView mOrderDateTv;
        @Bind(R.id.tv_specification)
        TextView mSpecificationTv;
        @Bind(R.id.tv_count)
        TextView mCountTv;

        /**
         * Binding happens once per holder. onBindViewHolder only sets text and background on the
         * bound views.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
