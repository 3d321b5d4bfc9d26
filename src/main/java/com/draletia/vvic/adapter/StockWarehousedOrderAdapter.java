/*
 * Shows a vertical list of warehoused orders, one row per order, each with a date, a count, an
 * amount and a nested list of its items. The outer adapter formats the order fields from string
 * resources and passes each order's item list to its Holder. Each Holder owns one
 * StockWarehousedItemAdapter and a vertical LinearLayoutManager for the nested RecyclerView. The
 * nested adapter is attached on the first bind and reused on later binds, so a recycled row swaps
 * its data instead of building a new adapter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockWarehousedEntity;

import java.util.List;

public class StockWarehousedOrderAdapter extends RecyclerView.Adapter<StockWarehousedOrderAdapter.Holder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up once the
     * caller notifies the adapter; a null list counts as empty.
     */
    private List<StockWarehousedEntity.OrderListBean> orderList;
    private Context context;

    public StockWarehousedOrderAdapter(Context context, List<StockWarehousedEntity.OrderListBean> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
        if (null == orderList) {
            return 0;
        }
        return orderList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockWarehousedEntity.OrderListBean entity = orderList.get(position);
        // A null date or amount becomes an empty string before formatting, while num goes into its
        // format as it is.
        holder.mGroupDateTv.setText(String.format(context.getString(R.string.format_warehoused_date), EmptyCheckUtils.nullToEmpty(entity.createDate)));
        holder.mGroupCountTv.setText(String.format(context.getString(R.string.format_pre_warehousing_group_count), entity.num));
        holder.mGroupAmountTv.setText(String.format(context.getString(R.string.str_amount_without_space), EmptyCheckUtils.nullToEmpty(entity.totalAmount)));

        // An order whose item list is null or empty hides the nested list instead of binding it.
        if (!EmptyCheckUtils.isListNotEmpty(entity.itemList)) {
            holder.mItemRv.setVisibility(View.GONE);
        } else {
            holder.mItemRv.setVisibility(View.VISIBLE);
            holder.bindItems(entity.itemList);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.stock_warehoused_order_item_layout, parent, false);
        return new Holder(itemView);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_group_date)
        TextView mGroupDateTv;
        @Bind(R.id.tv_group_count)
        TextView mGroupCountTv;
        @Bind(R.id.tv_group_amount)
        TextView mGroupAmountTv;
        @Bind(R.id.rv_item)
        RecyclerView mItemRv;

        StockWarehousedItemAdapter itemAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Created once per holder, but attached to mItemRv only on the first bindItems call.
            itemAdapter = new StockWarehousedItemAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mItemRv.setLayoutManager(layoutManager);
        }

        void bindItems(List<StockWarehousedEntity.ItemListBean> itemList){
            // After the first bind the attached adapter is this same itemAdapter, so both branches
            // feed it; only the later branch calls notifyDataSetChanged, because setAdapter
            // already makes the RecyclerView lay out its rows again.
            if (null != mItemRv.getAdapter()) {
                ((StockWarehousedItemAdapter)mItemRv.getAdapter()).setData(itemList);
                mItemRv.getAdapter().notifyDataSetChanged();
            } else {
                itemAdapter.setData(itemList);
                mItemRv.setAdapter(itemAdapter);
            }
        }
    }
}
