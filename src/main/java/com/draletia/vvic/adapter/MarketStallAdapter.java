/*
 * Shows a list of market stalls in a list view, one row per stall with its number and name. Each
 * newly inflated row gets a holder and one click listener, and both are kept as tags on the row
 * view. A recycled row reuses them, so each bind only updates the texts and the listener's
 * position. A click reads the stall at that position. When the stall's id is non-zero, the click
 * opens that stall's home page and records two tracking events.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.entity.FloorEntity;

import java.util.List;

public class MarketStallAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and read on every count, bind and click, so it must not be null.
     */
    private List<FloorEntity.Stall> stalls;

    public MarketStallAdapter(Context context, List<FloorEntity.Stall> stalls) {
        this.context = context;
        this.stalls = stalls;
    }

    @Override
    public int getCount() {
        return stalls.size();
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
        Holder holder;
        StallClickListener listener;
        if (null == convertView) {
            // Only runs for a row that is not recycled, so the holder, the listener and the click
            // wiring are created once per row view.
            convertView = View.inflate(context, R.layout.market_stall_lv_item, null);
            holder = new Holder(convertView);
            listener = new StallClickListener();
            holder.mItemLayout.setOnClickListener(listener);
            convertView.setTag(holder);
            // The plain tag already holds the holder, so the listener goes in a keyed tag. The key
            // is the item layout's id, which meets the rule that tag keys be resource ids. The
            // else branch reads both tags back the same way.
            convertView.setTag(holder.mItemLayout.getId(), listener);
        } else {
            holder = (Holder) convertView.getTag();
            listener = (StallClickListener) convertView.getTag(holder.mItemLayout.getId());
        }
        FloorEntity.Stall stall = stalls.get(position);
        // Null or empty texts are set to an empty string so a recycled row shows no value left
        // over from its previous stall.
        if (!TextUtils.isEmpty(stall.position)) {
            holder.mNumberTv.setText(stall.position);
        } else {
            holder.mNumberTv.setText("");
        }

        if (!TextUtils.isEmpty(stall.name)) {
            holder.mNameTv.setText(stall.name);
        } else {
            holder.mNameTv.setText("");
        }
        // Repoints the row's single listener at this position, so a click acts on the stall last
        // bound into the view.
        listener.setPosition(position);
        return convertView;
    }

    class Holder {

        @Bind(R.id.tv_number)
        TextView mNumberTv;
        @Bind(R.id.tv_name)
        TextView mNameTv;
        @Bind(R.id.ll_item)
        LinearLayout mItemLayout;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class StallClickListener implements View.OnClickListener {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // An id of 0 opens nothing and records no events, but the click is still passed to the
            // auto-track helper below.
            long id = stalls.get(position).id;
            if (id != 0) {
                StallHomeActivity.startStallHome(context, id);
                MinerixTracking.trackClick(context, "shop", String.valueOf(id));
                AnalyticsUtils.onEvent(context, "market", "click_area", "shop");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
