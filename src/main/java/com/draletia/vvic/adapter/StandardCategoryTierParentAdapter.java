/*
 * Shows a single-choice list of parent categories, where each row displays a category's pname and
 * is highlighted when it equals the stored selectedCategory. A selection can come from
 * selectPosition or from a row tap. Both paths store the new category, redraw every row with
 * notifyDataSetChanged and then notify the registered CategoryListener. A row finds its own index
 * through a view tag written at bind time, so the tap handler relies on onBindViewHolder having
 * run for that row.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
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
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryEntity;

import java.util.List;

public class StandardCategoryTierParentAdapter extends RecyclerView.Adapter<StandardCategoryTierParentAdapter.Holder> {
    private Context context;
    private List<CategoryEntity> categories;
    private CategoryListener listener;
    private CategoryEntity selectedCategory;

    public StandardCategoryTierParentAdapter(Context context, List<CategoryEntity> categories) {
        this.context = context;
        this.categories = categories;
        // The first category starts out selected, so one row is highlighted before any tap; a null
        // or empty list leaves selectedCategory null and no row is highlighted.
        if (EmptyCheckUtils.isListNotEmpty(this.categories)) {
            selectedCategory = this.categories.get(0);
            if (listener != null) listener.onCategorySelected(selectedCategory);
        }
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The tap handler in Holder reads this tag back to know which category was tapped, so it
        // is rewritten on every bind as holders are recycled.
        holder.itemView.setTag(R.id.tag_position_key, position);
        CategoryEntity category = categories.get(position);
        // Matching goes through CategoryEntity.equals, so the highlight follows the stored entity
        // rather than a stored index.
        holder.itemView.setSelected(category.equals(selectedCategory));
        holder.tvParentName.setText(category.pname);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_standard_category_tier_parent_layout, parent, false);
        return new Holder(rootView);
    }

    public void selectPosition(int position) {
        // Positions outside the list are ignored, which leaves the current selection unchanged and
        // sends no callback.
        if (position >= 0 && position < categories.size()) {
            selectedCategory = categories.get(position);
            notifyDataSetChanged();
            if (listener != null) listener.onCategorySelected(selectedCategory);
        }
    }

    public void setCategorySelectorListener(CategoryListener listener) {
        this.listener = listener;
    }

    public class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_parent_name)
        TextView tvParentName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag(R.id.tag_position_key);
                    selectedCategory = categories.get(position);
                    notifyDataSetChanged();
                    if (listener != null) listener.onCategorySelected(selectedCategory);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public interface CategoryListener {
        void onCategorySelected(CategoryEntity category);
    }
}
