/*
 * Shows a strip of image thumbnails, one per IndicatorItem, whose viewType picks one of two row
 * layouts, and highlights the row at selectedPosition. Taps do not move the highlight themselves.
 * Each holder reads its row's position from a view tag written during bind and passes that
 * position and its item to the registered SelectIndicatorListener. The highlight changes only when
 * setSelectedPosition is called.
 */
package com.draletia.vvic.globalSite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.draletia.vvic.R;

import java.util.List;

public class GlobalSkuThumbnailIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IndicatorItem> items;
    private Context context;
    /**
     * Index into items; it starts at 0, so the first row is highlighted until setSelectedPosition
     * says otherwise.
     */
    private int selectedPosition = 0;
    private SelectIndicatorListener listener;
    public static final int TYPE_SKU = 1;
    /**
     * onCreateViewHolder treats every viewType other than TYPE_SKU as a main row.
     */
    public static final int TYPE_MAIN = 0;

    /**
     * One thumbnail entry. url is turned into a thumbnail URL at bind time, and viewType chooses
     * the holder class and layout.
     */
    public static class IndicatorItem {
        public int viewType;
        public String url;
        public int sortOrder;
    }

    public GlobalSkuThumbnailIndicatorAdapter(Context context, List<IndicatorItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is no null check here; getItemCount returns 0 for a null list, so this is not
        // reached in that case.
        return this.items.get(position).viewType;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Passing the current position again skips the refresh. Otherwise every row is redrawn,
        // because both the old row and the new row change state.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndicatorItem item = items.get(position);
        // Records the bind-time position so the click listener, set once in the holder's
        // constructor, can find its row later.
        holder.itemView.setTag(R.id.tag_position_key, position);
        String imgUrl = DensityUtils.getThumbnailUrl(item.url);

        // Both branches load the same thumbnail into a view named ivGoodsImg; they differ only in
        // holder class and layout.
        if (holder instanceof SkuIndicatorHolder) {//sku
            SkuIndicatorHolder viewHolder = (SkuIndicatorHolder) holder;
            ImageLoader.getInstance().loadUrl(context, imgUrl).into(viewHolder.ivGoodsImg);
        } else { //主图
            MainIndicatorHolder viewHolder = (MainIndicatorHolder) holder;
            ImageLoader.getInstance().loadUrl(context, imgUrl).into(viewHolder.ivGoodsImg);
        }

        //设置选中效果
        if (position == selectedPosition) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SKU) {
            View skuView = LayoutInflater.from(context).inflate(R.layout.item_thumbnail_indicator_sku_layout, parent, false);
            return new SkuIndicatorHolder(skuView);
        } else {
            View mainView = LayoutInflater.from(context).inflate(R.layout.item_global_thumbnail_indicator_main_layout, parent, false);
            return new MainIndicatorHolder(mainView);
        }
    }

    public void setSelectIndicatorListener(SelectIndicatorListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's position and item; the adapter does not change selectedPosition
     * itself.
     */
    public interface SelectIndicatorListener {
        void onIndicatorSelected(int position, IndicatorItem item);
    }

    public class SkuIndicatorHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView ivGoodsImg;

        public SkuIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Unboxes the Integer that onBindViewHolder stored under tag_position_key.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    IndicatorItem item = items.get(position);
                    // Without a listener the tap is only tracked.
                    if (listener != null) {
                        listener.onIndicatorSelected(position, item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public class MainIndicatorHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView ivGoodsImg;

        public MainIndicatorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the same bind-time tag as the SKU holder, so both row kinds report
                    // taps the same way.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    IndicatorItem item = items.get(position);
                    if (listener != null) {
                        listener.onIndicatorSelected(position, item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
