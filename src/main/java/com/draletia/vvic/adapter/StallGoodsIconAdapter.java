/*
 * Shows a stall's item thumbnails as square images and forwards taps to OnItemClickListener with
 * the position and item. Each bind passes indexImgUrl through DensityUtils.formatImageUrl before
 * loading and tags the row with its position. The click listener, created once per holder, reads
 * that tag back to find the item.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.BaseStallEntity;

import java.util.List;

public class StallGoodsIconAdapter extends RecyclerView.Adapter<StallGoodsIconAdapter.IconViewHolder> {

    private Context context;
    /**
     * The click handler indexes this list with the tagged position, so the list and the bound rows
     * have to stay in step.
     */
    private List<BaseStallEntity.BaseStallItemBean> items;
    private OnItemClickListener itemClickListener;

    public StallGoodsIconAdapter(Context context, List<BaseStallEntity.BaseStallItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.zone_stall_goods_icon_item, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        String url = items.get(position).indexImgUrl;
        url = DensityUtils.formatImageUrl(url);
        ImageLoader.getInstance().loadUrl(context, url).into(holder.iconImage);
        holder.itemView.setTag(R.id.tag_position_key, position);
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {

        SquareImageView iconImage;

        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout root is cast straight to SquareImageView, so the item layout's root must
            // be that view.
            iconImage = (SquareImageView) itemView;
            iconImage.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // itemView and iconImage are the same object, so this reads the tag
                    // onBindViewHolder stored.
                    int position = (int) itemView.getTag(R.id.tag_position_key);
                    BaseStallEntity.BaseStallItemBean itemBean = items.get(position);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, itemBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Without a listener, taps are only tracked and not forwarded.
     */
    public void setItemViewClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, BaseStallEntity.BaseStallItemBean itemBean);
    }
}
