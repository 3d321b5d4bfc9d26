/*
 * Shows a list of image URLs in a RecyclerView. onCreateViewHolder inflates one item layout per
 * holder. onBindViewHolder passes the URL at each position through DensityUtils.formatUrl and
 * loads it with Glide into the holder's ImageView, showing the same white placeholder while
 * loading and on error. The constructor keeps the caller's list reference rather than a copy, so
 * the caller's later changes show after a notify call.
 */
package com.draletia.vvic.activity.sameStyleOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;

import java.util.List;

public class SameStyleSkuImageAdapter extends RecyclerView.Adapter<SameStyleSkuImageAdapter.ImageViewHolder> {
    private Context context;
    private List<String> imageUrls;

    public SameStyleSkuImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String formatUrl = DensityUtils.formatUrl(imageUrls.get(position));
        Glide.with(context)
                .load(formatUrl)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .error(R.drawable.lib_common_image_placeholder_white)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the URLs exist, and
        // onBindViewHolder is then never called.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_s_s_o_sku_choose_img_layout, parent, false);
        return new ImageViewHolder(itemView);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }
}
