/*
 * Shows a visitor list as an endlessly scrolling sequence of rows, each with the visitor's name
 * and a row of tag labels. Any non-null list reports Integer.MAX_VALUE items, and each position is
 * folded onto a real visitor by modulo when it is bound. Tag labels are plain TextViews built in
 * code on every bind. Their background depends on the highlighted flag, which setHighlighted
 * changes before rebinding all rows. Tapping any row calls a listener that takes no arguments.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ShopMainDataEntity;

import java.util.List;

public class SaleCustomInfoAdapter extends RecyclerView.Adapter<SaleCustomInfoAdapter.CustomInfoViewHolder> {
    private Context context;
    private List<ShopMainDataEntity.YesterdayVisitor> visitors;
    private boolean highlighted;
    private ViewClickListener listener;

    public SaleCustomInfoAdapter(Context context, List<ShopMainDataEntity.YesterdayVisitor> visitors) {
        this.context = context;
        this.visitors = visitors;
    }

    @Override
    public int getItemCount() {
        // Only a null list gives zero rows. Every other list reports Integer.MAX_VALUE so the rows
        // can repeat without end.
        return visitors == null ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomInfoViewHolder holder, int position) {
        if (EmptyCheckUtils.isListNotEmpty(visitors)) {
            // With 4 visitors, position 10 gives 10 % 4 = 2, the third visitor.
            int realPosition = position % visitors.size();
            ShopMainDataEntity.YesterdayVisitor visitor = visitors.get(realPosition);
            // The name is followed by a fixed Chinese phrase.
            holder.tvCustomName.setText(visitor.username + "最近浏览了你的档口");
            if (EmptyCheckUtils.isListNotEmpty(visitor.label)) {
                holder.llTagsLayout.setVisibility(View.VISIBLE);
                // Recycled holders still hold the tags of the visitor they showed before, so
                // clearing is needed or the labels would pile up.
                holder.llTagsLayout.removeAllViews();
                for (String tag : visitor.label) {
                    holder.llTagsLayout.addView(createTagView(tag));
                }
            } else {
                // GONE removes the tag row from the layout for visitors with no labels.
                holder.llTagsLayout.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public CustomInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sale_custom_info_layout, parent, false);
        return new CustomInfoViewHolder(itemView);
    }

    public class CustomInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_custom_name)
        TextView tvCustomName;
        @Bind(R.id.ll_tags_layout)
        LinearLayout llTagsLayout;

        public CustomInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener is told only that a row was tapped, not which visitor it
                    // showed.
                    if (listener != null) {
                        listener.onClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * A new view is built for each label on each bind. Its background is chosen from highlighted
     * at that moment, so existing tags only change when they are bound again.
     */
    private TextView createTagView(String tag) {
        TextView tagView = new TextView(context);
        tagView.setText(tag);
        tagView.setTextSize(10f);
        tagView.setTextColor(Color.parseColor("#333333"));
        tagView.setPadding(SizeUtils.dp2, SizeUtils.dp1, SizeUtils.dp2, SizeUtils.dp1);
        if (highlighted) {
            tagView.setBackgroundResource(R.drawable.lib_base_re_ffe6b8_4dp);
        } else {
            tagView.setBackgroundResource(R.drawable.lib_base_re_e5e5e5_4dp);
        }
        tagView.setGravity(Gravity.CENTER);
        return tagView;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // Rebinding every row rebuilds the tag views so they pick up the new background.
        notifyDataSetChanged();
    }

    public void setViewClickListener(ViewClickListener listener) {
        this.listener = listener;
    }

    public interface ViewClickListener {
        void onClick();
    }
}
