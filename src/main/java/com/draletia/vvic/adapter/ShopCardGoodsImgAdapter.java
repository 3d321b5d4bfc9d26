/*
 * Displays a shop card's goods images, where each GoodsImageItem pairs an image URL with a data
 * object. Binding formats the URL through DensityUtils, loads it with Glide using a white
 * placeholder for both loading and errors, applies the optional corner radius and tags the row
 * with its position. A row click looks up the item by that tag and passes the position, the item's
 * data and sourceType to the registered OnGoodsClickListener, if one is set.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

import java.util.List;

/**
 * 店铺廊 商品配图
 *
 */
public class ShopCardGoodsImgAdapter extends RecyclerView.Adapter<ShopCardGoodsImgAdapter.GoodsImgViewHolder> {

    private Context context;
    /**
     * Not used for display. It is only passed on to onGoodsClick as entryType.
     */
    private int sourceType;
    /**
     * Zero by default, so binding leaves the image view's corner radius as it is.
     */
    private int cornerRadius;
    private OnGoodsClickListener goodsClickListener;
    private List<GoodsImageItem> goodsItems;

    public ShopCardGoodsImgAdapter(Context context, List<GoodsImageItem> goodsItems, int sourceType) {
        this.context = context;
        this.goodsItems = goodsItems;
        this.sourceType = sourceType;
    }

    @Override
    public int getItemCount() {
        return goodsItems == null? 0 : goodsItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsImgViewHolder holder, int position) {
        String imageUrl = goodsItems.get(position).imageUrl;
        imageUrl = DensityUtils.formatImageUrl(imageUrl);

        Glide.with(holder.ivGoodsImgCard.getContext())
                .load(imageUrl)
                .error(R.drawable.lib_common_image_placeholder_white)
                .placeholder(R.drawable.lib_common_image_placeholder_white)
                .into(holder.ivGoodsImgCard);
        // Only positive radii are applied. With 0 or a negative value the view keeps whatever
        // radius it already has.
        if (cornerRadius > 0) {
            holder.ivGoodsImgCard.setCornerRadius(cornerRadius);
        }
        // Rewritten on every bind so a recycled row's click resolves to the item it currently
        // shows.
        holder.itemView.setTag(R.id.tag_position_key, position);
    }

    @NonNull
    @Override
    public GoodsImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.shop_card_goods_img_item, parent, false);
        return new GoodsImgViewHolder(inflate);
    }

    class GoodsImgViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_goods_img_card) SquareImageView ivGoodsImgCard;

        public GoodsImgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the tag from this holder's itemView, which is the same view that
                    // receives the click.
                    int position = (int)itemView.getTag(R.id.tag_position_key);

                    GoodsImageItem goodsImageItem =  goodsItems.get(position);

                    // With no listener set, the click is only tracked for analytics.
                    if (goodsClickListener != null) {
                        goodsClickListener.onGoodsClick(position, goodsImageItem.data, sourceType);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Clicks read this field when they happen, so a listener set after binding still takes effect.
     */
    public void setGoodsClickListener(OnGoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(int position, Object data, int entryType);
    }

    /**
     * 商品配图数据类, 包含配图的地址
     */
    public static class GoodsImageItem {
        public String imageUrl;
        public Object data;
        /**
         * Both values are stored as passed. data is handed to the click listener untouched.
         */
        public GoodsImageItem(String imageUrl, Object data) {
            this.imageUrl = imageUrl;
            this.data = data;
        }
    }

    /**
     * 设置圆角
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Redraws all rows so images that are already bound pick up the new radius.
        notifyDataSetChanged();
    }
}
