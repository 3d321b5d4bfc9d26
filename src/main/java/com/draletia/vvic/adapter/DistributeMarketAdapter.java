/*
 * Shows a list of markets in a RecyclerView, one text row per market. Which row looks selected,
 * and what a tap does, are both left to an optional DistributeListener. The listener should be set
 * before rows are bound, because binding asks it for each market's selected state.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.DistributeMarketEntity;

import java.util.List;

public class DistributeMarketAdapter extends RecyclerView.Adapter<DistributeMarketAdapter.MarketViewHolder> {

    private final Context context;
    private final List<DistributeMarketEntity.Market> markets;
    private DistributeListener listener;

    public DistributeMarketAdapter(Context context, List<DistributeMarketEntity.Market> markets) {
        this.context = context;
        this.markets = markets;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound and markets.get is never called on
        // null.
        return markets == null ? 0 : markets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MarketViewHolder holder, int position) {
        DistributeMarketEntity.Market market = markets.get(position);
        holder.nameView.setText(market.name);
        // Selection state is applied only when a listener exists. The listener is the only source
        // of truth for which market is highlighted.
        if (listener != null) {
            holder.itemView.setSelected(listener.isMarketSelected(market));
        }
        // Each bind replaces the click handler, so a recycled row always reports the market it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onItemClick(market, view));
    }

    @NonNull
    @Override
    public MarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with the parent but not attached (false), so RecyclerView can
        // attach it and apply the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vvic_distribute, parent, false);
        return new MarketViewHolder(view);
    }

    public void setDistributeListener(DistributeListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    private void onItemClick(DistributeMarketEntity.Market market, View view) {
        if (listener != null) {
            listener.onMarketSelected(market);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface DistributeListener {
        void onMarketSelected(DistributeMarketEntity.Market market);
        boolean isMarketSelected(DistributeMarketEntity.Market market);
    }

    public class MarketViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public MarketViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_market);
        }
    }
}
