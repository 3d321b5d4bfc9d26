/*
 * Shows comment images as a grid of square cells. When attached, it installs a three-column
 * GridLayoutManager unless the RecyclerView already has a layout manager. Each bind turns one
 * stored address into a URL with DensityUtils.getImageUrl and loads it with Glide.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import com.draletia.vvic.databinding.ItemCommentDetailsImagesBinding;

import java.util.List;

/**
 * 评价附图：每个地址一格方图（item_comment_details_images），三列排列。
 */
public class CommentImageAdapter extends RecyclerView.Adapter<CommentImageAdapter.ImageHolder> {

    /**
     * Column count of the fallback grid; for example, seven images fill rows of 3, 3 and 1.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Used for the inflater and for the fallback layout manager.
     */
    private final Context context;
    private final List<String> images;

    public CommentImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 列表布局里没有指定 LayoutManager 时按三列网格排列
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        }
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommentDetailsImagesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_comment_details_images, parent, false);
        return new ImageHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // The stored address is converted before loading.
        String url = DensityUtils.getImageUrl(images.get(position));
        // The white placeholder stays on error, so a failed image shows a blank square instead of
        // the picture from a recycled cell.
        Glide.with(holder.binding.squareImage.getContext()).load(url)
                .error(R.drawable.lib_common_image_placeholder_white)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .into(holder.binding.squareImage);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return images == null ? 0 : images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ItemCommentDetailsImagesBinding binding;

        ImageHolder(@NonNull ItemCommentDetailsImagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
