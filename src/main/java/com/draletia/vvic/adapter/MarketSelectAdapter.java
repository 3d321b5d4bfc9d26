/*
 * ListView adapter for choosing a market, showing each entry's name with a check icon when its
 * isCheck flag is set. setItems replaces the adapter's own list and redraws, so the selection
 * shown always follows the flags on the entries last handed in. Two colours are resolved from
 * resources when the adapter is constructed.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.SelectMarketDataEntity;

import java.util.ArrayList;
import java.util.List;

public class MarketSelectAdapter extends BaseAdapter {

    private Context                       context;
    private List<SelectMarketDataEntity.ListBean> items;
    private int                           highlightColor;
    private int                           textColor;

    /**
     * The adapter's own list is cleared and refilled, so it never keeps the caller's list object.
     * Null or empty input leaves zero rows, and notifyDataSetChanged runs in every case.
     */
    public void setItems(List<SelectMarketDataEntity.ListBean> shopCodeList) {
        this.items.clear();
        if (shopCodeList != null && shopCodeList.size() > 0) {
            this.items.addAll(shopCodeList);
        }
        notifyDataSetChanged();
    }

    public MarketSelectAdapter(Context context) {
        this.context = context;
        // The list exists before setItems is called, so the row count is 0 rather than an error.
        items = new ArrayList<>();
        highlightColor = ContextCompat.getColor(this.context, R.color.lib_base_color_f41a51);
        textColor = ContextCompat.getColor(this.context, R.color.lib_base_color_1e1e1e);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the list entry, so callers must look
        // entries up themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MarketViewHolder holder;
        // A new row is inflated only when the ListView has none to recycle; its holder is stored
        // in the view tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.m_physical_select_market_dialog_item, null);
            holder = new MarketViewHolder();
            holder.nameText = convertView.findViewById(R.id.tv_name);
            holder.checkIcon = convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (MarketViewHolder) convertView.getTag();
        }
        SelectMarketDataEntity.ListBean item = items.get(position);
        holder.nameText.setText(item.name);
        // GONE, rather than INVISIBLE, also removes the icon's space from unchecked rows.
        holder.checkIcon.setVisibility(item.isCheck ? View.VISIBLE : View.GONE);
        return convertView;
    }


    static class MarketViewHolder {
        private TextView  nameText;
        private ImageView checkIcon;
    }
}
