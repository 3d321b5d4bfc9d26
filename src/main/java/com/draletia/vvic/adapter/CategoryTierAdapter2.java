/*
 * Displays the second-level entries of one CategoryTierEntity.One, each as a titled row holding a
 * two-column grid of its third-level entries driven by a nested CategoryTierAdapter. When a nested
 * adapter reports a selected Three, this adapter clears isSelect on the Three entries of the other
 * rows, rebinds everything and passes the whole One to the listener from setSelectorListener. One
 * SidesSpacingItemDecoration, built in the constructor, is added to every nested grid.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.SizeUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryTierEntity;
import com.draletia.vvic.helper.CategorySelectPopup3;

import decoration.SidesSpacingItemDecoration;

public class CategoryTierAdapter2 extends RecyclerView.Adapter<CategoryTierAdapter2.CategoryViewHolder> {

    private final CategorySelectPopup3                     helper;
    private Context                                        context;
    private CategoryTierEntity.One               category;
    private CategorySelectPopup3.OnCategorySelectedListener tierSelectListener;
    private boolean                                        singleSelect;
    /**
     * Created once in the constructor and shared by all nested lists; the inner view holder reads
     * it from the outer instance when each holder is built.
     */
    private SidesSpacingItemDecoration              itemDecoration;

    public CategoryTierAdapter2(
            Context context,
            CategoryTierEntity.One categories,
            CategorySelectPopup3 helper,
            boolean singleSelect) {
        this.context = context;
        this.category = categories;
        this.helper = helper;
        this.singleSelect = singleSelect;
        itemDecoration = new SidesSpacingItemDecoration(
                SizeUtils.dp4, SizeUtils.dp8);
    }

    /**
     * A null category or a null list both give an empty list, so callers may pass a One with no
     * children.
     */
    @Override
    public int getItemCount() {
        if (category != null && category.list != null) {
            return category.list.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);
        CategoryTierEntity.Two two = category.list.get(position);

        holder.titleView.setText(two.tagName);

        // A new nested adapter and layout manager are made on every bind, so a recycled holder
        // drops the previous row's adapter; its selection callback is routed into onThreeSelected.
        holder.childAdapter = new CategoryTierAdapter(
                context, two, helper, singleSelect);
        holder.childList.setLayoutManager(new GridLayoutManager(context, 2));
        holder.childList.setAdapter(holder.childAdapter);

        holder.childAdapter.setSelectorListener(this::onThreeSelected);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.item_standard_category_tier_child_layout, parent, false);
        return new CategoryViewHolder(inflate);
    }

    private void onThreeSelected(CategoryTierEntity.Three three) {
        clearOtherSelections(three);
        if (tierSelectListener != null) {
            tierSelectListener.onSelected(category);
        }
    }

    /**
     * Walks every Two and, where its tagId differs from the selected Three's tagId, sets isSelect
     * to false on each of its Three entries; empty or null lists are skipped.
     */
    private void clearOtherSelections(CategoryTierEntity.Three three) {
        if (category != null && EmptyCheckUtils.isListNotEmpty(category.list)) {
            for (CategoryTierEntity.Two c : category.list) {
                if (three.tagId != c.tagId && EmptyCheckUtils.isListNotEmpty(c.catlist)) {
                    for (CategoryTierEntity.Three t : c.catlist) {
                        t.isSelect = false;
                    }
                }
            }
        }
        // Rebinding all rows recreates the nested adapters, so the cleared flags show up in every
        // grid.
        this.notifyDataSetChanged();
    }

    /**
     * Replaces and refreshes only when nothing is held yet or the new One is not equal to the
     * current one; equality is whatever One.equals defines.
     */
    public void setCategory(CategoryTierEntity.One category) {
        if (this.category == null || this.category.equals(category) == false) {
            this.category = category;
            this.notifyDataSetChanged();
        }
    }

    public void setSelectorListener(CategorySelectPopup3.OnCategorySelectedListener tierSelectListener) {
        this.tierSelectListener = tierSelectListener;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView                titleView;
        RecyclerView            childList;
        CategoryTierAdapter childAdapter;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_category_two);
            childList = itemView.findViewById(R.id.iv_category_three);
            // A zero change duration makes nested items redraw at once instead of cross-fading on
            // each refresh.
            RecyclerView.ItemAnimator animator = childList.getItemAnimator();
            animator.setChangeDuration(0L);
            childList.addItemDecoration(itemDecoration);
        }
    }
}
