/*
 * Lists business tool entries from a promote block. Each row shows a Glide-loaded background
 * image, an optional background drawable resource, a title and a number description.
 * onBindViewHolder tags each row with its position under tag_position_key. The click listener, set
 * once per holder, reads that tag to find the entry and hands its jump protocol to PageJumpRouter
 * along with the adapter's context.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.PromoteBlockEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.List;

public class ShopCenterBusinessAdapter extends RecyclerView.Adapter<ShopCenterBusinessAdapter.BusinessViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<PromoteBlockEntity.ModelData> items;
    private Context context;

    public ShopCenterBusinessAdapter(Context context, List<PromoteBlockEntity.ModelData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessViewHolder holder, int position) {
        // Set on every bind so the click of a recycled row resolves to the entry it currently
        // shows.
        holder.itemView.setTag(R.id.tag_position_key, position);
        PromoteBlockEntity.ModelData modelData = items.get(position);
        Glide.with(context).load(modelData.background).into(holder.ivToolBg);
        // Resource id 0 clears the background, so the else branch drops any drawable left by a
        // previous entry. For example, a row reused from an entry with a nonzero _background and
        // bound to one with 0 shows no leftover background.
        if (modelData._background != 0) {
            holder.itemView.setBackgroundResource(modelData._background);
        } else {
            holder.itemView.setBackgroundResource(0);
        }

        holder.tvToolTitle.setText(modelData.title);
        holder.tvToolExplain.setText(modelData.numberDesc);
    }

    @NonNull
    @Override
    public BusinessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_tool, parent, false);
        return new BusinessViewHolder(view);
    }

    public class BusinessViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_tool_bg) ImageView ivToolBg;
        @Bind(R.id.tv_tool_title) TextView tvToolTitle;
        @Bind(R.id.tv_tool_explain) TextView tvToolExplain;

        public BusinessViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int position = (int) v.getTag(R.id.tag_position_key);
                    PromoteBlockEntity.ModelData modelData = items.get(position);
                    // The jump uses the context given to the adapter, not the clicked view's
                    // context.
                    PageJumpRouter.jump(context, modelData.jumpProtocol);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
