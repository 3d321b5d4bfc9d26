/*
 * Feeds a RecyclerView of full-size images in which each ImageItem becomes either a zoomable image
 * page or an end page, chosen by the item's type. Image pages load their URL with a gray
 * placeholder. When both protectedImage and canZoom are set, an image page also shows the theft
 * overlay. The overlay's source-picture link appears only in mode 3 and opens
 * ProductDetailActivity with srcPicUrl. Taps and long presses on an image report the bound
 * position to ImageClickListener, read back from the view tag set during binding.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.view.PinchImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProductDetailImageZoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImageItem> items;
    private Context context;
    /**
     * Works together with canZoom: the protected rendering is used only when both are true, and
     * either one false gives the plain path.
     */
    private boolean protectedImage;
    private boolean canZoom;
    /**
     * Only compared with 3, to decide whether the source-picture link shows on protected pages.
     */
    private int mode;
    /**
     * Opened when the source-picture link is tapped; a null or empty value makes the tap do
     * nothing.
     */
    private String srcPicUrl;
    private ImageClickListener listener;

    public ProductDetailImageZoomAdapter(Context context, List<ImageItem> items, boolean protectedImage, boolean canZoom, int mode, String srcPicUrl) {
        this.context = context;
        this.items = items;
        this.protectedImage = protectedImage;
        this.canZoom = canZoom;
        this.mode = mode;
        this.srcPicUrl = srcPicUrl;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type, which onCreateViewHolder maps: 1 to the end page, anything
        // else to an image page.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {
        ImageItem item = items.get(position);
        // The click handlers in ZoomHolder read this tag to learn their current item, because a
        // recycled holder moves between positions.
        baseViewHolder.itemView.setTag(R.id.tag_position_key, position);
        // End pages have no bound content, so only image holders are filled.
        if (baseViewHolder instanceof ZoomHolder) {
            ZoomHolder viewHolder = (ZoomHolder) baseViewHolder;
            // 防盗逻辑
            if (protectedImage && canZoom) {
                // When both flags are set, the image goes through the extra RoundedCornersTransformation transform and the
                // theft layout is shown. The source-picture link is visible only in mode 3.
                ImageLoader.getInstance().loadUrlWithPlaceholders(context, item.url,
                        R.drawable.lib_base_re_eeeeee_0dp,
                        R.drawable.lib_base_re_eeeeee_0dp)
                        .transform(new RoundedCornersTransformation(24, 5))
                        .into(viewHolder.imageView);   //需要设置的ImageView
                viewHolder.theftLayout.setVisibility(View.VISIBLE);
                viewHolder.srtPicTv.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
            } else {
                ImageLoader.getInstance().loadUrlWithPlaceholders(context, item.url,
                        R.drawable.lib_base_re_eeeeee_0dp,
                        R.drawable.lib_base_re_eeeeee_0dp)
                        .into(viewHolder.imageView);
                viewHolder.theftLayout.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the end page; every other value, not only 0, gets the image layout.
        if (viewType == 1) { // 最后一页
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_detail_zoom_end_layout, parent, false);
            return new EndHolder(itemView);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_detail_zoom_img_layout, parent, false);
        return new ZoomHolder(itemView);
    }


    public class EndHolder extends RecyclerView.ViewHolder {

        public EndHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ZoomHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        PinchImageView imageView;
        @Bind(R.id.ll_theft)
        LinearLayout theftLayout;
        @Bind(R.id.tv_src_pic)
        TextView srtPicTv;

        public ZoomHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder class, which throws if a view
            // is missing from the layout.
            ButterKnife.bind(this, itemView);
            // Bound once per holder; the handler reads srcPicUrl at tap time.
            srtPicTv.setOnClickListener(this::onSrcPicClick);

            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Unboxes the tag written in onBindViewHolder, which runs before the view is
                    // shown and can be pressed.
                    int curPos = (int) itemView.getTag(R.id.tag_position_key);
                    if (listener != null) {
                        listener.onImageLongClick(curPos);
                    }
                    // Returning false leaves the long press unconsumed, so Android may still
                    // deliver a normal click on release, which also reaches listener.onClick.
                    return false;
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curPos = (int) itemView.getTag(R.id.tag_position_key);
                    // With no listener set, taps are ignored.
                    if (listener != null) {
                        listener.onClick(curPos);
                    }
                }
            });
        }

        private void onSrcPicClick(View view) {
            if (!TextUtils.isEmpty(srcPicUrl)) {
                // 去货源图
                ProductDetailActivity.start(context, srcPicUrl);
            }
        }
    }

    public void setImageItemClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public interface ImageClickListener {

        void onImageLongClick(int pos);

        void onClick(int pos);
    }

    public static class ImageItem {
        public String url;
        /**
         * 1 marks the end page; any other value shows the image at url.
         */
        public int type;
    }
}
