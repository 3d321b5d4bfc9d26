/*
 * Lists the third-level categories (catlist) of one category tier and lets the user toggle them,
 * with index 0 acting as an "all" entry that excludes the others. Selection lives in each entry's
 * isSelect flag inside the tier object passed in, so the adapter and whatever else holds that tier
 * see the same state. A click toggles the entry, reconciles index 0 against the rest, refreshes
 * the affected rows and then reports the clicked entry to the optional SelectorListener. isGlobal
 * only picks which row layout is inflated.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.CategoryTierEntity;
import com.draletia.vvic.helper.CategorySelectPopup3;
import com.draletia.vvic.listener.ItemClickListener;

public class CategoryTierAdapter extends RecyclerView.Adapter<CategoryTierAdapter.TierViewHolder> {

    private final Context context;

    private final CategoryTierEntity.Two tier;

    private CategorySelectPopup3 clickHelper;

    private boolean isGlobal;

    public CategoryTierAdapter(Context context, CategoryTierEntity.Two tier, CategorySelectPopup3 clickHelper, boolean isGlobal) {
        this.context = context;
        this.tier = tier;
        this.clickHelper = clickHelper;
        this.isGlobal = isGlobal;
    }

    @Override
    public int getItemCount() {
        // A null tier or a null catlist gives zero rows, so onBindViewHolder never indexes into a
        // missing list.
        return (tier == null || tier.catlist == null) ? 0 : tier.catlist.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TierViewHolder holder, int position) {
        // Records the bound position on the row view, because the row's click listener is built
        // once per holder in its constructor and cannot capture a bind-time position.
        holder.itemView.setTag(R.id.tag_position_key, position);
        CategoryTierEntity.Three subTier = tier.catlist.get(position);
        holder.titleView.setText(subTier.vcname);
        holder.itemView.setSelected(subTier.isSelect);
    }

    @NonNull
    @Override
    public TierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(isGlobal){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_standard_category_tier_grand_child_global_layout, parent, false);
            return new TierViewHolder(itemView);
        }else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_standard_category_tier_grand_child_layout, parent, false);
            return new TierViewHolder(itemView);
        }
    }

    public class TierViewHolder extends RecyclerView.ViewHolder {
        TextView titleView; // 分类文本

        public TierViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_category);
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View view, View v, int position) {
                    CategoryTierEntity.Three three = getTier(CategoryTierAdapter.this).catlist.get(position);
                    three.isSelect = !three.isSelect;
                    view.setSelected(three.isSelect);
                    // Selecting index 0 clears every other entry and repaints all rows;
                    // deselecting index 0 leaves the rest unchanged. Clicking any later entry
                    // always clears index 0. For example, clicking entry 3 while "all" is on
                    // leaves entry 3 on and entry 0 off.
                    if (position == 0 && three.isSelect) {
                        // 处理全部品类的的逻辑
                        selectDefault();
                        notifyDataSetChanged();
                    } else if (position > 0) {
                        getTier(CategoryTierAdapter.this).catlist.get(0).isSelect = false;
                        notifyItemChanged(0);
                    }
                    // The listener gets the clicked entry after its flag has been toggled, so
                    // isSelect tells whether this click turned the entry on or off.
                    if (getSelectorListener(CategoryTierAdapter.this) != null) {
                        getSelectorListener(CategoryTierAdapter.this).onItemSelected(three);
                    }
                }
            });
        }
    }

    /**
     * 默认选中 “全部品类”
     */
    public void selectDefault() {
        // Needs a non-empty catlist; otherwise nothing changes. It only edits the flags and does
        // not refresh any rows, so callers must notify the adapter themselves, as the click
        // handler does right after calling it.
        if (tier != null && EmptyCheckUtils.isListNotEmpty(tier.catlist)) {
            for (CategoryTierEntity.Three item : tier.catlist) {
                item.isSelect = false;
            }
            tier.catlist.get(0).isSelect = true;
        }
    }

    private SelectorListener selectorListener;

    public void setSelectorListener(SelectorListener selectorListener) {
        this.selectorListener = selectorListener;
    }

    interface SelectorListener{public void onItemSelected(CategoryTierEntity.Three three);}

    /**
     * These static accessors let the inner holder class reach the adapter's private tier and
     * listener.
     */
    static CategoryTierEntity.Two getTier(final CategoryTierAdapter categoryTierAdapter) {
        return categoryTierAdapter.tier;
    }


    static SelectorListener getSelectorListener(final CategoryTierAdapter categoryTierAdapter) {
        return categoryTierAdapter.selectorListener;
    }

}
