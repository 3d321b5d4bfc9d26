/*
 * Lists first-tier categories and marks one as selected. The starting selection comes from the
 * popup helper passed in. Tapping a row makes it the selection, reports it to the optional
 * selector listener and rebinds every row so the selected state moves to the tapped row. Rows are
 * compared with equals, so any entry equal to the stored one appears selected.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryTierEntity;
import com.draletia.vvic.helper.CategorySelectPopup3;
import com.draletia.vvic.listener.ItemClickListener;

import java.util.List;

public class CategoryTierParentAdapter extends RecyclerView.Adapter<CategoryTierParentAdapter.CategoryTierParentViewHolder> {
    private final Context context;
    private final List<CategoryTierEntity.One> tierList;
    private final CategorySelectPopup3 helper;
    private CategorySelectPopup3.OnCategorySelectedListener selectorListener;
    /**
     * Taps change only this field; this class never assigns the helper's selectedOne after reading
     * it once in the constructor.
     */
    private CategoryTierEntity.One selectedOne;

    public CategoryTierParentAdapter(Context context, List<CategoryTierEntity.One> tierList,
                                     CategorySelectPopup3 helper) {
        this.context = context;
        this.tierList = tierList;
        this.helper = helper;
        this.selectedOne = helper.selectedOne;
    }

    @NonNull
    @Override
    public CategoryTierParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_standard_category_tier_parent_layout,
                parent, false);
        return new CategoryTierParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryTierParentViewHolder holder, int position) {
        // Stores the row's current position on its view, refreshed on each bind so it stays
        // correct after rows move.
        holder.itemView.setTag(R.id.tag_position_key, position);
        CategoryTierEntity.One one = tierList.get(position);
        holder.nameView.setText(one.pname);
        // A null selectedOne leaves every row unselected.
        holder.itemView.setSelected(one.equals(this.selectedOne));
    }

    @Override
    public int getItemCount() {
        return tierList == null ? 0 : tierList.size();
    }

    public void setSelectorListener(CategorySelectPopup3.OnCategorySelectedListener selectorListener) {
        this.selectorListener = selectorListener;
    }

    public class CategoryTierParentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public CategoryTierParentViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_parent_name);
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View v, View rootView, int position) {
                    selectedOne = tierList.get(position);
                    if (selectorListener != null) {
                        selectorListener.onSelected(tierList.get(position));
                    }
                    // A full refresh is needed because both the previously selected row and the
                    // newly selected row must redraw.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
