/*
 * Lists markets as selectable chips in a filter panel, labelled with bname and tinted by each
 * entry's isSelect flag. The adapter is itself the click handler for every chip. Each holder
 * registers it on its TextView, onBindViewHolder stores the position as that view's tag, and
 * onClick parses the tag back and passes the view and position to the ItemClickListener if one is
 * set. getMarketList returns the same list object the adapter renders.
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

public class SearchResultFilterMarketAdapter extends RecyclerView.Adapter<SearchResultFilterMarketAdapter.Holder> implements View.OnClickListener {
    private Context context;

    private List<MarketEntity> marketList;

    private ItemClickListener listener;

    public SearchResultFilterMarketAdapter(Context context, List<MarketEntity> list) {
        this.context = context;
        this.marketList = list;
    }

    /**
     * 取出所有数据
     */
    public List<MarketEntity> getMarketList() {
        return this.marketList;
    }

    @Override
    public int getItemCount() {
        // Reads size directly, so the list given to the constructor must not be null.
        return marketList.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MarketEntity data = marketList.get(position);
        holder.mChildTv.setText(data.bname);

        // Each branch sets both the background and the text color, so a recycled chip never keeps
        // its earlier selected or unselected look.
        if (data.isSelect) {
            holder.mChildTv.setBackgroundResource(R.drawable.ic_selector_filter_selected);

            holder.mChildTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            holder.mChildTv.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_2dp);

            holder.mChildTv.setTextColor(Color.parseColor("#1E1E1E"));
        }

        // The tag goes on the TextView rather than itemView, because the click listener is
        // attached to the TextView.
        holder.mChildTv.setTag(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout attributes are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.m_physical_search_result_filter_child_item, null);

        return new Holder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Turns the tag into a position by way of its string form, e.g. Integer 5 becomes "5" and
        // then 5. The result is the position at bind time.
        if (listener != null)
            listener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_child)
        TextView mChildTv;

        public Holder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // All holders share this single adapter instance as their click listener.
            mChildTv.setOnClickListener(SearchResultFilterMarketAdapter.this);
        }
    }
}
