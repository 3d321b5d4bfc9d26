/*
 * Shows market filter labels, capped at six rows until expanded, and forwards label taps with
 * their position to an ItemClickListener. visibleCount, set in the constructor and in setExpanded,
 * decides how many of the markets are shown. onBindViewHolder styles each label from isSelect and
 * tags it with its position, which onClick reads back.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MarketEntity;

import java.util.List;

import decoration.ItemClickListener;

/**
 * 适配器内部监听条目点击，并转发给外部设置的 ItemClickListener
 */
public class NewStyleFilterMarketAdapter extends RecyclerView.Adapter<NewStyleFilterMarketAdapter.Holder> implements View.OnClickListener {


    private Context context;
    private List<MarketEntity> markets;
    private ItemClickListener clickListener;
    /**
     * Number of rows reported to the RecyclerView: at most six while collapsed, the full size when
     * expanded, and always the full size when there are fewer than six markets.
     */
    private int visibleCount;

    /**
     * Starts collapsed: 4 markets give visibleCount 4, while 10 markets give 6.
     */
    public NewStyleFilterMarketAdapter(Context context, List<MarketEntity> markets) {
        this.context = context;
        this.markets = markets;
        if (markets.size() < 6) {
            visibleCount = markets.size();
        } else {
            visibleCount = 6;
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MarketEntity entity = markets.get(position);
        holder.mChildTv.setText(entity.bname);
        if (entity.isSelect) {
            holder.mChildTv.setBackgroundResource(R.drawable.ic_selector_filter_selected);
            holder.mChildTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            holder.mChildTv.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_2dp);
            holder.mChildTv.setTextColor(Color.parseColor("#1E1E1E"));
        }

        holder.mChildTv.setTag(position);
    }

    @Override
    public int getItemCount() {
        return visibleCount;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.m_physical_search_result_filter_child_item, null);
        return new Holder(view);
    }

    /**
     * Recomputes visibleCount and redraws every row. With 10 markets, false gives 6 rows and true
     * gives 10; lists of fewer than six ignore the flag.
     */
    public void setExpanded(boolean expanded) {

        if (markets.size() < 6) {
            visibleCount = markets.size();
        } else {
            if (!expanded) {
                visibleCount = 6;
            } else {
                visibleCount = markets.size();
            }
        }
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_child)
        TextView mChildTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every label shares the adapter itself as its click handler, so onClick tells labels
            // apart only by their position tag.
            mChildTv.setOnClickListener(NewStyleFilterMarketAdapter.this);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (clickListener != null) {
            // The tag is the position from the last bind, parsed from its string form. Without a
            // listener, the tap is only reported to analytics.
            clickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
