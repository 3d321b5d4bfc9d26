/*
 * Shows performance Data entries as selectable tabs labelled with each entry's _title, and keeps
 * one entry selected. selectFirst picks the first entry and reports it at once. A row click stores
 * the tapped entry, reports it through OnDataSelectListener and rebinds every row. Binding
 * highlights the row whose entry equals the stored one.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.DetailPerformanceEntity;
import com.draletia.vvic.listener.ItemClickListener;

import java.util.List;

public class PerformanceTabAdapter extends RecyclerView.Adapter<PerformanceTabAdapter.DataViewHolder> {
    private List<DetailPerformanceEntity.Data> items;
    private Context context;
    /**
     * Null until selectFirst or a click sets it; getSelectedData returns it as is.
     */
    private DetailPerformanceEntity.Data selectedData;
    private OnDataSelectListener selectListener;

    public PerformanceTabAdapter(Context context, List<DetailPerformanceEntity.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public DetailPerformanceEntity.Data getSelectedData() {
        return selectedData;
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);
        DetailPerformanceEntity.Data item = items.get(position);
        holder.titleView.setText(item._title);
        // Relies on Data.equals; a null selection leaves every row unselected.
        holder.itemView.setSelected(item.equals(selectedData));
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_detail_performance_tab_layout, parent, false);
        return new DataViewHolder(itemView);
    }

    // 默认选中第一个
    public void selectFirst() {
        // Unlike the click path, this does not rebind rows, so it suits a call made before the
        // rows are first drawn. The listener is invoked without a check, so setSelectListener must
        // come first. A null first element leaves the selection null and skips the callback.
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            selectedData = items.get(0);
            if (selectedData != null) {
                selectListener.onDataSelected(selectedData);
            }
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_tab_name);
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View parentView, View v, int position) {
                    // 选中回调数据
                    selectedData = items.get(position);
                    // Reports the new entry before the rebind below, so the listener already sees
                    // it through getSelectedData.
                    selectListener.onDataSelected(selectedData);
                    // Rebinds every row so only the new tab stays selected.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setSelectListener(OnDataSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnDataSelectListener {
        // 选中回调
        void onDataSelected(DetailPerformanceEntity.Data data);
    }
}
