/*
 * Loads a list of image URLs into square image cells with Glide, showing the shared placeholder
 * while loading and on error. Each raw entry is passed through DensityUtils.getImageUrl before
 * loading, and a null list gives no rows.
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

import java.util.List;

/**
 * 描述：示意图
 */
public class ShowcaseImageAdapter extends RecyclerView.Adapter<ShowcaseImageAdapter.ShowcaseViewHolder> {

    private Context context;
    private List<String> imageUrls;
    /**
     * The URL list is kept by reference, so changes to it appear after a notify call.
     */
    public ShowcaseImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(@NonNull ShowcaseViewHolder holder, int position) {
        // 示意图url
        String imageUrl = DensityUtils.getImageUrl(imageUrls.get(position));
        // 图片
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.lib_common_image_placeholder)
                .error(R.drawable.lib_common_image_placeholder)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @NonNull
    @Override
    public ShowcaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item layout's params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_showcase_layout,parent,false);
        return new ShowcaseViewHolder(view);
    }

    public class ShowcaseViewHolder extends RecyclerView.ViewHolder{
        SquareImageView image;
        public ShowcaseViewHolder(@NonNull View itemView) {
            super(itemView);
            // Glide loads into this view on every bind, which replaces the image left from a
            // recycled row.
            image = itemView.findViewById(R.id.iv_image);
        }
    }
}
