/*
 * Shows one row per order, with the order number, the buyer name and mobile, and a nested list of
 * that order's SKUs. Each holder creates its own StockStatusSkuAdapter and attaches it to the
 * nested list on the first bindSkus call. Later calls swap that adapter's data in place. A SKU
 * click goes from the inner adapter to the holder, which adds the order's current layout position
 * and passes both indices to the outer OnSkuClickListener.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.udesk.widget.UdeskRecycleView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ModifyStockStatusEntity;

import java.util.List;

public class ModifyStockStatusAdapter extends RecyclerView.Adapter<ModifyStockStatusAdapter.Holder> {

    private Context context;
    private List<ModifyStockStatusEntity.OrderListBean> orders;
    private OnSkuClickListener listener;

    public ModifyStockStatusAdapter(Context context, List<ModifyStockStatusEntity.OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, but onBindViewHolder still indexes orders directly.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ModifyStockStatusEntity.OrderListBean order = orders.get(position);
        // A null entry only hides the SKU list; the two text fields are not set in that branch.
        if (order != null) {
            holder.mOrderNoTv.setText(EmptyCheckUtils.nullToEmpty(order.orderNo));
            if (order.buyerInfo != null) {
                // Joined with one space after nullToEmpty, so a missing name gives a leading space
                // and a missing mobile gives a trailing one.
                holder.mBuyerInfoTv.setText(EmptyCheckUtils.nullToEmpty(order.buyerInfo.userName) + " " + EmptyCheckUtils.nullToEmpty(order.buyerInfo.userMobile));
            } else {
                holder.mBuyerInfoTv.setText("");
            }
            // The nested list is shown only when the SKU list is non-empty, and only then are its
            // SKUs bound.
            holder.mSkuRv.setVisibility(EmptyCheckUtils.isListNotEmpty(order._skuList_) ? View.VISIBLE : View.GONE);
            if (EmptyCheckUtils.isListNotEmpty(order._skuList_)) {
                holder.bindSkus(order._skuList_);
            }
        } else {
            holder.mSkuRv.setVisibility(View.GONE);
        }

        // The margin is set in both branches because holders are reused. Example: with 5 orders,
        // only position 4 gets the 12dp bottom margin, and every other position is reset to 0.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mContentBgLayout.getLayoutParams();
        if (position == orders.size() - 1) {
            params.bottomMargin = DensityUtils.dp2px(context, 12F);
        } else {
            params.bottomMargin = 0;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.modify_stock_status_item, parent, false);
        return new Holder(view);
    }


    public void setListener(OnSkuClickListener listener) {
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_content_bg)
        LinearLayout mContentBgLayout;
        @Bind(R.id.tv_buyer_info)
        TextView mBuyerInfoTv;
        @Bind(R.id.tv_order_no)
        TextView mOrderNoTv;
        @Bind(R.id.rv_sku)
        UdeskRecycleView mSkuRv;

        StockStatusSkuAdapter skuAdapter;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Created before any data exists; bindSkus attaches it to the list on the first bind.
            skuAdapter = new StockStatusSkuAdapter(context);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            mSkuRv.setLayoutManager(layoutManager);

            // Routes the inner adapter's click through onSkuItemClick, so the outer listener is
            // read at click time and can be set after the holders exist.
            skuAdapter.setListener(skuPosition -> onSkuItemClick(skuPosition));
        }


        private void onSkuItemClick(int skuPosition) {
            if (listener != null) {
                // getLayoutPosition gives the order row at click time, not the position the holder
                // had when it was bound.
                listener.onSkuClick(getLayoutPosition(), skuPosition);
            }
        }

        void bindSkus(List<ModifyStockStatusEntity.OrderListBean.SkuListBean> skus) {

            // When an adapter is already attached it is reused: its data is replaced and a full
            // refresh follows.
            if (mSkuRv.getAdapter() != null) {
                ((StockStatusSkuAdapter) mSkuRv.getAdapter()).setData(skus);
                mSkuRv.getAdapter().notifyDataSetChanged();
            } else {
                skuAdapter.setData(skus);
                mSkuRv.setAdapter(skuAdapter);
            }

        }
    }

    public interface OnSkuClickListener {
        void onSkuClick(int orderPosition, int skuPosition);
    }
}
