/*
 * Lists indicator statistics as plain name and value rows, with no selection or click handling.
 * Each row binds one Statistic's name and value into two TextViews that the holder finds once, in
 * its constructor.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.DetailIndicatorEntity;

import java.util.List;

public class StatisticAdapter extends RecyclerView.Adapter<StatisticAdapter.StatisticViewHolder> {
    private List<DetailIndicatorEntity.Statistic> statistics;
    private Context context;

    public StatisticAdapter(Context context, List<DetailIndicatorEntity.Statistic> statistics) {
        this.context = context;
        this.statistics = statistics;
    }

    public class StatisticViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView valueView;

        public StatisticViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder rather than on every bind.
            nameView = (TextView) itemView.findViewById(R.id.tv_indicator_name);
            valueView = (TextView) itemView.findViewById(R.id.tv_indicator_value);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticAdapter.StatisticViewHolder holder, int position) {
        // Reads the entry at this position directly, so every position below getItemCount must
        // hold a Statistic.
        DetailIndicatorEntity.Statistic statistic = statistics.get(position);
        holder.nameView.setText(statistic.name);
        holder.valueView.setText(statistic.value);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return statistics == null ? 0 : statistics.size();
    }

    @NonNull
    @Override
    public StatisticAdapter.StatisticViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_detail_indicator_data_layout, parent, false);
        return new StatisticViewHolder(itemView);
    }
}
