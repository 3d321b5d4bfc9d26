/*
 * Binds rows of receivable rights, each a title with a highlighted part and an optional action
 * button whose tap opens the entry's jump target through PageJumpRouter.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.StringUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ButtonEntity;
import com.draletia.vvic.entity.ShopMainDataEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.List;

public class ReceiveRightsAdapter extends RecyclerView.Adapter<ReceiveRightsAdapter.ReceiveRightsViewHolder> {

    private List<ShopMainDataEntity.ReceiveRightsEntity> items;
    private Context context;

    public ReceiveRightsAdapter(Context context, List<ShopMainDataEntity.ReceiveRightsEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiveRightsViewHolder holder, int position) {
        // Wraps the position into the list size, and the guard avoids a modulo by zero; since
        // getItemCount equals the size, positions in range stay unchanged.
        if(items.size() > 0) {
            position %= items.size();
        }
        final ShopMainDataEntity.ReceiveRightsEntity rights = items.get(position);
        // Highlights rights.highlightText inside rights.text in a fixed colour.
        StringUtils.setHighlightText(holder.titleText, rights.text, rights.highlightText, Color.parseColor("#F8406E"), 0.0F, true);
        ButtonEntity button = rights.button;
        if (button != null) {
            holder.actionButton.setText(button.name);
            // The listener reads rights.button when tapped, and the whole row, not just the button
            // text, is clickable.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    PageJumpRouter.jump(context, rights.button.jumpModel);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Holders are reused, so the text and listener are cleared to keep a row without a
            // button from showing or opening a previous one.
            holder.actionButton.setText(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ReceiveRightsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_j_y_t_receive_rights_layout, parent, false);
        return new ReceiveRightsViewHolder(view);
    }

    public static class ReceiveRightsViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView actionButton;

        public ReceiveRightsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_rights_text);
            actionButton = itemView.findViewById(R.id.tv_to_receive_rights);
        }
    }
}
