/*
 * Backs a ListView of stall search suggestions and shows each item's word as text. Rows are reused
 * through a holder kept in each view's tag, and a null word shows as empty text.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SearchConnectEntity;

import java.util.List;

public class StallSearchAdapter extends BaseAdapter {
    private Context context;
    private List<SearchConnectEntity.Item> items;

    public StallSearchAdapter(Context context, List<SearchConnectEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // No null check here, so items must be non-null before the list asks for its count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the suggestion item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StallSearchViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent only on first use; later calls reuse convertView and its
            // cached holder.
            convertView = View.inflate(context, R.layout.stall_search_item, null);
            viewHolder = new StallSearchViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.tv_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StallSearchViewHolder) convertView.getTag();
        }

        SearchConnectEntity.Item item = items.get(position);
        // nullToEmpty keeps a reused row from showing old text when the word is null.
        viewHolder.nameText.setText(EmptyCheckUtils.nullToEmpty(item.word));

        return convertView;
    }

    private class StallSearchViewHolder {
        private TextView nameText;
    }
}
