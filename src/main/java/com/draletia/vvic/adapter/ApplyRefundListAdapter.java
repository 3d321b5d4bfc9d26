/*
 * Shows refund records as a vertical list, each with an order number and a nested list of its
 * goods. Each row holder owns one RefundGoodsAdapter and one layout manager, and reuses them when
 * it is rebound to another record. SKU count changes raised inside a nested goods list travel up
 * through the holder to the single listener set on this adapter, so the outer screen hears every
 * nested change through one callback.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PhysicalApplyRefundListEntity;

import java.util.List;

public class ApplyRefundListAdapter extends RecyclerView.Adapter<ApplyRefundListAdapter.RefundRecordViewHolder> {
    private Context context;
    private List<PhysicalApplyRefundListEntity.RecordListBean> records;
    /**
     * Single outer callback shared by every row; while it is null, nested count changes are
     * dropped.
     */
    private RefundSkuAdapter.OnSkuCountChangedListener skuCountListener;

    public ApplyRefundListAdapter(Context context, List<PhysicalApplyRefundListEntity.RecordListBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RefundRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.m_physical_refund_order_item_layout, parent, false);
        return new RefundRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundRecordViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.contentLayout.getLayoutParams();
        // The first row sits flush at the top; every later row gets 12dp of top margin, converted
        // to pixels for the screen density, to space the record cards apart.
        params.topMargin = position == 0 ? 0 : DensityUtils.dp2px(context, 12f);

        PhysicalApplyRefundListEntity.RecordListBean bean = records.get(position);
        if (bean != null) {
            // 订单号
            holder.orderNoView.setText(String.format(context.getString(R.string.m_physical_my_order_item_number),
                    EmptyCheckUtils.nullToEmpty(bean.orderNo)));

            // 商品
            if (EmptyCheckUtils.isListNotEmpty(bean.itemList)) {
                holder.goodsView.setVisibility(View.VISIBLE);
                holder.bindGoods(position, bean.itemList);
            } else {
                holder.goodsView.setVisibility(View.GONE);
            }
        } else {
            // A null record only hides the goods list.
            holder.goodsView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public void setOnSkuCountChangedListener(RefundSkuAdapter.OnSkuCountChangedListener listener) {
        this.skuCountListener = listener;
    }

    class RefundRecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView orderNoView;
        RecyclerView goodsView;

        RefundGoodsAdapter goodsAdapter;

        public RefundRecordViewHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.ll_content);
            orderNoView = itemView.findViewById(R.id.tv_order_no);
            goodsView = itemView.findViewById(R.id.rv_goods);
            goodsAdapter = new RefundGoodsAdapter(context);
            LinearLayoutManager mgr = new LinearLayoutManager(context);
            goodsView.setLayoutManager(mgr);
            // The nested adapter's callback is forwarded with all five values unchanged;
            // skuCountListener is read when the event fires, so a listener set after rows were
            // created is still reached.
            goodsAdapter.setOnSkuCountChangedListener((position, itemId, skuId, parentSkuId, count) -> {
                onSkuCountChanged(position, itemId, skuId, parentSkuId, count);
            });
        }

        private void onSkuCountChanged(int position, int itemId, int skuId, int parentSkuId, int count) {
            if (skuCountListener != null) {
                skuCountListener.onSkuCountChanged(position, itemId, skuId, parentSkuId, count);
            }
        }

        void bindGoods(int position, List<PhysicalApplyRefundListEntity.ItemListBean> items) {
            // The first bind attaches the holder's adapter to the nested list; later binds reuse
            // whatever adapter is attached, refresh its items and redraw it fully, so a recycled
            // holder never creates a new adapter.
            if (goodsView.getAdapter() != null) {
                ((RefundGoodsAdapter)goodsView.getAdapter()).updateItems(position, items);
                goodsView.getAdapter().notifyDataSetChanged();
            } else {
                goodsAdapter.updateItems(position, items);
                goodsView.setAdapter(goodsAdapter);
            }
        }
    }

}
