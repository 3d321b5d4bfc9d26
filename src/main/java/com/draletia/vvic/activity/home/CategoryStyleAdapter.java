/*
 * Renders a list of category styles as rows, each with an icon loaded by Glide and a name label
 * stretched to the parent's full width. A tapped category is passed to an optional select
 * listener. The list is held by reference rather than copied, so callers that change it must
 * notify the adapter themselves. A null list shows no rows, and every row uses the same layout.
 */
package com.draletia.vvic.activity.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.SsCategoryBinding;
import com.draletia.vvic.entity.HomeEntity;

import java.util.List;

public class CategoryStyleAdapter extends RecyclerView.Adapter<CategoryStyleAdapter.CategoryViewHolder> {

    private final Context context;
    private final List<HomeEntity.CategoryStyle> styles;
    /**
     * Optional; when it is unset, taps are still reported to the analytics helper but select
     * nothing.
     */
    private CategoryController.OnCategorySelectListener listener;

    public CategoryStyleAdapter(Context context, List<HomeEntity.CategoryStyle> styles) {
        this.context = context;
        this.styles = styles;
    }

    @SensorsDataInstrumented
    private void onCategoryClick(HomeEntity.CategoryStyle category, View v) {
        if (listener != null) {
            listener.onSelected(category);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return styles == null ? 0 : styles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryStyleAdapter.CategoryViewHolder holder, int position) {

        HomeEntity.CategoryStyle category = styles.get(position);
        Glide.with(context).load(category.imgUrl).into(holder.binding.ivIcon);
        holder.binding.tvLabel.setText(category.name);
        // Forces the container to match the parent width whatever the layout file sets. The params
        // are set back on the view so the change also takes effect on recycled views.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.layoutContainer.getLayoutParams();
        layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
        holder.binding.layoutContainer.setLayoutParams(layoutParams);
        // The listener is replaced on every bind so that a recycled view always reports the
        // category at its current position.
        holder.itemView.setOnClickListener(v  -> onCategoryClick(category, v));
    }

    @NonNull
    @Override
    public CategoryStyleAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        SsCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_ss_category, parent, false);
        return new CategoryStyleAdapter.CategoryViewHolder(binding);
    }

    public void setItemSelectListener(CategoryController.OnCategorySelectListener listener) {
        this.listener = listener;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public SsCategoryBinding binding;

        public CategoryViewHolder(@NonNull SsCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
