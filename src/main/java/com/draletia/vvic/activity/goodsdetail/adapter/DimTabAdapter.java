/*
 * Shows a list of Dim entries as selectable tabs, with one title per row, and keeps track of one
 * selected Dim. The selection is set in two ways. selectChecked picks a Dim from the data's
 * checked flags without refreshing anything. A row click stores the tapped Dim, reports it to
 * OnDimSelectListener and rebinds every row. Binding highlights the row whose Dim equals the
 * stored one.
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
import com.draletia.vvic.entity.DetailIndicatorEntity;
import com.draletia.vvic.listener.ItemClickListener;

import java.util.List;

public class DimTabAdapter extends RecyclerView.Adapter<DimTabAdapter.DimViewHolder> {
    private List<DetailIndicatorEntity.Dim> dims;
    private Context context;
    /**
     * Null until selectChecked finds a match or a row is clicked; while it is null, no row is
     * highlighted.
     */
    private DetailIndicatorEntity.Dim selectedDim;
    private OnDimSelectListener selectListener;

    public DimTabAdapter(Context context, List<DetailIndicatorEntity.Dim> dims) {
        this.context = context;
        this.dims = dims;
    }

    @Override
    public int getItemCount() {
        return dims == null ? 0 : dims.size();
    }


    public DetailIndicatorEntity.Dim getSelectedDim() {
        return selectedDim;
    }

    @Override
    public void onBindViewHolder(@NonNull DimViewHolder holder, int position) {
        // Records the position this recycled view was last bound to; the value changes on every
        // bind.
        holder.itemView.setTag(R.id.tag_position_key, position);
        DetailIndicatorEntity.Dim item = dims.get(position);
        holder.titleView.setText(item.title);
        // Uses the Dim's equals; with no selection, equals(null) is false and the row shows
        // unselected.
        holder.itemView.setSelected(item.equals(selectedDim));
    }

    @NonNull
    @Override
    public DimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_detail_indicator_tab_layout, parent, false);
        return new DimViewHolder(itemView);
    }

    // 选中显示checked值为1的dim
    public void selectChecked() {
        // Scans the whole list without stopping early, so the last Dim with checked == 1 wins: for
        // flags 0, 1, 1 the third is selected. If none match, the previous selection stays. No
        // rows are rebound and the listener is not called.
        if (EmptyCheckUtils.isListNotEmpty(dims)) {
            for (DetailIndicatorEntity.Dim dim: dims) {
                if (dim.checked == 1) {
                    selectedDim = dim;
                }
            }
        }
    }

    public class DimViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public DimViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_tab_name);
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View parentView, View v, int position) {
                    // 选中回调数据
                    selectedDim = dims.get(position);
                    // The listener is called without a null check, so setSelectListener has to run
                    // before the first click.
                    selectListener.onDimSelected(selectedDim);
                    // Rebinds all rows so the old tab clears its selected state and the new one
                    // sets it.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setSelectListener(OnDimSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnDimSelectListener {
        // 选中回调
        void onDimSelected(DetailIndicatorEntity.Dim dim);
    }
}
