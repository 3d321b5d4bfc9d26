/*
 * Draws an ordered list of milestones as steps. Each row shows the milestone name and either a
 * completion icon or its 1-based step number. The connector images are hidden before the first row
 * and after the last, so a list of one item shows neither.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemNewUserBibleLayoutBinding;
import com.draletia.vvic.entity.NewUserBibleEntity;

import java.util.List;

public class MilestoneAdapter extends RecyclerView.Adapter<MilestoneAdapter.MilestoneViewHolder> {

    private Context context;
    private List<NewUserBibleEntity.Milestone> milestones;

    public MilestoneAdapter(Context context, List<NewUserBibleEntity.Milestone> milestones) {
        this.context = context;
        this.milestones = milestones;
    }

    @Override
    public void onBindViewHolder(@NonNull MilestoneViewHolder holder,
                                 int position) {
        // Stores the bind position under tag_position_key for code that reads the row's position
        // later.
        holder.itemView.setTag(R.id.tag_position_key, position);
        final NewUserBibleEntity.Milestone milestone = milestones.get(position);
        // Example: with three milestones, row 0 hides imageViewFirst, row 2 hides imageViewSecond,
        // and row 1 shows both.
        if (position == 0) {
            holder.binding.imageViewFirst.setVisibility(View.GONE);
        } else {
            holder.binding.imageViewFirst.setVisibility(View.VISIBLE);
        }
        if (position == getItemCount() - 1) {
            holder.binding.imageViewSecond.setVisibility(View.GONE);
        } else {
            holder.binding.imageViewSecond.setVisibility(View.VISIBLE);
        }
        // Completed steps clear the number text so that a recycled row does not keep it. Otherwise
        // the number is position + 1, so position 2 shows "3".
        if (milestone.completedFlag) {
            holder.binding.textViewSecond.setBackgroundResource(R.drawable.ic_nu_bible_complete);
            holder.binding.textViewSecond.setText("");
            holder.binding.textViewFirst.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.binding.textViewSecond.setBackgroundResource(R.drawable.ic_nu_bible_node);
            holder.binding.textViewSecond.setText(String.valueOf(position + 1));
            holder.binding.textViewFirst.setTextColor(Color.parseColor("#172047"));
        }
        holder.binding.textViewFirst.setText(milestone.name);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder and its last-row check never index
        // into null.
        return milestones == null ? 0 : milestones.size();
    }

    @NonNull
    @Override
    public MilestoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                  int viewType) {
        // Inflates with the adapter's own context rather than the parent's; attachToRoot is false
        // because RecyclerView attaches the row.
        final ItemNewUserBibleLayoutBinding binding = ItemNewUserBibleLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MilestoneViewHolder(binding);
    }

    public class MilestoneViewHolder extends RecyclerView.ViewHolder {
        ItemNewUserBibleLayoutBinding binding;

        public MilestoneViewHolder(@NonNull ItemNewUserBibleLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
