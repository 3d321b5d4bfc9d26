/*
 * Lists cities as tappable text chips whose style reflects each city's isCheck flag, and forwards
 * a tap to an optional ItemClickListener with the city's position. Every holder's text view shares
 * the adapter itself as its click listener. onBindViewHolder stores the position as the view's
 * tag, and onClick parses that tag back to an int.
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
import com.draletia.vvic.entity.CityListEntity;

import java.util.List;

import decoration.ItemClickListener;

public class CityFilterServiceAdapter extends RecyclerView.Adapter<CityFilterServiceAdapter.Holder> implements View.OnClickListener {

    private Context context;
    private List<CityListEntity.City> cities;
    private ItemClickListener itemClickListener;

    public CityFilterServiceAdapter(Context context, List<CityListEntity.City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CityListEntity.City city = cities.get(position);
        holder.mChildTv.setText(city.name);
        // Checked and unchecked cities get different background drawables and text colors. Both
        // branches set both properties, so a recycled view never keeps the other style.
        if (city.isCheck) {
            holder.mChildTv.setBackgroundResource(R.drawable.trade_record_filter_check);
            holder.mChildTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            holder.mChildTv.setBackgroundResource(R.drawable.lib_base_re_f5f5f5_2dp);
            holder.mChildTv.setTextColor(Color.parseColor("#1E1E1E"));
        }
        // The tag goes on the text view, the same view that receives clicks, not on the item view.
        holder.mChildTv.setTag(position);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row gets no layout params from the RecyclerView at
        // inflation time.
        View inflate = View.inflate(context, R.layout.m_physical_search_result_filter_child_item, null);
        return new Holder(inflate);
    }

    class Holder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_child)
        TextView mChildTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // One adapter-wide listener serves all holders; the tag tells onClick which row was
            // tapped.
            mChildTv.setOnClickListener(CityFilterServiceAdapter.this);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag is the boxed position from onBindViewHolder, so toString then parseInt
            // recovers it: tag 3 gives "3", then 3.
            itemClickListener.onItemClick(view,Integer.parseInt(view.getTag().toString()));
        }
        // Click tracking runs even when no item listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
