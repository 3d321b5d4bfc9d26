/*
 * Lists older shop products in rows inflated from item_strength_newest_layout through data
 * binding. Each bind records the row position in view tags and passes the item and position to the
 * binding's productItem view, which does all of the row's drawing. The list is held as passed in
 * and read again on every bind, so changes to it show only after the adapter is notified.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.draletia.vvic.databinding.StrengthNewestItemBinding;
import com.draletia.vvic.entity.AttentionOldItemEntity;

import java.util.List;

/**
 * Each row hands its item and position to productItem.bindProduct.
 */
public class OldProductAdapter extends RecyclerView.Adapter<OldProductAdapter.OldProductViewHolder> {
    
    private Context context;
    private List<AttentionOldItemEntity.OldShopProduct> items;
    
    public OldProductAdapter(Context context, List<AttentionOldItemEntity.OldShopProduct> items) {
        this.context = context;
        this.items = items;
    }
    
    @Override
    public void onBindViewHolder(@NonNull OldProductViewHolder holder, int position) {
        // The position is kept both as the plain tag and under tag_position_key, for code that
        // reads either one; the holder is built on binding.getRoot(), so the root and the item
        // view are the same view.
        holder.itemView.setTag(position);
        holder.itemView.setTag(R.id.tag_position_key, position);
        holder.binding.getRoot().setTag(R.id.tag_position_key, position);
        AttentionOldItemEntity.OldShopProduct item = items.get(position);
        holder.binding.productItem.bindProduct(item, position);
    }
    
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }
    
    @NonNull
    @Override
    public OldProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StrengthNewestItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_strength_newest_layout, parent, false);
        return new OldProductViewHolder(binding);
    }
    
    public class OldProductViewHolder extends RecyclerView.ViewHolder {
        
        StrengthNewestItemBinding binding;
        
        public OldProductViewHolder(@NonNull StrengthNewestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    
}
