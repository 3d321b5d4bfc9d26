/*
 * Shows floor choices as a RecyclerView of text cells, one per LocalFloorEntity, styled by each
 * entity's isSelect flag. onBindViewHolder stores the row position in the text view's tag. The
 * Holder registers the adapter as that view's click listener, and onClick turns the tag back into
 * a position for the ItemClickListener. Selection is never changed here, so the caller must update
 * isSelect and refresh the list.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.LocalFloorEntity;

import java.util.List;

import decoration.ItemClickListener;

public class MarketSelectFloorAdapter extends RecyclerView.Adapter<MarketSelectFloorAdapter.Holder> implements View.OnClickListener {

    private List<LocalFloorEntity> floors;
    private Context context;
    private ItemClickListener itemClickListener;

    public MarketSelectFloorAdapter(Context context, List<LocalFloorEntity> floors) {
        this.context = context;
        this.floors = floors;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LocalFloorEntity entity = floors.get(position);
        // A null or empty area shows the fixed label "全部" instead.
        if (!TextUtils.isEmpty(entity.area)) {
            holder.mFloorTv.setText(entity.area);
        } else {
            holder.mFloorTv.setText("全部");
        }
        // Both branches set the background shape and the text color, so a recycled cell always
        // gets its current row's style.
        if (entity.isSelect) {
            holder.mFloorTv.setBackgroundResource(R.drawable.market_select_floor_select_shape);
            holder.mFloorTv.setTextColor(Color.parseColor("#EF3664"));
        } else {
            holder.mFloorTv.setBackgroundResource(R.drawable.market_select_floor_unselect_shape);
            holder.mFloorTv.setTextColor(Color.parseColor("#333333"));
        }

        // The tag is set again on every bind, because a recycled holder still carries the tag of
        // its previous row.
        holder.mFloorTv.setTag(position);
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the XML root's layout params are not applied and RecyclerView
        // assigns default ones.
        View view = View.inflate(context, R.layout.market_select_floor_rv_item, null);
        return new Holder(view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_floor)
        TextView mFloorTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One adapter-wide listener serves every cell, and the row index comes from the tag
            // set in onBindViewHolder.
            mFloorTv.setOnClickListener(MarketSelectFloorAdapter.this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener, the click is only tracked for analytics; the tag is not even parsed.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, Integer.parseInt(v.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
