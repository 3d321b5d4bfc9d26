/*
 * Shows stall numbers as a single-select list. Tapping an unchecked row makes it the only checked
 * row, refreshes the list and reports it to the listener. With limitSelection, the adapter tracks
 * two choices, first and second, and selectMode decides which one a tap writes. A tap is refused
 * with a toast when it picks the id already held by the other choice. The caller sets selectMode
 * and either id through the setters before the user taps.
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SelectStallNumDataEntity;

import java.util.List;
import toast.ToastUtils;

public class StallNumAdapter extends RecyclerView.Adapter<StallNumAdapter.StallNumViewHolder> {
    private Context                        context;
    private List<SelectStallNumDataEntity.ListBean> items;
    private OnStallNumSelectListener       listener;
    /**
     * 1 means a tap writes the first choice; any other value writes the second.
     */
    private int                            selectMode       = 1;
    /**
     * 0 counts as unset: the conflict checks skip the comparison while the other id is 0.
     */
    private int                            firstSelectedId;
    private int                            secondSelectedId;
    private boolean                        limitSelection;

    public StallNumAdapter(Context context, List<SelectStallNumDataEntity.ListBean> items, boolean limitSelection) {
        this.context = context;
        this.items = items;
        this.limitSelection = limitSelection;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull StallNumViewHolder holder, int position) {
        SelectStallNumDataEntity.ListBean item = items.get(position);
        holder.nameView.setText(EmptyCheckUtils.nullToEmpty(item.num));
        holder.checkView.setVisibility(item.isCheck? View.VISIBLE: View.GONE);
        // onItemClick reads this tag to find the row's position, so it must be set on every bind.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public StallNumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.m_physical_select_market_dialog_item,parent,false);
        return new StallNumViewHolder(view);
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Clears and refills the same list object given to the constructor, so that list must be
     * non-null and modifiable.
     */
    public void replaceItems(List<SelectStallNumDataEntity.ListBean> datas) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public void setSecondSelectedId(int secondSelectedId) {
        this.secondSelectedId = secondSelectedId;
    }

    public void setFirstSelectedId(int firstSelectedId) {
        this.firstSelectedId = firstSelectedId;
    }

    public void setListener(OnStallNumSelectListener listener) {
        this.listener = listener;
    }


    class StallNumViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        ImageView checkView;

        public StallNumViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            checkView = (ImageView) itemView.findViewById(R.id.iv_check);
            itemView.setOnClickListener(v -> {
                onItemClick(v);
            });
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            int position = (Integer) v.getTag();
            SelectStallNumDataEntity.ListBean   item = items.get(position);
            // Tapping a row that is already checked changes nothing and only records the click.
            if (item.isCheck) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (limitSelection) {
                if (selectMode == 1) {
                    // For example, with selectMode 1 and secondSelectedId 42, tapping the row with
                    // id 42 shows the toast and changes nothing, while tapping id 17 sets
                    // firstSelectedId to 17.
                    if (secondSelectedId != 0 && item.id == secondSelectedId) {
                        ToastUtils.show(R.string.m_physical_str_serial_can_not_select);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    setFirstSelectedId(item.id);
                } else {
                    if (firstSelectedId != 0 && item.id == firstSelectedId) {
                        ToastUtils.show(R.string.m_physical_str_serial_can_not_select);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    setSecondSelectedId(item.id);
                }
            }
            // Exactly one row, the tapped one, is left checked; all others are cleared.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isCheck = i == position;
            }
            // A full refresh is used because the previously checked row can be anywhere in the
            // list.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelected(item);
            }
            // Every exit path records the click exactly once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    public interface OnStallNumSelectListener {
        void onSelected(SelectStallNumDataEntity.ListBean selectItem);
    }
}
