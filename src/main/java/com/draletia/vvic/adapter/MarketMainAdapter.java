/*
 * Lists markets in a BaseAdapter, one text row per MarketEntity that shows its bname and takes its
 * colors from the isSelect flag. Rows are recycled through the view tag, which carries the Holder
 * created when the row was first inflated. The list is held by reference, so the caller changes
 * isSelect and then refreshes.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.MarketEntity;

import java.util.List;

public class MarketMainAdapter extends BaseAdapter {

    private Context context;
    private List<MarketEntity> markets;

    public MarketMainAdapter(Context context, List<MarketEntity> markets) {
        this.context = context;
        this.markets = markets;
    }

    @Override
    public int getCount() {
        return markets.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, not the MarketEntity, so callers that need the entity
        // must index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A new row stores its Holder in the tag and a recycled row reads it back, so nothing else
        // may overwrite that tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.market_main_lv_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.mMarketTv.setText(markets.get(position).bname);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous row's selected style.
        if (markets.get(position).isSelect) {
            holder.mMarketTv.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.mMarketTv.setTextColor(Color.parseColor("#EF3664"));
        } else {
            holder.mMarketTv.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.mMarketTv.setTextColor(Color.parseColor("#333333"));
        }

        return convertView;
    }

    static class Holder {
        @Bind(R.id.tv_market)
        TextView mMarketTv;

        public Holder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
