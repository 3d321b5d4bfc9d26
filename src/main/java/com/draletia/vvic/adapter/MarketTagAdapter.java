/*
 * Shows category tags (CategoryEntity.Third) as chips whose background and text colour follow each
 * entry's isSelect flag. A click only reports the tapped position to OnMarketClickListener. The
 * adapter never changes isSelect itself, so the highlight moves only when the caller updates the
 * flags and refreshes.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryEntity;

import java.util.List;

public class MarketTagAdapter extends RecyclerView.Adapter<MarketTagAdapter.MarketViewHolder> {

    /**
     * Held as passed in; getItemCount reads its size directly, so it must not be null.
     */
    private List<CategoryEntity.Third> thirdList;
    private Context context;
    private OnMarketClickListener listener;

    public MarketTagAdapter(Context context, List<CategoryEntity.Third> thirdEntityList) {
        this.context = context;
        this.thirdList = thirdEntityList;
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params declared on the item's XML root are not
        // applied the way they would be with a parent.
        View inflate = View.inflate(context, R.layout.m_physical_new_style_market_item, null);
        return new MarketViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, int position) {
        CategoryEntity.Third third = thirdList.get(position);
        holder.marketText.setText(third.vcname);
        if (third.isSelect) {
            holder.marketText.setBackgroundResource(R.drawable.ic_selector_filter_market_selected);
            holder.marketText.setTextColor(Color.parseColor("#F41A51"));
        } else {
            holder.marketText.setBackgroundResource(R.drawable.lib_base_re_ffffff_2dp);
            holder.marketText.setTextColor(Color.parseColor("#1E1E1E"));
        }
        // Rewritten on every bind so a recycled view reports its current row. The click handler
        // reads it back through toString and parseInt.
        holder.marketText.setTag(position);
    }

    @Override
    public int getItemCount() {
        return thirdList.size();
    }

    class MarketViewHolder extends RecyclerView.ViewHolder {

        TextView marketText;

        public MarketViewHolder(View itemView) {
            super(itemView);
            marketText = itemView.findViewById(R.id.tv_market);
            marketText.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    if (null != listener) {
                        listener.onClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Without a listener, taps are only tracked and nothing else happens.
     */
    public void setOnMarketClickListener(OnMarketClickListener listener) {
        this.listener = listener;
    }

    public interface OnMarketClickListener {
        void onClick(int position);
    }
}
