/*
 * Shows a list of platform items as selectable rows and remembers one selected item. Binding
 * stores each row's position as a view tag and marks the row selected when its item equals
 * selectedItem. A row click reads that tag back, makes its item the new selection, tells the
 * registered listener and redraws every row so the old selection is cleared. A null list gives a
 * count of 0, so no rows are shown.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HistoryPlatformEntity;

import java.util.List;

public class PlatformPopAdapter extends RecyclerView.Adapter<PlatformPopAdapter.PlatformViewHolder> {

    private Context context;
    private List<HistoryPlatformEntity.PlatformItem> platformList;
    //选中状态
    private HistoryPlatformEntity.PlatformItem selectedItem;
    private PlatformClickListener clickListener;

    /**
     * selectedItem may be null for no initial selection; the list is kept by reference, so later
     * changes to it show up on the next refresh.
     */
    public PlatformPopAdapter(Context context, List<HistoryPlatformEntity.PlatformItem> platformList, HistoryPlatformEntity.PlatformItem selectedItem) {
        this.context = context;
        this.platformList = platformList;
        this.selectedItem = selectedItem;
    }

    @Override
    public int getItemCount() {
        return platformList == null ? 0 : platformList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformViewHolder holder, int position) {
        // The click handler in PlatformViewHolder reads this position, and it is set on every bind
        // because a holder is reused for other positions.
        holder.itemView.setTag(R.id.tag_position_key, position);

        HistoryPlatformEntity.PlatformItem item = platformList.get(position);
        // equals is called on the list entry, so a null selectedItem leaves every row unselected.
        if (item.equals(selectedItem)) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        holder.tvPlatformName.setText(item.toPlatformName);
    }

    @NonNull
    @Override
    public PlatformViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_platform_pop_layout,
                parent, false);
        return new PlatformViewHolder(view);
    }

    public void setPlatformClickListener(PlatformClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class PlatformViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_platform_name)
        TextView tvPlatformName;
        @Bind(R.id.iv_select_tag)
        ImageView ivSelectTag;

        public PlatformViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tag holds the position from this row's most recent bind.
                    int position = (int) v.getTag(R.id.tag_position_key);
                    selectedItem = platformList.get(position);
                    //通知外界item点击
                    if (clickListener != null) {
                        clickListener.onPlatformClicked(selectedItem);
                    }
                    // A full refresh is needed because both the previously selected row and the
                    // clicked row change their selected state.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface PlatformClickListener {
        void onPlatformClicked(HistoryPlatformEntity.PlatformItem item);
    }
}
