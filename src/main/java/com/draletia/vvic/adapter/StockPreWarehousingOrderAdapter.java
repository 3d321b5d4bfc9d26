/*
 * Renders pre-warehousing orders as groups, each row showing a creation date, a count and a nested
 * list of items drawn by StockPreWarehousingScannedAdapter. One itemMode value is shared by every
 * row and passed to each nested adapter on bind. setItemMode redraws through the
 * HeaderFooterAdapter registered with setOrderListener instead of this adapter, so
 * setOrderListener has to be called before setItemMode.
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

import com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StockPreWarehousingEntity;
import com.draletia.vvic.entity.StockToBeLabeledEntity;

import java.util.List;

public class StockPreWarehousingOrderAdapter extends RecyclerView.Adapter<StockPreWarehousingOrderAdapter.Holder> {
    private List<StockPreWarehousingEntity.OrderListBean> orders;
    private Context context;
    /**
     * This adapter receives the refresh call when the mode changes, and it stays null until
     * setOrderListener is called.
     */
    private HeaderFooterAdapter headerFooterAdapter;
    private int itemMode;

    public StockPreWarehousingOrderAdapter(Context context, List<StockPreWarehousingEntity.OrderListBean> orders, int itemMode) {
        this.context = context;
        this.orders = orders;
        this.itemMode = itemMode;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StockPreWarehousingEntity.OrderListBean orderListBean = orders.get(position);
        holder.mGroupDateTv.setText(String.format(context.getString(R.string.format_pre_warehousing_group_date), EmptyCheckUtils.nullToEmpty(orderListBean.createDate)));
        holder.mGroupCountTv.setText(String.format(context.getString(R.string.format_pre_warehousing_group_count), orderListBean.num));
        // A group with a null or empty itemList hides the nested list instead of binding it, so
        // any older nested data stays in place but is not visible.
        if (EmptyCheckUtils.isListNotEmpty(orderListBean.itemList)) {
            holder.mItemRv.setVisibility(View.VISIBLE);
            holder.bindItems(orderListBean.itemList, itemMode);
        } else holder.mItemRv.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.stock_pre_warehousing_order_item_layout, parent, false);
        return new Holder(rootView);
    }

    public void setOrderListener(HeaderFooterAdapter headerFooterAdapter) {
        this.headerFooterAdapter = headerFooterAdapter;
    }

    public void setItemMode(int itemMode) {
        this.itemMode = itemMode;
        // Refreshing the wrapping adapter re-runs onBindViewHolder for the visible rows, and that
        // pushes the new itemMode into each nested adapter.
        headerFooterAdapter.notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_group_date)
        TextView mGroupDateTv;
        @Bind(R.id.tv_group_count)
        TextView mGroupCountTv;
        @Bind(R.id.rv_item)
        RecyclerView mItemRv;

        /**
         * The nested adapter is created once per holder and reused on every bind, so a recycled
         * row keeps the same nested adapter.
         */
        StockPreWarehousingScannedAdapter scannedAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            scannedAdapter = new StockPreWarehousingScannedAdapter(context);
            LinearLayoutManager itemLayoutManager = new LinearLayoutManager(context);
            mItemRv.setLayoutManager(itemLayoutManager);
        }

        void bindItems(List<StockToBeLabeledEntity.ItemListBean> itemList, int itemMode) {
            // After the first bind the nested list already holds this holder's scannedAdapter, so
            // later binds only swap its data and notify; the first bind attaches the adapter
            // instead.
            if (mItemRv.getAdapter() != null) {
                ((StockPreWarehousingScannedAdapter) mItemRv.getAdapter()).setData(itemList, itemMode);
                mItemRv.getAdapter().notifyDataSetChanged();
            } else {
                scannedAdapter.setData(itemList, itemMode);
                mItemRv.setAdapter(scannedAdapter);
            }
        }
    }
}
