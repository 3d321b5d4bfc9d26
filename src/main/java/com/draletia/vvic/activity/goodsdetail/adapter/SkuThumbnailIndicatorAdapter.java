/*
 * Shows a strip of thumbnail indicators, one per ThumbnailItem. Each row uses a main or SKU layout
 * chosen by the item's type, and the row at selectedPosition is highlighted. Binding passes each
 * URL through DensityUtils.formatImageUrl before loading it and stores the position in a view tag.
 * A tap on either holder reads that tag and reports the position and item to
 * SelectIndicatorListener. The highlight moves only when setSelectedPosition is called.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;

import java.util.List;

public class SkuThumbnailIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values for ThumbnailItem.type; onCreateViewHolder treats any value other than TYPE_SKU as
     * main.
     */
    public final static int TYPE_MAIN = 0;
    public final static int TYPE_SKU = 1;
    private List<ThumbnailItem> items;
    private Context context;
    private SelectIndicatorListener selectListener;
    /**
     * Starts at 0, so the first thumbnail is highlighted before any call to setSelectedPosition; a
     * position outside the list highlights nothing.
     */
    private int selectedPosition = 0;

    public SkuThumbnailIndicatorAdapter(Context context, List<ThumbnailItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * 更新选中位置
     */
    public void setSelectedPosition(int position) {
        // Skips the full rebind when the position is unchanged, so three calls with 2 in a row
        // redraw only once.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {
        ThumbnailItem item = items.get(position);
        baseViewHolder.itemView.setTag(R.id.tag_position_key, position);
        // Both holder types load the same formatted URL the same way; they differ only in the
        // layout inflated for them.
        String curImgUrl = DensityUtils.formatImageUrl(item.url);
        if (baseViewHolder instanceof SkuIndicatorHolder) {
            SkuIndicatorHolder viewHolder = (SkuIndicatorHolder) baseViewHolder;
            ImageLoader.getInstance().loadUrl(context, curImgUrl).into(viewHolder.ivGoodsImg);
        } else {
            MainIndicatorHolder viewHolder = (MainIndicatorHolder) baseViewHolder;
            ImageLoader.getInstance().loadUrl(context, curImgUrl).into(viewHolder.ivGoodsImg);
        }
        // Recomputed on every bind, so after notifyDataSetChanged only the row at selectedPosition
        // stays selected.
        boolean isSelected = position == selectedPosition;
        baseViewHolder.itemView.setSelected(isSelected);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SKU) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_thumbnail_indicator_sku_layout, parent, false);
            return new SkuIndicatorHolder(itemView);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_thumbnail_indicator_main_layout, parent, false);
        return new MainIndicatorHolder(itemView);
    }



    public class MainIndicatorHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView ivGoodsImg;

        public MainIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position saved by onBindViewHolder, so a recycled holder reports
                    // the row it currently shows.
                    int curPosition = (int) itemView.getTag(R.id.tag_position_key);
                    ThumbnailItem item = items.get(curPosition);
                    if (selectListener != null) {
                        // Only reports the tap; selectedPosition is not changed here.
                        selectListener.onIndicatorSelected(curPosition, item);
                    }
                }
            });
        }
    }

    public class SkuIndicatorHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView ivGoodsImg;

        public SkuIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the main holder: reports the tag's position and item, without moving
                    // the highlight itself.
                    int curPosition = (int) itemView.getTag(R.id.tag_position_key);
                    ThumbnailItem item = items.get(curPosition);
                    if (selectListener != null) {
                        selectListener.onIndicatorSelected(curPosition, item);
                    }
                }
            });
        }
    }

    public void setSelectIndicatorListener(SelectIndicatorListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectIndicatorListener {
        void onIndicatorSelected(int position, ThumbnailItem item);
    }

    public static class ThumbnailItem {
        /**
         * TYPE_MAIN or TYPE_SKU; chooses the layout and holder class.
         */
        public int type;
        public String url;
        public int sortOrder;
    }
}
