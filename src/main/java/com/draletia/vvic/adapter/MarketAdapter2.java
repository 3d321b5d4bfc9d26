/*
 * Renders a list of MarketEntity as text labels, styling each one by its isSelect flag with a
 * highlight drawable and red text or a plain background and dark text. A click reports only the
 * row position to OnMarketClickListener, which reads it back from a tag set at bind time; the
 * adapter never changes isSelect itself, so the caller updates the entities and refreshes.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.MarketEntity;

import java.util.List;

public class MarketAdapter2 extends RecyclerView.Adapter<MarketAdapter2.MarketViewHolder> {

    private Context                context;
    private List<MarketEntity> markets;
    private OnMarketClickListener  marketClickListener;

    public MarketAdapter2(Context context, List<MarketEntity> markets) {
        this.context = context;
        this.markets = markets;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return markets == null ? 0 : markets.size();

    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, int position) {
        MarketEntity market = markets.get(position);
        holder.marketView.setText(market.bname);
        if (market.isSelect) {
            holder.marketView.setBackgroundResource(R.drawable.ic_selector_filter_market_selected);
            holder.marketView.setTextColor(Color.parseColor("#F41A51"));
        } else {
            holder.marketView.setBackgroundResource(R.drawable.lib_base_re_ffffff_2dp);
            holder.marketView.setTextColor(Color.parseColor("#1E1E1E"));
        }
        // The click handler parses this tag back into the position.
        holder.marketView.setTag(position);
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the layout_ attributes on the item's root are not applied to the
        // row.
        View itemView = View.inflate(context, R.layout.m_physical_new_style_market_item, null);
        return new MarketViewHolder(itemView);
    }

    class MarketViewHolder extends RecyclerView.ViewHolder {

        TextView marketView;

        public MarketViewHolder(View itemView) {
            super(itemView);
            marketView = (TextView)itemView.findViewById(R.id.tv_market);
            marketView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    if (marketClickListener != null) {
                        marketClickListener.onClick(position);
                    }
                }
            });
        }
    }

    public void setOnMarketClickListener(OnMarketClickListener marketClickListener) {
        this.marketClickListener = marketClickListener;
    }

    public interface OnMarketClickListener {
        void onClick(int position);
    }
}
