/*
 * Draws a horizontal stall-entry step indicator where each item has a left connector, a number
 * badge, a right connector and a caption. Position decides which connectors show and how the
 * caption is aligned: the first step hides its left line and aligns text to the start, the last
 * hides its right line and aligns to the end, and middle steps show both and centre the text. Each
 * step's isChecked flag picks the pink or grey colours for the connectors and the badge
 * background.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.StallEnterStepEntity;

import java.util.List;

import app.constants.ScreenMetrics;

/**
 * @Description : 进摊流程适配器
 */

public class StallStepAdapter extends RecyclerView.Adapter<StallStepAdapter.StallStepViewHolder> {

    private Context           context;
    private List<StallEnterStepEntity> steps;
    private int               itemWidth;

    public StallStepAdapter(Context context, List<StallEnterStepEntity> steps) {
        this.context = context;
        this.steps = steps;
        // Connector width is the screen width minus 96 dp, split six ways, plus 1 dp, using
        // integer division. Example: with a 1080 px screen, and dp2px giving 288 for 96 dp and 3
        // for 1 dp, the width is (1080 - 288) / 6 + 3 = 135 px.
        itemWidth = (ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 96f)) / 6 + DensityUtils.dp2px(context, 1);
    }

    @Override
    public void onBindViewHolder(@NonNull StallStepViewHolder holder, int position) {
        StallEnterStepEntity stall = steps.get(position);
        // In a one-item list both connectors are hidden, and the first-row branch below handles
        // the alignment.
        holder.leftView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.rightView.setVisibility(position != steps.size() - 1 ? View.VISIBLE : View.GONE);
        // Only visible connectors are widened; a hidden one keeps whatever width it had, which
        // does not matter while it is GONE.
        if (holder.getAdapterPosition() == 0) {
            holder.contentText.setGravity(Gravity.START);
            ViewGroup.LayoutParams params = holder.rightView.getLayoutParams();
            params.width = itemWidth;
            holder.rightView.setLayoutParams(params);
        } else if (holder.getAdapterPosition() == (steps.size() - 1)) {
            holder.contentText.setGravity(Gravity.END);
            ViewGroup.LayoutParams params = holder.leftView.getLayoutParams();
            params.width = itemWidth;
            holder.leftView.setLayoutParams(params);
        } else {
            holder.contentText.setGravity(Gravity.CENTER_HORIZONTAL);
            ViewGroup.LayoutParams params = holder.leftView.getLayoutParams();
            params.width = itemWidth;
            holder.leftView.setLayoutParams(params);
            ViewGroup.LayoutParams rightParams = holder.rightView.getLayoutParams();
            rightParams.width = itemWidth;
            holder.rightView.setLayoutParams(rightParams);
        }
        holder.contentText.setText(stall.title);
        // Both connectors are recoloured even when hidden, so a recycled row shows the right
        // colour once it becomes visible.
        if (stall.isChecked) {
            holder.leftView.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_base_color_F8406E));
            holder.rightView.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_base_color_F8406E));
            holder.numText.setBackgroundResource(R.drawable.lib_base_ov_f8406e_s16);
        } else {
            holder.leftView.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_base_color_ebebeb));
            holder.rightView.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_base_color_ebebeb));
            holder.numText.setBackgroundResource(R.drawable.lib_base_ov_ebebeb_s16);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return steps == null ? 0 : steps.size();
    }

    @NonNull
    @Override
    public StallStepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.m_physical_item_stall_enter, null);
        return new StallStepViewHolder(view);
    }


    class StallStepViewHolder extends RecyclerView.ViewHolder {

        View     leftView;
        TextView numText;
        View     rightView;
        TextView contentText;

        public StallStepViewHolder(View itemView) {
            super(itemView);
            leftView = itemView.findViewById(R.id.v_left);
            numText = itemView.findViewById(R.id.tv_num);
            rightView = itemView.findViewById(R.id.v_right);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
