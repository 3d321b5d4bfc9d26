/*
 * Feeds a list of tab options into an AdapterView, one row per option showing its label. Rows are
 * inflated once and then recycled, with a holder kept in each row's tag so the text and check
 * views are looked up only on first inflation. The option equal to the one passed at construction
 * is drawn in a highlight color with its check mark shown. Every other row gets the normal color
 * and a hidden check.
 */
package com.lorlavik.lib.ui.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlavik.lib.ui.R;

import java.util.List;

public class TabOptionsAdapter extends BaseAdapter {

    private Context context;
    private List<TabItem.TabOption> items;
    /**
     * Set only in the constructor and compared with equals against each row's option.
     */
    private TabItem.TabOption selectedOption;

    public TabOptionsAdapter(Context context, List<TabItem.TabOption> items, TabItem.TabOption selectedOption) {
        super();
        this.context = context;
        this.items = items;
        this.selectedOption = selectedOption;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lib_ui_item_tab_bar_options_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
            viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TabItem.TabOption option = items.get(position);
        viewHolder.textView.setText(option.label);
        // Both branches set color and visibility, because a recycled row may still carry the
        // selected styling of the option it showed before.
        if (option.equals(selectedOption)) {
            viewHolder.textView.setTextColor(Color.parseColor("#F41A51"));
            viewHolder.checkImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.textView.setTextColor(Color.parseColor("#1E1E1E"));
            viewHolder.checkImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        private TextView textView;
        private ImageView checkImage;
    }
}
