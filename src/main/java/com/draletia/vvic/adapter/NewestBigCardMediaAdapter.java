/*
 * Feeds a RecyclerView with a product's media list, choosing an image or video row from each
 * item's itemType. onCreateViewHolder inflates a video layout for type 1 and an image layout
 * otherwise, and onBindViewHolder loads pictures with Glide and prepares the player. The item from
 * setCurrentItem decides the theft display and the product opened on an image tap, and the
 * listener from setListener handles video taps and playback completion, so both must be set before
 * rows are used.
 */
package com.draletia.vvic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.common.player.JZVideoPlayer;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.entity.NUAttentionInfoEntity;
import app.analytics.AnalyticsTracker;

import java.util.List;

public class NewestBigCardMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MediaItem> items;
    /**
     * Holds the most recently constructed VideoHolder; each new VideoHolder overwrites it.
     */
    public VideoHolder videoHolder;
    private VideoAttentionAdapter listener;

    private NUAttentionInfoEntity.Item currentItem;
    private boolean theft = false;//盗图商品，图片需做处理

    public static final int VIEW_TYPE_IMAGE = 0;
    public static final int VIEW_TYPE_VIDEO = 1;

    public NewestBigCardMediaAdapter(Context context, List<MediaItem> ups) {
        this.context = context;
        this.items = ups;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    public void setListener(VideoAttentionAdapter listener) {
        this.listener = listener;
    }

    public void setCurrentItem(NUAttentionInfoEntity.Item item) {
        this.currentItem = item;
        if (currentItem != null){
            // Only is_theft equal to 1 sets the flag; a null item leaves the previous value in
            // place.
            theft = currentItem.is_theft != 1 ? false : true;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // An item with itemType 1 must be a VideoMediaItem, since the video branch casts it
        // without a check.
        MediaItem item = items.get(i);
        if (viewHolder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) viewHolder;
            VideoMediaItem vItem = (VideoMediaItem) item;
            // The cover goes both into the row's image view and into the player's thumbnail.
            Glide.with(context).load(vItem.coverUrl).placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .into(videoHolder.ivGoodsImg);
            // Hiding the player on each bind makes a recycled row start with only the cover
            // visible.
            videoHolder.videoPlayer.setVisibility(View.INVISIBLE);
            // These fields are static, so this changes them for every player, not only this row.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
            JZVideoPlayer.NORMAL_ORIENTATION = 7;
            videoHolder.videoPlayer.setUp(vItem.url, 0, "");
            Glide.with(context).load(vItem.coverUrl).placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .into(videoHolder.videoPlayer.thumbImageView);
            videoHolder.videoPlayer.setPlayListener(new JZVideoPlayerStandard.PlayListener() {
                @Override
                public void onStartPlay() {
                }

                @Override
                public void complete() {
                    // listener is dereferenced without a check, so setListener must be called
                    // before playback completes.
                    listener.releasePlayer(videoHolder.videoPlayer);
                }
            });
        } else {
            ImageHolder imageHolder = (ImageHolder) viewHolder;
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.url)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder);
            if (theft) {
                //盗图商品：对图片做变换并显示提示
                requestBuilder.transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(16, 4));
                imageHolder.theftLayout.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because a recycled row may still show the notice from an
                // earlier theft product.
                imageHolder.theftLayout.setVisibility(View.GONE);
            }
            requestBuilder.into(imageHolder.ivGoodsImg);
        }
        // Stores the bound position on the row view under tag_position_key, refreshed on every
        // bind.
        viewHolder.itemView.setTag(R.id.tag_position_key, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The literal 1 equals VIEW_TYPE_VIDEO; any other view type, known or not, gets an image
        // row.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout
                    .item_nbc_goods_media_video_layout, viewGroup, false);
            return new VideoHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout
                    .item_sd_goods_media_image_layout, viewGroup, false);
            return new ImageHolder(view);
        }
    }

    /**
     * Row for a video item; a tap anywhere on the row passes its player to the listener's
     * playVideoIfAllowed.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        public ImageView ivGoodsImg;
        @Bind(R.id.video_player)
        public JZVideoPlayerStandard videoPlayer;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            videoHolder = this;
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    listener.playVideoIfAllowed(videoPlayer);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Row for an image item; only a tap on the image itself reacts.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_img)
        ImageView ivGoodsImg;
        @Bind(R.id.ll_theft)
        LinearLayout theftLayout;
        @Bind(R.id.tv_src_pic)
        TextView srtPicTv;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivGoodsImg.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Tracking data and product ID come from currentItem, not from the tapped
                    // media, so every image opens the same product and currentItem must be
                    // non-null by then.
                    AnalyticsTracker.trackEvent(currentItem.sensorData.clickData);
                    ProductDetailActivity.start(context, currentItem.id);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * itemType picks the row through getItemViewType; url is loaded as the picture for image rows
     * and passed to the player for video rows.
     */
    public static class MediaItem {
        public String url;

        public int itemType;//媒体类型图片或视频
        public int sortOrder;
    }

    public static class VideoMediaItem extends MediaItem {
        public long timestamp;
        public String coverUrl;
        public boolean enabled = true;
    }

    public interface OnVideoPlayListener {
        void onVideoPlay(JZVideoPlayerStandard videoPlayerStandard);
    }

}
