/*
 * Supplies filter options to an AdapterView as rows with a text and a check icon. A checked option
 * gets the accent text color and a visible icon. A row's view lookups are cached in a holder
 * stored in its tag, so reused rows skip findViewById.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.ReturnRecordFilterEntity;

import java.util.List;

public class ReturnRecordFilterAdapter extends BaseAdapter {
    private Context context;
    private List<ReturnRecordFilterEntity> filters;

    public ReturnRecordFilterAdapter(Context context, List<ReturnRecordFilterEntity> filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int i) {
        return filters.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids change when the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        FilterItemViewHolder viewHolder = null;
        // A view is inflated only when none is offered for reuse. Its holder is stored in the tag
        // so later calls with the same convertView can read it back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.return_record_filter_item_layout, null);
            viewHolder = new FilterItemViewHolder();
            viewHolder.setTextView((TextView) convertView.findViewById(R.id.tv_text));
            viewHolder.setCheckView((ImageView) convertView.findViewById(R.id.iv_check));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FilterItemViewHolder) convertView.getTag();
        }

        ReturnRecordFilterEntity filter = filters.get(i);

        viewHolder.getTextView().setText(filter.text);
        // Both branches set color and icon visibility, so reused rows carry no state from an
        // earlier option.
        if (filter.isCheck) {
            viewHolder.getTextView().setTextColor(Color.parseColor("#F41A51"));
            viewHolder.getCheckView().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getTextView().setTextColor(Color.parseColor("#1E1E1E"));
            viewHolder.getCheckView().setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the two child views of one row; it is filled once when the row is inflated.
     */
    class FilterItemViewHolder {
        private TextView textView;
        private ImageView checkView;

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public ImageView getCheckView() {
            return checkView;
        }

        public void setCheckView(ImageView checkView) {
            this.checkView = checkView;
        }
    }
}
