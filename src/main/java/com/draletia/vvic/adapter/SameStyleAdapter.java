/*
 * Lists same-style products for the user to choose from. Each row shows an image, name, code, unit
 * price, colour and size, and a quantity string. Rows come only from setItems. Before the first
 * call the list is null and the adapter reports zero rows.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemChangeOrderSsoLayoutBinding;
import com.draletia.vvic.entity.OrderGoodsDetailEntity;

import java.util.List;

/**
 * 选择同款商品
 */
public class SameStyleAdapter extends RecyclerView.Adapter<SameStyleAdapter.SameStyleViewHolder> {
    private List<OrderGoodsDetailEntity.SameStyle> items;

    public SameStyleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row, so callers do not need to send their own
     * change notification.
     */
    public void setItems(List<OrderGoodsDetailEntity.SameStyle> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private Context context;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class SameStyleViewHolder extends RecyclerView.ViewHolder {
        ItemChangeOrderSsoLayoutBinding binding;

        public SameStyleViewHolder(@NonNull ItemChangeOrderSsoLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull SameStyleViewHolder holder, int position) {
        holder.itemView.setTag(R.id.tag_position_key, position);
        OrderGoodsDetailEntity.SameStyle item = items.get(position);
        Glide.with(context).load(DensityUtils.getImageUrl(item.itemImg))
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)//添加占位图
                .into(holder.binding.image);
        holder.binding.statusText.setText(item.itemName);
        holder.binding.titleText.setText(item.itemSn);
        // The price text is skuPrice passed through formatTwoDecimalsFloat and then placed into
        // the str_price_rmb_unit format string.
        holder.binding.dateText.setText(String.format(context.getString(R.string.str_price_rmb_unit), NumberFormatUtils.formatTwoDecimalsFloat(item.skuPrice)));
        // Colour and size are joined with a full-width semicolon. Through string concatenation, a
        // null field appears as the text "null".
        holder.binding.priceText.setText(item.skuColor + "；" + item.skuSize);
        holder.binding.shopText.setText(item.itemNumStr);
    }

    @NonNull
    @Override
    public SameStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChangeOrderSsoLayoutBinding binding = ItemChangeOrderSsoLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SameStyleViewHolder(binding);
    }
}
