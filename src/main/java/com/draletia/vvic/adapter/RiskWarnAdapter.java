/*
 * Shows risk-warning cards, each with the item's detailMessage and a tag icon, in one of two color
 * sets chosen by the item's type. Views are looked up once per holder and all three colors are set
 * on every bind. A recycled card therefore never keeps the previous row's colors.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.SPRiskWarnItemEntity;

import java.util.List;

public class RiskWarnAdapter extends RecyclerView.Adapter<RiskWarnAdapter.RiskWarnViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports 0.
     */
    private List<SPRiskWarnItemEntity> warnItems;

    public RiskWarnAdapter(Context context, List<SPRiskWarnItemEntity> warnItems) {
        this.context = context;
        this.warnItems = warnItems;
    }

    @Override
    public void onBindViewHolder(@NonNull RiskWarnViewHolder holder, int position) {
        SPRiskWarnItemEntity item = warnItems.get(position);
        holder.warnInfoView.setText(item.detailMessage);
        // Default colors apply to every type other than 10. Type 10 replaces all three with its
        // own set.
        int cardColor = Color.parseColor("#FEF9E9");
        int warnInfoColor = Color.parseColor("#6C6C6C");
        int tagColor = Color.parseColor("#FFB500");
        if (item.type == 10) {
            cardColor = Color.parseColor("#FEEFF3");
            warnInfoColor = Color.parseColor("#F41A51");
            tagColor = Color.parseColor("#F41A51");
        }
        holder.warnInfoView.setTextColor(warnInfoColor);
        // The color filter tints the tag icon with the chosen color.
        holder.warnTagView.setColorFilter(tagColor);
        holder.cardRoot.setCardBackgroundColor(cardColor);
    }

    @Override
    public int getItemCount() {
        return warnItems == null ? 0 : warnItems.size();
    }

    @NonNull
    @Override
    public RiskWarnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_risk_warn_layout, parent, false);
        return new RiskWarnViewHolder(view);
    }

    public class RiskWarnViewHolder extends RecyclerView.ViewHolder {
        ImageView warnTagView;
        TextView warnInfoView;
        CardView cardRoot;

        public RiskWarnViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once here and reused on every bind.
            this.cardRoot = itemView.findViewById(R.id.cv_root_view);
            this.warnTagView = itemView.findViewById(R.id.iv_warn_tag);
            this.warnInfoView = itemView.findViewById(R.id.tv_warn_info);
        }
    }
}
