/*
 * Fills a ListView of search suggestion words, one row per entry in the given list, each row with
 * at most one badge icon. getView reuses a recycled row and its Holder through the view tag, sets
 * the word, then picks the badge from the entry's flags.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.SearchConnectEntity;

import java.util.List;

public class SearchAdapter extends BaseAdapter {

    private Context context;
    private List<SearchConnectEntity.Item> items;

    public SearchAdapter(Context context, List<SearchConnectEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A new row is inflated only when there is nothing to recycle; the Holder is kept in the
        // tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_lv_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        SearchConnectEntity.Item item = items.get(position);
        String word = item.word;
        // A null or empty word becomes an empty string, which also clears text left over from a
        // recycled row.
        holder.mTextView.setText(TextUtils.isEmpty(word) ? "" : word);

        // Flags are checked in order, so strengthFactory wins over strength, which wins over
        // isGoldShop: an entry with strengthFactory 1 and isGoldShop 1 shows only the factory icon
        // and hides the gold one. Every branch sets both views' visibility because a recycled row
        // keeps the previous entry's state.
        if (item.strengthFactory == 1) {
            holder.mStrengthIv.setVisibility(View.VISIBLE);
            holder.mStrengthIv.setImageResource(R.drawable.market_strength_factory);
            holder.mGoldIv.setVisibility(View.GONE);
        } else if (item.strength == 1) {
            holder.mStrengthIv.setVisibility(View.VISIBLE);
            holder.mStrengthIv.setImageResource(R.drawable.search_connect_strength);
            holder.mGoldIv.setVisibility(View.GONE);
        } else if (item.isGoldShop == 1) {
            holder.mStrengthIv.setVisibility(View.GONE);
            holder.mGoldIv.setVisibility(View.VISIBLE);
        } else {
            holder.mStrengthIv.setVisibility(View.GONE);
            holder.mGoldIv.setVisibility(View.GONE);
        }

        return convertView;
    }

    class Holder {

        @Bind(R.id.tv_text)
        TextView mTextView;

        @Bind(R.id.iv_strength)
        ImageView mStrengthIv;

        @Bind(R.id.iv_gold)
        ImageView mGoldIv;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
