/*
 * Binds fulfillment log entries to rows of a vertical timeline. Each entry's time string, in
 * "yyyy-MM-dd HH:mm:ss" format, is split into a date label and a time label. Row 0 is styled as
 * the current step, with the _red icon and no upper divider, and the last row drops its lower
 * divider.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DateUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemOrderDeliveryProgressLayoutBinding;
import com.draletia.vvic.entity.OrderGoodsDetailEntity;

import java.util.List;

public class FulfillmentLogAdapter extends RecyclerView.Adapter<FulfillmentLogAdapter.LogViewHolder> {

    /**
     * Public and may be null; getItemCount treats null as an empty list.
     */
    public List<OrderGoodsDetailEntity.FulfillmentLog> logs;
    private Context context;

    public FulfillmentLogAdapter(Context context,List<OrderGoodsDetailEntity.FulfillmentLog> logs) {
        this.context = context;
        this.logs = logs;
    }

    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);
        OrderGoodsDetailEntity.FulfillmentLog log = logs.get(position);
        // The parsed millis are formatted twice: textView1 gets the yyyy-MM-dd part and textView3
        // gets the HH:mm:ss part of the same instant.
        long timestamp = DateUtils.parseDateMillis(log.time,"yyyy-MM-dd HH:mm:ss");
        
        String dateStr = DateUtils.formatMillis(timestamp,"yyyy-MM-dd");
        String timeStr = DateUtils.formatMillis(timestamp,"HH:mm:ss");
        
        holder.binding.textView1.setText(dateStr);
        holder.binding.textView3.setText(timeStr);
        holder.binding.textView2.setText(log.logText);
        // Only position 0 gets the _red icon; every later row gets the _grey one.
        holder.binding.statusIcon.setImageResource(position == 0 ? R.drawable.ic_arrow_progress_red:R.drawable.ic_arrow_progress_grey);

        // divider2 is INVISIBLE on the first row, so it keeps its space, while divider1 is GONE on
        // the last row. With 3 logs, row 2 meets position >= 2 and loses divider1.
        holder.binding.divider2.setVisibility(position == 0 ? View.INVISIBLE:View.VISIBLE);
        holder.binding.divider1.setVisibility(position >= logs.size() - 1 ? View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return logs == null ? 0:logs.size();
    }

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemOrderDeliveryProgressLayoutBinding binding = ItemOrderDeliveryProgressLayoutBinding.inflate(LayoutInflater.from(context), parent, false);

        return new LogViewHolder(binding);
    }

    public class LogViewHolder extends RecyclerView.ViewHolder {

        ItemOrderDeliveryProgressLayoutBinding binding;

        public LogViewHolder(@NonNull ItemOrderDeliveryProgressLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
