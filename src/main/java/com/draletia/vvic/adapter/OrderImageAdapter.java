/*
 * Shows one square thumbnail per order line item in a RecyclerView. Each row passes the item's
 * image address through DensityUtils.getImageUrl and loads the result into a SquareImageView with
 * Glide, using the same white placeholder while loading and on failure. The adapter keeps a
 * reference to the list it was given, so changes to that list appear only after the owner notifies
 * the adapter.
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
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.MyOrderEntity;

import java.util.List;

public class OrderImageAdapter extends RecyclerView.Adapter<OrderImageAdapter.ImageViewHolder> {
    private List<MyOrderEntity.Item> items;
    private Context context;

    public OrderImageAdapter(Context context, List<MyOrderEntity.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderImageAdapter.ImageViewHolder holder, int position) {
        MyOrderEntity.Item item = items.get(position);
        // The placeholder also covers a recycled view while the new image loads, so the previous
        // order's picture does not linger.
        Glide.with(context)
                .load(DensityUtils.getImageUrl(item.itemImg))
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public OrderImageAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vvic_order_image_layout, parent, false);
        return new ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        SquareImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.siv_image);
        }
    }
}
