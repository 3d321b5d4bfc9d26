/*
 * A ListView adapter that lists abnormal warehousing records, one row per record, followed by a
 * single summary row that shows totalNum. getView reuses convertView and keeps an
 * ErrorRecordHolder in its tag, so the view lookups run only once for each newly inflated row.
 * Because a row can be recycled between a record and the summary, each branch sets every view it
 * changes.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopWarehousingDetailListEntity;

import java.util.List;

public class WarehousingErrorRecordAdapter extends BaseAdapter {

    private Context context;
    private List<ShopWarehousingDetailListEntity.AbnormalInfo> abnormalInfos;
    private int totalNum;

    public WarehousingErrorRecordAdapter(Context context, List<ShopWarehousingDetailListEntity.AbnormalInfo> abnormalInfos, int totalNum) {
        this.context = context;
        this.abnormalInfos = abnormalInfos;
        this.totalNum = totalNum;
    }

    // One extra row at the end shows the total count
    @Override
    public int getCount() {
        // The list must not be null. An empty list gives a count of 1, which is just the summary
        // row.
        return abnormalInfos.size() + 1;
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

        ErrorRecordHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.shop_warehousing_error_record_list_item, null);
            holder = new ErrorRecordHolder();
            holder.setTitleView((TextView) convertView.findViewById(R.id.tv_title));
            holder.setReasonView((TextView) convertView.findViewById(R.id.tv_reason));
            holder.setNumView((TextView) convertView.findViewById(R.id.tv_num));
            convertView.setTag(holder);
        }else {
            holder = (ErrorRecordHolder) convertView.getTag();
        }


        // The last position, getCount() - 1, equals abnormalInfos.size(). With 3 records,
        // positions 0–2 are records and position 3 is the summary.
        if (position < getCount() - 1) {

            ShopWarehousingDetailListEntity.AbnormalInfo abnormalInfo = abnormalInfos.get(position);
            // Shown again because a recycled summary row may have hidden it.
            holder.getTitleView().setVisibility(View.VISIBLE);
            holder.getReasonView().setText(abnormalInfo.reason);
            holder.getNumView().setText(String.format("%s件",abnormalInfo.num));

        }else {

            holder.getTitleView().setVisibility(View.GONE);
            // Cleared so that a recycled record row does not keep its old reason text.
            holder.getReasonView().setText("");
            holder.getNumView().setText(String.format("请次日送货时领会 共 %s 件", totalNum));

        }

        return convertView;
    }


    /**
     * Caches the three text views of one inflated row, and is stored in that row's tag.
     */
    class ErrorRecordHolder{
        private TextView titleView;
        private TextView reasonView;
        private TextView numView;

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public TextView getReasonView() {
            return reasonView;
        }

        public void setReasonView(TextView reasonView) {
            this.reasonView = reasonView;
        }

        public TextView getNumView() {
            return numView;
        }

        public void setNumView(TextView numView) {
            this.numView = numView;
        }
    }
}
