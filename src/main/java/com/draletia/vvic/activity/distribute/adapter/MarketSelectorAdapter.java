/*
 * Shows a list of market names and tracks the chosen one both in each market's isSelector flag and
 * in selectedPosition. Clicking an unselected market calls selectMarket and then the optional
 * listener. Clicking the market that is already selected changes nothing apart from click
 * tracking. selectMarket can also be called directly: it leaves at most one market flagged, and
 * calling it on the currently flagged position clears the selection.
 */
package com.draletia.vvic.activity.distribute.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.DistributeGoodsEntity;

import java.util.List;

public class MarketSelectorAdapter extends RecyclerView.Adapter<MarketSelectorAdapter.MarketViewHolder> {

    private Context context;
    private List<DistributeGoodsEntity.Market> markets;

    /**
     * -1 means no selection, and getSelectedMarketId then returns "". Only selectMarket changes
     * this field, so isSelector flags that arrive already set in the data do not update it.
     */
    private int selectedPosition = -1;

    public MarketSelectorAdapter(Context context, List<DistributeGoodsEntity.Market> markets) {
        this.context = context;
        this.markets = markets;
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    public String getSelectedMarketId() {
        return selectedPosition == -1 ? "" : markets.get(selectedPosition).marketId;
    }

    @Override
    public void onBindViewHolder(@NonNull MarketViewHolder holder, int position) {
        DistributeGoodsEntity.Market market = markets.get(position);

        holder.nameView.setText(market.marketName);
        // The color is chosen from the item's own isSelector flag, not from selectedPosition.
        if (market.isSelector) {
            holder.nameView.setTextColor(Color.parseColor("#F41A51"));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#6c6c6c"));
        }

        holder.rootView.setTag(position);
    }

    @NonNull
    @Override
    public MarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.m_physical_activity_distribute_today_newstyle_selector_item, null);

        return new MarketViewHolder(view);
    }

    class MarketViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        View rootView;

        public MarketViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            rootView = itemView;

            itemView.setOnClickListener(this::onItemClick);
        }

        @SensorsDataInstrumented
        private void onItemClick(View v) {
            int position = Integer.parseInt(v.getTag().toString());
            DistributeGoodsEntity.Market current = markets.get(position);
            // A tap on the already selected market is ignored. A tap therefore cannot clear the
            // selection, and the listener fires only when the choice changes.
            if (!current.isSelector) {
                selectMarket(position);
                if (null != listener) {
                    listener.onMarketSelected(position);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private OnMarketSelectedListener listener;

    public interface OnMarketSelectedListener {
        void onMarketSelected(int position);
    }

    public void setListener(OnMarketSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * For example, take markets A (selected) and B. selectMarket(1) clears A, finds B unselected,
     * sets it, and keeps selectedPosition 1. Calling selectMarket(1) again finds B selected,
     * clears it, and resets selectedPosition to -1.
     */
    public void selectMarket(int position) {
        this.selectedPosition = position;

        for (int i = 0; i < markets.size(); i++) {
            if (this.selectedPosition != i) {
                markets.get(i).isSelector = false;
            }
        }

        // Other markets were cleared first, so after this toggle at most the market at position is
        // flagged.
        DistributeGoodsEntity.Market current = markets.get(position);
        if (current.isSelector) {
            current.isSelector = false;
            selectedPosition = -1;
        } else {
            current.isSelector = true;
        }

        // Every row is rebound so that the text colors reflect the new flags, including the row
        // that was just cleared.
        notifyDataSetChanged();
    }
}
