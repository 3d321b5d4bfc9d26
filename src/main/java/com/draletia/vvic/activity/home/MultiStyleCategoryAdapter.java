/*
 * Shows category styles in one of two layouts, a text-only small row or an icon-and-label row,
 * fixed for the adapter by the flag given to the constructor. On every bind, a SelectionChecker
 * decides which categories look selected: those items get bold text and the view's selected state.
 * A tap passes the category to an optional listener. The adapter does not track selection itself,
 * so when the checker's answer changes, the caller must notify the adapter to redraw.
 */
package com.draletia.vvic.activity.home;

import android.content.Context;
import android.graphics.Typeface;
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
import com.draletia.vvic.databinding.ItemSsCategorySmallBinding;
import com.draletia.vvic.databinding.SsCategoryBinding;
import com.draletia.vvic.entity.HomeEntity;

import java.util.List;

public class MultiStyleCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<HomeEntity.CategoryStyle> styles;
    /**
     * Must be set before the first bind, because onBindViewHolder calls it without a null check.
     */
    private SelectionChecker selectionChecker;
    private CategoryController.OnCategorySelectListener listener;
    /**
     * Read only in onCreateViewHolder. All rows share one view type, so every holder matches this
     * flag.
     */
    private boolean small;

    public MultiStyleCategoryAdapter(Context context, List<HomeEntity.CategoryStyle> styles, boolean small) {
        this.context = context;
        this.styles = styles;
        this.small = small;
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
        return styles == null ? 0 : styles.size();
    }

    public void setSelectionChecker(SelectionChecker checker) {
        this.selectionChecker = checker;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HomeEntity.CategoryStyle category = styles.get(position);
        if (holder instanceof SmallCategoryViewHolder) {
            SmallCategoryViewHolder smallHolder = (SmallCategoryViewHolder) holder;
            smallHolder.binding.textView.setText(category.name);
            // In the small layout only the text view is marked selected, while the large layout
            // marks the whole item view.
            boolean isSelected = selectionChecker.isSelected(category);
            smallHolder.binding.textView.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            smallHolder.binding.textView.setSelected(isSelected);

        } else if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder bigHolder = (CategoryViewHolder) holder;
            Glide.with(context).load(category.imgUrl).into(bigHolder.binding.ivIcon);
            bigHolder.binding.tvLabel.setText(category.name);
            boolean isSelected = selectionChecker.isSelected(category);
            bigHolder.binding.tvLabel.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            bigHolder.itemView.setSelected(isSelected);
        }
        // Set after either branch so both layouts report taps. It is replaced on each bind to
        // follow the recycled position.
        holder.itemView.setOnClickListener(v -> onCategoryClick(category, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always the default value here, so the flag alone picks the layout.
        if (small) {
            ItemSsCategorySmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_ss_category_small, parent, false);
            return new SmallCategoryViewHolder(binding);
        } else {
            SsCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_ss_category, parent, false);
            return new CategoryViewHolder(binding);
        }
    }

    public void setSelectListener(CategoryController.OnCategorySelectListener listener) {
        this.listener = listener;
    }

    /**
     * A callback the caller supplies to say whether a category counts as selected; it is queried
     * once per bind.
     */
    public interface SelectionChecker {
        boolean isSelected(HomeEntity.CategoryStyle entity);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public SsCategoryBinding binding;

        public CategoryViewHolder(@NonNull SsCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SmallCategoryViewHolder extends RecyclerView.ViewHolder {

        public ItemSsCategorySmallBinding binding;

        public SmallCategoryViewHolder(@NonNull ItemSsCategorySmallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
