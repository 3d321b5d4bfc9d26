/*
 * Lists ConnectStallItemEntity rows, each with an icon, content text and comment text, and tints
 * the icon with one of two colours chosen by the item's enable flag. The position is stored on the
 * row view under tag_position_key at bind time. The row's click handler reads it back, looks up
 * the entity and passes both to OnStallItemClickListener.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ConnectStallItemEntity;

import java.util.List;

public class ConnectStallAdapter extends RecyclerView.Adapter<ConnectStallAdapter.TypeHolder> {

    private Context context;
    /**
     * Both colours are resolved once in the constructor, so binding only applies a stored int.
     */
    private int activeColor;
    private int inactiveColor;
    /**
     * Holds the caller's list reference without copying it; a null list yields zero rows through
     * getItemCount.
     */
    private List<ConnectStallItemEntity> items;
    private OnStallItemClickListener listener;

    public ConnectStallAdapter(Context context, List<ConnectStallItemEntity> items) {
        this.context = context;
        this.items = items;
        Resources resources = context.getResources();
        activeColor = resources.getColor(R.color.lib_base_color_F8406E);
        inactiveColor = resources.getColor(R.color.lib_base_color_9c9c9c);
    }

    @NonNull
    @Override
    public ConnectStallAdapter.TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_connect_stall_layout, parent, false);
        return new TypeHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectStallAdapter.TypeHolder holder, int position) {
        ConnectStallItemEntity item = items.get(position);
        // Using a dedicated tag key keeps the position apart from other tags, and lets the
        // listener created once per holder find the row it currently shows.
        holder.itemView.setTag(R.id.tag_position_key, position);
        holder.mImageView.setImageResource(item.typeIcon);
        holder.mContentTv.setText(item.content);
        holder.mArrowTv.setText(item.comment);
        // The tint is set on every bind, so a recycled row never keeps the previous item's colour.
        if (item.enable) {
            holder.mImageView.setColorFilter(activeColor);
        } else {
            holder.mImageView.setColorFilter(inactiveColor);
        }
    }

    public void setListener(OnStallItemClickListener listener) {
        this.listener = listener;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mImageView;

        @Bind(R.id.tv_content)
        TextView mContentTv;

        @Bind(R.id.iv_arrow)
        TextView mArrowTv;

        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The entity is looked up at click time from the stored position, so the
                    // listener receives the item currently shown; with no listener only tracking
                    // runs.
                    int position = (int) v.getTag(R.id.tag_position_key);
                    ConnectStallItemEntity itemEntity = items.get(position);
                    if (listener != null) {
                        listener.onItemClick(position, itemEntity);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface OnStallItemClickListener {
        void onItemClick(int position, ConnectStallItemEntity itemEntity);
    }
}
