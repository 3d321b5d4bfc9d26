/*
 * Lists payment records in a ListView-style adapter. Each row shows the record's date and its
 * transaction serial number after a fixed label. Rows are reused through a holder kept in the view
 * tag.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ReturnPayRecordEntity;

import java.util.List;

/**
 * 支付记录适配器
 *
 */
public class ReturnPayRecordAdapter extends BaseAdapter {
    private Context                     context;
    private List<ReturnPayRecordEntity.Item> records;

    public ReturnPayRecordAdapter(Context context, List<ReturnPayRecordEntity.Item> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // records must be non-null, because size() is called with no null check.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        // A row is inflated only when there is no recycled view. The holder caches both text views
        // for later binds.
        if (convertView == null) {
            View view = View.inflate(context, R.layout.shop_return_pay_record_list_item, null);
            holder = new RecordViewHolder();
            holder.setTimeView((TextView) view.findViewById(R.id.tv_time));
            holder.setNoView((TextView) view.findViewById(R.id.tv_no));
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        ReturnPayRecordEntity.Item record = records.get(position);
        // String.valueOf shows the raw date value with no date formatting.
        holder.getTimeView().setText(String.valueOf(record.date));
        // The serial number follows a fixed label, so an empty payNo still shows the label.
        holder.getNoView().setText("交易流水号：" + record.payNo);
        return convertView;
    }

    class RecordViewHolder {
        private TextView    timeView;
        private TextView    noView;

        public TextView getTimeView() {
            return timeView;
        }

        public void setTimeView(TextView timeView) {
            this.timeView = timeView;
        }

        public TextView getNoView() {
            return noView;
        }

        public void setNoView(TextView noView) {
            this.noView = noView;
        }
    }
}
