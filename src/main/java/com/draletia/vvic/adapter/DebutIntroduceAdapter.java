/*
 * Lists the entries of an introduce section, each showing a title and subtitle. Entries that carry
 * a jumpModel show the cover image and open their target page through PageJumpRouter when tapped,
 * and the tap is reported to Sensors Data. Each holder records the layout's own top margin when it
 * is created, so binding can zero the margin for the first row and restore it on any other row.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemDebutIntroduceDetailLayoutBinding;
import com.draletia.vvic.entity.DebutStyleProductEntity;
import com.draletia.vvic.manager.PageJumpRouter;

import java.util.List;

/**
 * @Description : 上新小站介绍子项适配器
 */

public class DebutIntroduceAdapter extends RecyclerView.Adapter<DebutIntroduceAdapter.DebutIntroduceViewHolder> {

    private final Context                               context;
    private final List<DebutStyleProductEntity.IntroduceItemEntity> introduceItems;

    public DebutIntroduceAdapter(Context context, List<DebutStyleProductEntity.IntroduceItemEntity> introduceItems) {
        this.context = context;
        this.introduceItems = introduceItems;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return introduceItems == null ? 0 : introduceItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DebutIntroduceViewHolder holder, int position) {
        DebutStyleProductEntity.IntroduceItemEntity entity = introduceItems.get(position);
        // Only the first row's top margin is zeroed; other rows keep the margin from the layout.
        // This cast relies on onCreateViewHolder inflating against the parent, which gives the
        // item RecyclerView layout params.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.topMargin = position == 0 ? 0 : holder.defaultTopMargin;
        holder.itemView.setLayoutParams(layoutParams);
        holder.binding.descriptionText.setText(entity.title);
        holder.binding.titleText.setText(entity.subtitle);
        if (entity.jumpModel != null) {
            holder.binding.coverImage.setVisibility(View.VISIBLE);
            // The lambda captures this row's entity, so each bind replaces the listener left from
            // the item the holder showed before.
            holder.itemView.setOnClickListener(v -> onItemClick(entity, v));
        } else {
            holder.binding.coverImage.setVisibility(View.GONE);
            // Recycled holders may still carry a listener from an item with a jumpModel, so it
            // must be cleared here.
            holder.itemView.setOnClickListener(null);
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(DebutStyleProductEntity.IntroduceItemEntity entity, View v) {
        // Navigation happens first and the click is then reported for tracking.
        PageJumpRouter.jump(context, entity.jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public DebutIntroduceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets RecyclerView add the view itself
        // while the root still gets parent-specific layout params.
        ItemDebutIntroduceDetailLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_debut_introduce_detail_layout, parent, false);
        return new DebutIntroduceViewHolder(binding);
    }

    public class DebutIntroduceViewHolder extends RecyclerView.ViewHolder {
        ItemDebutIntroduceDetailLayoutBinding binding;
        int defaultTopMargin;

        public DebutIntroduceViewHolder(@NonNull ItemDebutIntroduceDetailLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Captured once, before any bind changes the margin, so a holder that was once at
            // position 0 can later get its layout margin back.
            this.defaultTopMargin = ((RecyclerView.LayoutParams) binding.getRoot().getLayoutParams()).topMargin;
        }
    }
}
