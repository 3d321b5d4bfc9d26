/*
 * Renders live categories as pill-shaped labels whose text color and background depend on each
 * item's isSelected flag. A tap only reports the item and its layout position to the listener. The
 * adapter never changes isSelected itself, so the caller must update the flags and refresh the
 * data for the highlight to move.
 */
package com.draletia.vvic.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.LiveResourceEntity;

import java.util.List;

public class LiveCategoryAdapter extends BaseQuickAdapter<LiveResourceEntity.Category, BaseViewHolder> {
    /**
     * Public but also assigned through setCategoryListener; a null value makes taps report
     * nothing.
     */
    public CategorySelectListener categoryListener;

    public LiveCategoryAdapter(@Nullable List<LiveResourceEntity.Category> data) {
        super(R.layout.layout_live_resource_cateory, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveResourceEntity.Category item) {
        holder.setText(R.id.tv_title, item.cateName);
        // The selected color is a hard-coded hex value, and the unselected one comes from a color
        // resource.
        holder.setTextColor(R.id.tv_title, item.isSelected ? Color.parseColor("#7D44F7") : ContextCompat.getColor(getContext(), R.color.sign_up_sms_code_btn_unable));
        holder.getView(R.id.tv_title).setBackground(item.isSelected ? ContextCompat.getDrawable(getContext(), R.drawable.shape_7d447f7_16_radius) : ContextCompat.getDrawable(getContext(), R.drawable.shape_f5f5f5_16_radius));
        // The listener is set again on every convert so the captured item matches the one
        // currently bound to this recycled view.
        holder.getView(R.id.tv_title).setOnClickListener(v -> onCategoryClick(item, holder, v));
    }

    @SensorsDataInstrumented
    private void onCategoryClick(LiveResourceEntity.Category item, BaseViewHolder holder, View view) {
        if (categoryListener != null) {
            // The layout position is read when the tap happens, not when the row was bound.
            categoryListener.onCategorySelected(item, holder.getLayoutPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setCategoryListener(CategorySelectListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public interface CategorySelectListener {
        void onCategorySelected(LiveResourceEntity.Category category, int position);
    }
}
