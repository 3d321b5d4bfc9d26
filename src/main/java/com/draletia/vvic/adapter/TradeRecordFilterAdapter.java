/*
 * Lists trade-record filter options as tappable text chips whose background and text colour show
 * whether each option is checked. The adapter itself is the click listener for every chip: each
 * bind stores the position in the chip's tag, and onClick passes the view and that position to the
 * ItemClickListener. Toggling isCheck and refreshing is left to the caller.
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
import com.draletia.vvic.entity.TradeRecordFilterEntity;

import java.util.List;

import decoration.ItemClickListener;

/**
 * One adapter-level listener serves every row, so the row identity has to travel in each view's
 * tag.
 */
public class TradeRecordFilterAdapter extends RecyclerView.Adapter<TradeRecordFilterAdapter.Holder>
        implements View.OnClickListener {
    private Context context;
    private List<TradeRecordFilterEntity> entities;
    private ItemClickListener listener;

    public TradeRecordFilterAdapter(Context context, List<TradeRecordFilterEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TradeRecordFilterEntity entity = entities.get(position);
        holder.mChildTv.setText(entity.name);
        // Both branches set the background and the colour, so a recycled chip never keeps the
        // other state's style.
        if (entity.isCheck) {
            holder.mChildTv.setBackgroundResource(R.drawable.trade_record_filter_check);
            holder.mChildTv.setTextColor(Color.parseColor("#F41A51"));
        } else {
            holder.mChildTv.setBackgroundResource(R.drawable.trade_record_filter_uncheck);
            holder.mChildTv.setTextColor(Color.parseColor("#1E1E1E"));
        }
        // onClick parses this tag back into the position.
        holder.mChildTv.setTag(position);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.trade_record_filter_item, null);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_child)
        TextView mChildTv;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every holder's chip shares this adapter as its click listener.
            mChildTv.setOnClickListener(TradeRecordFilterAdapter.this);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the tapped view and its tagged position on when a listener is set, and always reports
     * the click to analytics. A chip clicked before its first bind has no tag, and parsing it
     * would throw.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, Integer.parseInt(view.getTag().toString()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
