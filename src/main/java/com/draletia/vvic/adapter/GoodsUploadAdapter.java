/*
 * Shows goods that can be put up for sale, each with an image, price, title and, where it applies,
 * a minimum order text, and keeps a set of the chosen goods. A tap on a row adds that item to the
 * set or removes it. The row is then redrawn and the optional listener gets its position.
 * toggleSelectAll either clears the set or adds every item, and binding reads the set to mark each
 * row as selected. Both the set and the list are public, so callers can read the current selection
 * directly.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.BulkUploadItemBinding;
import com.draletia.vvic.entity.GYUploadItemEntity;
import com.draletia.vvic.listener.ItemClickListener;

import java.util.HashSet;
import java.util.List;

/**
 * 上架商品适配器
 */
public class GoodsUploadAdapter extends RecyclerView.Adapter<GoodsUploadAdapter.GoodsUploadViewHolder> {

    /**
     * Holds the items the user has chosen; contains, add and remove work through the entity's own
     * equals and hashCode.
     */
    public HashSet<GYUploadItemEntity> selectedItems = new HashSet<>();

    private Context context;
    /**
     * Public and shared with the caller; the rows show whatever this list holds when they are
     * bound.
     */
    public List<GYUploadItemEntity> items;

    private OnItemSelectListener itemSelectListener;

    public GoodsUploadAdapter(Context context, List<GYUploadItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public GoodsUploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BulkUploadItemBinding binding = BulkUploadItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new GoodsUploadViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsUploadViewHolder holder, int position) {
        // Stores the row's position on its view under a keyed tag, so a view can be matched back
        // to its item.
        holder.itemView.setTag(R.id.tag_position_key, position);
        GYUploadItemEntity itemEntity = items.get(position);
        // The selected look comes from whether the set holds this item, so a recycled row always
        // shows the current choice.
        holder.binding.iconView.setSelected(selectedItems.contains(itemEntity));
        PriceDisplayHelper.bindPrice(itemEntity.discountPrice, holder.binding.priceView);
        holder.binding.secondTextView.setText(itemEntity.title);
        // The image URL passes through formatImageUrl before loading, and the same placeholder is
        // shown while loading and on failure.
        String imageUrl = DensityUtils.formatImageUrl(itemEntity.indexImgUrl);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.lib_common_image_placeholder).error(R.drawable.lib_common_image_placeholder).into(holder.binding.photoView);
        // A minimum of 1 or less hides the text. A minimum of 3, for example, fills
        // format_order_minimum with 3 and shows it.
        if (itemEntity.orderMinimum > 1) {
            holder.binding.firstTextView.setText(String.format(context.getString(R.string.format_order_minimum), itemEntity.orderMinimum));
            holder.binding.firstTextView.setVisibility(View.VISIBLE);
        } else {
            // It must be hidden here, because a recycled row may still show text from an item with
            // a higher minimum.
            holder.binding.firstTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 全选或取消全选
     */
    public void toggleSelectAll() {
        // The choice depends only on the sizes. With 5 items and 3 selected, all 5 are added; a
        // second call finds 5 == 5 and clears the set.
        if (selectedItems.size() == items.size()) {
            selectedItems.clear();
        } else {
            selectedItems.addAll(items);
        }
        // Redraws every row, because any of them may have changed its selected state.
        notifyDataSetChanged();
    }

    public class GoodsUploadViewHolder extends RecyclerView.ViewHolder {

        BulkUploadItemBinding binding;

        public GoodsUploadViewHolder(@NonNull BulkUploadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new ItemClickListener(itemView) {
                @Override
                public void onItemClick(View viewGroup, View v, int position) {
                    // The position comes from the click listener; the item at that position is
                    // flipped in or out of the set.
                    GYUploadItemEntity itemEntity = items.get(position);
                    if (selectedItems.contains(itemEntity)) {
                        selectedItems.remove(itemEntity);
                    } else {
                        selectedItems.add(itemEntity);
                    }
                    // Only this row is redrawn, and the listener is called after the set has
                    // changed, so it reads the new selection.
                    notifyItemChanged(position);
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemSelected(position);
                    }
                }
            });
        }
    }

    public void setItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * 商品item选择时的回调
     */
    public interface OnItemSelectListener {
        /**
         * Receives the adapter position of the row that was tapped; the listener can read
         * selectedItems to see its new state.
         */
        void onItemSelected(int position);
    }
}
