/*
 * ListView adapter for an order's purchase tracking records, showing each record's description and
 * operation time. The row at position 0 is drawn in the highlight colour and every later row in
 * grey; both colours are parsed once in the constructor.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.OrderPurchaseRecordEntity;

import java.util.List;

/**
 * @Description : 我的订单采购记录适配器
 */

public class PurchaseRecordAdapter extends BaseAdapter {

    private Context                          context;
    private List<OrderPurchaseRecordEntity> records;
    private int highlightColor;/**高亮颜色*/
    private int normalColor;

    public PurchaseRecordAdapter(Context context, List<OrderPurchaseRecordEntity> records) {
        this.context = context;
        // The list is kept as given and getCount calls size() on it, so it must not be null.
        this.records = records;
        highlightColor = Color.parseColor("#F41A51");
        normalColor = Color.parseColor("#9C9C9C");
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the record; getView reads records itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PurchaseRecordViewHolder holder;
        // Rows are inflated only when none is recycled, with the holder kept in the view tag for
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_stock_dialog_lv_item, null);
            holder = new PurchaseRecordViewHolder();
            holder.descText = convertView.findViewById(R.id.tv_desc);
            holder.timeText = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (PurchaseRecordViewHolder) convertView.getTag();
        }
        OrderPurchaseRecordEntity record = records.get(position);
        // Both branches set the colour because a recycled view may have been the highlighted first
        // row.
        if (position == 0) {
            holder.descText.setTextColor(highlightColor);
            holder.timeText.setTextColor(highlightColor);
        } else {
            holder.descText.setTextColor(normalColor);
            holder.timeText.setTextColor(normalColor);
        }
        holder.descText.setText(record.trackDesc);
        holder.timeText.setText(record.operateTime);
        return convertView;
    }

    class PurchaseRecordViewHolder {

        private TextView descText;
        private TextView timeText;
    }
}
