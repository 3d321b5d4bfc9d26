/*
 * Shows third-level categories as chips that each toggle their own selection. onBindViewHolder
 * stores the position as a tag, sets the name, and picks background and text colors from the
 * item's isSelect flag. The click handler reads the tag, flips that flag on the shared Third
 * object, notifies the listener when the item becomes selected, and refreshes the list. Several
 * items can be selected at the same time, because a click never clears the other items.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryEntity;

import java.util.List;

/**
 * <p>
 * 标准分类 X级 adapter
 */
public class StandardCategoryTierGrandChildAdapter extends RecyclerView.Adapter<StandardCategoryTierGrandChildAdapter.Holder> {

    private Context context;
    private List<CategoryEntity.Third> thirdList;

    /**
     * Set by the parent adapter on each bind, before any chip can be tapped.
     */
    public void setGrandChildClickListener(OnThirdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private OnThirdClickListener clickListener;

    public StandardCategoryTierGrandChildAdapter(Context context, List<CategoryEntity.Third> thirdList) {
        this.context = context;
        this.thirdList = thirdList;

    }

    @Override
    public int getItemCount() {
        return thirdList == null ? 0 : thirdList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Set first so the click handler always finds this row's current position.
        holder.itemView.setTag(R.id.tag_position_key, position);
        CategoryEntity.Third third = thirdList.get(position);
        holder.tvCategory.setText(third.vcname);

        // Selected chips get the selected background with a red text color; all others get the
        // plain background with a dark text color.
        if (third.isSelect) {
            holder.tvCategory.setBackgroundResource(R.drawable.ic_selector_filter_market_selected);
            holder.tvCategory.setTextColor(Color.parseColor("#F41A51"));
        } else {
            holder.tvCategory.setBackgroundResource(R.drawable.lib_base_re_ffffff_2dp);
            holder.tvCategory.setTextColor(Color.parseColor("#1E1E1E"));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_standard_category_tier_grand_child_layout, viewGroup, false);
        return new Holder(rootView);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_category)
        TextView tvCategory;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The tag is unboxed straight to int.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    CategoryEntity.Third third = thirdList.get(position);
                    // For example, tapping a chip that is already selected sets it to false, and
                    // no listener call is made for it.
                    third.isSelect = !third.isSelect;

                    if (third.isSelect) {
                        // only a newly selected item is reported
                        clickListener.onThirdClick(third);
                    }
                    // The whole list is redrawn even though only one chip changed.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Receives a third-level category just after it becomes selected.
     */
    public interface OnThirdClickListener {
        void onThirdClick(CategoryEntity.Third third);
    }
}
