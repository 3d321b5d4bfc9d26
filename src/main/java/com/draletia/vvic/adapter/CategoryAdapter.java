/*
 * Shows a list of categories for multiple selection and toggles each tapped category in the
 * selectedCategories set owned by the CategoryEnSelectPopup. The adapter keeps no selection of its
 * own. Each bind reads the popup's set, so changes made there show after the next refresh. A click
 * updates the set, rebinds every row, then tells the optional listener which category was tapped.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.SLZZCategoryEnEntity;
import com.draletia.vvic.helper.CategoryEnSelectPopup;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final Context context;
    private final List<SLZZCategoryEnEntity.Cate> categories;
    private OnCategorySelectListener listener;
    private final CategoryEnSelectPopup selector;

    public CategoryAdapter(Context context, List<SLZZCategoryEnEntity.Cate> categories, CategoryEnSelectPopup selector) {
        this.context = context;
        this.categories = categories;
        this.selector=selector;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        SLZZCategoryEnEntity.Cate category = categories.get(position);
        holder.nameView.setText(category.vcname);

        // Selection is read from the popup's shared collection, so it depends on how Cate matches
        // in contains().
        holder.itemView.setSelected(selector.selectedCategories.contains(category));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Tapping toggles membership: a selected category is removed, any other is added,
                // so one listener covers both select and deselect.
                if(selector.selectedCategories.contains(category)){
                    selector.selectedCategories.remove(category);
                }else {
                    selector.selectedCategories.add(category);
                }
                // Every row is rebound rather than only this one, so all rows redraw their
                // selected state from the shared set.
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener runs after the set is updated, so it sees the new selection for
                    // both add and remove.
                    listener.onCategorySelected(category);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vvic_category_en, parent, false);
        return new CategoryViewHolder(view);
    }

    public interface OnCategorySelectListener {
        void onCategorySelected(SLZZCategoryEnEntity.Cate category);
    }

    public void setOnCategorySelectListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;


        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_category);
        }
    }


}
