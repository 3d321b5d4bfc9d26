/*
 * Feeds a RecyclerView with a product's media cells: images, video, model photos, color photos and
 * a zero-width more cell, each picked by the item's viewType. Binding loads pictures with Glide.
 * When an item's aspect ratio is still 0, a RatioTarget first decodes the bitmap, stores
 * width/height on the item, snaps it to 1:1 or 3:4, and then loads into the view. The newest video
 * holder registers its player in a shared field, and the play, auto-play and stop methods act on
 * that field. setProductDetail must run before play or model-tap tracking, which read the product
 * item's id, and updateVideoItem must run before autoPlayIfEnabled.
 */
package com.draletia.vvic.globalSite.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.Transition;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.player.JZVideoPlayer;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.ui.view.CircleImageView;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.util.List;

public class GlobalDetailMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes kept in MediaItem.viewType; onCreateViewHolder inflates the image layout for
     * 0 and for any value it does not recognize.
     */
    public static final int TYPE_IMAGE = 0;

    public static final int TYPE_VIDEO = 1;

    public static final int TYPE_MODEL = 2;

    public static final int TYPE_COLOR = 3;

    public static final int TYPE_MORE= 4;

    /**正方形比例1.0*/
    public static final float RATIO_SQUARE = 1;

    /**竖版3：4比例*/
    public static final float RATIO_PORTRAIT = 0.75f;

    /**阈值*/
    public static final float RATIO_THRESHOLD = 0.875f;

    private Context context;

    /**
     * Held by reference and not copied, so the caller's later edits to the list are seen here;
     * getItemCount treats null as an empty list.
     */
    private List<MediaItem> items;

    /**
     * True only when the product item's is_theft equals 1; then image cells get rounded corners
     * and the theft overlay.
     */
    private boolean isTheft = false;

    //盗图保护状态
    private int protectStatus;

    private String beTheftItemId;

    /**
     * Built once in the constructor with radius 16 and margin 4, and added through
     * optionalTransform to image-cell requests only while isTheft is true.
     */
    private jp.wasabeef.glide.transformations.RoundedCornersTransformation roundedTransform;

    /** 产品详情 */
    private ProductDetailEntity.Item item;

    /** 产品详情 */
    private ProductDetailEntity productDetail;

    private String pageName;

    /**
     * item is only replaced by a non-null value, so passing null after a valid detail keeps the
     * earlier item and theft flags. Cells already bound are not refreshed here.
     */
    public void setProductDetail(ProductDetailEntity productDetail, String pageName) {
        this.productDetail = productDetail;
        this.pageName = pageName;
        if (productDetail != null && productDetail.item != null) {
            this.item = productDetail.item;
        }
        if (item != null) {
            isTheft = item.is_theft == 1;
            protectStatus = item.protect_status;
            beTheftItemId = item.be_theft_item_id;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem mediaItem = items.get(position);
        return mediaItem.viewType;
    }

    /**
     * Reports the ratio measured for the item bound at position 0; RatioTarget.onResourceReady
     * decides whether the value is snapped or raw.
     */
    public interface OnFirstRatioImageLoadedListener {
        void onFirstRatioImageLoaded(int position, float ratio);
    }

    private OnFirstRatioImageLoadedListener firstRatioListener;

    public void setOnFirstRatioImageLoadedListener(OnFirstRatioImageLoadedListener listener) {
        this.firstRatioListener = listener;
    }

    /**
     * One cell's data: viewType picks the holder, sortOrder lets findPositionForIndicator match
     * color cells, and url is the picture, or for VideoItem the video source.
     */
    public static class MediaItem {

        public int viewType;

        /**
         * Width divided by height. 0 means not yet measured and makes binding load through
         * RatioTarget; after applyRatio it holds only 1 or 0.75.
         */
        public float aspectRatio = 0;

        public int sortOrder;

        public String url;
    }

    public static class ColorItem extends MediaItem {
        public String colorId;

        public String colorName;
    }

    /**
     * Used for TYPE_MODEL cells; profileUrl loads into the round avatar and modelId is sent when
     * the more label is tapped.
     */
    public static class ModelItem extends MediaItem {
        public long modelId;

        public String profileUrl;
    }

    public static class VideoItem extends MediaItem {

        public String coverUrl;

        public long duration;

        /**
         * Starts true and is set to false when playback starts or completes, so later
         * autoPlayIfEnabled calls skip this item.
         */
        public boolean autoPlay = true;
    }

    public GlobalDetailMediaAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
        roundedTransform = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(16, 4);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type code gets its own layout and holder; anything not matched, including
        // TYPE_IMAGE, falls to the final branch.
        if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sd_goods_media_video_layout, parent, false);
            return new VideoHolder(view);
        } else if (viewType == TYPE_MODEL) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sd_goods_media_model_layout, parent, false);
            return new ModelHolder(view);
        } else if (viewType == TYPE_COLOR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sd_goods_media_color_layout, parent, false);
            return new ColorHolder(view);
        } else if (viewType == TYPE_MORE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sd_goods_media_more_layout, parent, false);
            return new MoreHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sd_goods_media_image_layout, parent, false);
            return new ImageHolder(view);
        }
    }

    /**
     * 应用容器比例到ImageView
     */
    private void applyRatio(CustomSizeImageView imageView, MediaItem mediaItem) {
        // Also writes the snapped value back to the item, so the next bind sees a known ratio and
        // skips measuring. Example: 0.8 is below 0.875 and becomes 0.75; 0.9 becomes 1.
        float realRatio = mediaItem.aspectRatio;
        // 比例大于等于0.875则定死1:1，小于则定死3:4
        if (realRatio >= RATIO_THRESHOLD) {
            realRatio = RATIO_SQUARE;
            mediaItem.aspectRatio = 1;
        } else if (realRatio < RATIO_THRESHOLD) {
            realRatio = RATIO_PORTRAIT;
            mediaItem.aspectRatio = 0.75f;
        }

        // The view receives the inverse: 1.0 for square and about 1.333 for 3:4.
        imageView.setMeasuredHeightRatio(1.0f / realRatio);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A finishing Activity stops the bind here, so no loads start and the itemView position
        // tag keeps its value from the previous bind.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) return;
        }
        MediaItem mediaItem = items.get(position);
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = ((VideoHolder) holder);
            // Items with TYPE_VIDEO must be VideoItem objects or this cast throws
            // ClassCastException; the model and color branches rely on the same rule.
            VideoItem videoItem = (VideoItem) mediaItem;
            // These orientation fields are static, so the values apply to every JZVideoPlayer, not
            // just this cell.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
            JZVideoPlayer.NORMAL_ORIENTATION = 7;
            videoHolder.videoPlayer.setVisibility(View.INVISIBLE);
            // The video address goes through the application's proxy before the player is set up
            // with it.
            videoHolder.videoPlayer.setUp(BaseApplication.getProxy(context).getProxyUrl(videoItem.url), 0, "");
            ImageLoader.getInstance().load(context, videoItem.coverUrl, 0, 0).into(videoHolder.videoPlayer.thumbImageView);
            ImageLoader.getInstance().load(context, videoItem.coverUrl, 0, 0).into(videoHolder.ivVideoThumb);
        } else if (holder instanceof ModelHolder) {
            ModelHolder modelHolder = (ModelHolder) holder;
            ModelItem modelItem = (ModelItem) mediaItem;

            RequestBuilder<Bitmap> imgRequest = Glide.with(context)
                    .asBitmap()
                    .load(modelItem.url)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

            // Tags the view with the item object itself; RatioTarget compares this tag by identity
            // to tell whether the view was rebound to another item before the bitmap arrived.
            modelHolder.ivGoodsImg.setTag(R.id.tag_position_key, modelItem);
            // A known ratio sizes the view before loading. A ratio of 0, or any non-positive
            // value, loads the bitmap first to measure it.
            if (modelItem.aspectRatio > 0) {
                applyRatio(modelHolder.ivGoodsImg, modelItem);
                imgRequest.into(modelHolder.ivGoodsImg);
            } else {
                imgRequest.into(new RatioTarget(imgRequest, modelHolder.ivGoodsImg, modelItem, position));
            }

            ImageLoader.getInstance().loadAvatar(context, modelItem.profileUrl).into(modelHolder.ivModelProfile);
        } else if (holder instanceof ColorHolder) {
            ColorHolder colorHolder = (ColorHolder) holder;
            ColorItem colorItem = (ColorItem) mediaItem;
            colorHolder.tvColorName.setText(colorItem.colorName);

            RequestBuilder<Bitmap> imgRequest = Glide.with(context)
                    .asBitmap()
                    .load(colorItem.url)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

            colorHolder.ivGoodsImg.setTag(R.id.tag_position_key, colorItem);
            if (colorItem.aspectRatio > 0) {
                applyRatio(colorHolder.ivGoodsImg, colorItem);
                imgRequest.into(colorHolder.ivGoodsImg);
            } else {
                imgRequest.into(new RatioTarget(imgRequest, colorHolder.ivGoodsImg, colorItem, position));
            }
        } else if (holder instanceof MoreHolder) {
            // The more cell's layout width is set to 0 pixels on every bind; it has no other bound
            // data.
            holder.itemView.getLayoutParams().width = 0;
        } else {
            ImageHolder imageHolder = (ImageHolder) holder;

            RequestBuilder<Bitmap> builder = Glide.with(context)
                    .asBitmap()
                    .load(mediaItem.url)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

            // The source-picture label appears only when protectStatus is 3. Both views are set
            // back to GONE otherwise, since recycled holders keep their earlier visibility.
            if (isTheft) {
                builder = builder.optionalTransform(roundedTransform);
                imageHolder.theftLayout.setVisibility(View.VISIBLE);
                imageHolder.srtPicTv.setVisibility(protectStatus == 3 ? View.VISIBLE : View.GONE);
            } else {
                imageHolder.theftLayout.setVisibility(View.GONE);
                imageHolder.srtPicTv.setVisibility(View.GONE);
            }

            imageHolder.ivGoodsImg.setTag(R.id.tag_position_key, mediaItem);
            if (mediaItem.aspectRatio > 0) {
                applyRatio(imageHolder.ivGoodsImg, mediaItem);
                builder.into(imageHolder.ivGoodsImg);
            } else {
                builder.into(new RatioTarget(builder, imageHolder.ivGoodsImg, mediaItem, position));
            }
        }
        // Set last, after the content; the holders' click handlers read this position back to find
        // their item.
        holder.itemView.setTag(R.id.tag_position_key, position);
    }

    /**
     * Glide图片回调加载比例
     */
    private class RatioTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
        private MediaItem item;

        private RequestBuilder<Bitmap> request;

        private ImageView view;

        private int position;

        public RatioTarget(RequestBuilder<Bitmap> imgRequest, ImageView view, MediaItem item, int position) {
            this.request = imgRequest;
            this.item = item;
            this.view = view;
            this.position = position;
        }

        /**
         * When this measuring load is cleared, the same request still goes straight into the view,
         * so the picture appears without a measured ratio.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            if (view != null) {
                request.into(view);
            }
        }

        /**
         * A ratio of 1 is at least 0.875, so the next bind sizes the cell square without
         * measuring; the request is then retried directly into the view.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable placeholder) {
            super.onLoadFailed(placeholder);
            item.aspectRatio = 1;
            if (view != null) {
                request.into(view);
            }
        }

        /**
         * Starts a second, direct load into the view as soon as measuring begins, while this
         * target uses its own bitmap only for sizing.
         */
        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            super.onLoadStarted(placeholder);
            if (view != null) {
                request.into(view);
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            int imgWidth = resource.getWidth();
            int imgHeight = resource.getHeight();
            // Example: an 800×1200 bitmap gives 0.667, which applyRatio then snaps to 0.75;
            // 1000×1000 gives 1.0 and stays square.
            item.aspectRatio = (float) imgWidth * 1.0f / imgHeight;
            // True only if the view is still tagged with this same item object, meaning it has not
            // been rebound to another cell.
            boolean current = view != null && view.getTag(R.id.tag_position_key) == item;
            if (current && view instanceof CustomSizeImageView) {
                applyRatio((CustomSizeImageView) view, item);
            }
            if (current) {
                request.into(view);
            }
            // Fires for position 0 even when the view was rebound; in that case the reported ratio
            // is the raw width/height, otherwise it is the snapped 1 or 0.75.
            if (view instanceof CustomSizeImageView && position == 0  && firstRatioListener != null) {
                firstRatioListener.onFirstRatioImageLoaded(position, item.aspectRatio);
            }
        }
    }

    /**
     * Runs from the player's start callback. Network code 0 shows an error toast and records
     * nothing, 1 records the click, and any other code shows the not-on-WiFi notice and still
     * records it.
     */
    public void onVideoPlayClicked() {
        int networkType = NetworkUtils.getNetworkType(context);
        // 0为无网络，1为WiFi
        if (networkType != 0) {
            if (networkType != 1) {
                ToastUtils.showRes(R.string.str_not_wifi_play_attention_traffic);
            }
            MinerixTracking.trackEvent(context, "clickPlayVideo", String.valueOf(item.id));
        } else {
            ToastUtils.show("网络异常，请稍后重试！");
        }
    }

    /**
     * Needs updateVideoItem to have found a video item; after playback has started or completed,
     * autoPlay is false and this does nothing.
     */
    public void autoPlayIfEnabled() {
        if (videoItem != null && videoItem.autoPlay) {
            autoPlay();
        }
    }

    /**
     * Plays only on network code 1 with the stored WiFi auto-play setting true; the event is sent
     * after showVideoPlayer even if no player is registered yet.
     */
    public void autoPlay() {
        if (NetworkUtils.getNetworkType(context) == 1
                && SharedPrefs.getBoolean("com.draletia.vvic.setting.wifi.video.status.flag")) {
            showVideoPlayer();
            MinerixTracking.trackEvent(context, "autoPlayVideo", String.valueOf(item.id));
        }
    }


    /**
     * Only indicator entries with viewType 1 are searched, matching color items by sortOrder.
     * Example: indicator sortOrder 3 and a color item with sortOrder 3 at index 5 give 5; any
     * other indicator, or no match, gives 0.
     */
    public int findPositionForIndicator(GlobalSkuThumbnailIndicatorAdapter.IndicatorItem indicatorItem) {
        if (indicatorItem.viewType == 1) {
            for (int i = 0; i < items.size(); i++) {
                MediaItem mediaItem = items.get(i);
                if (mediaItem.viewType == TYPE_COLOR && indicatorItem.sortOrder == mediaItem.sortOrder) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Player of the most recently created video holder, null until one exists; showVideoPlayer and
     * hideVideo act only on this one.
     */
    private JZVideoPlayerStandard videoPlayer;

    private void showVideoPlayer() {
        if (videoPlayer != null) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.startVideo();
        }
    }

    public void stopVideo() {
        hideVideo();
    }

    private VideoItem videoItem;

    /**
     * Resets to null first, so a list without video clears the field; if several video items
     * exist, the loop keeps the last one. Call again after the list changes.
     */
    public void updateVideoItem() {
        videoItem = null;
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            for (MediaItem mediaItem : items) {
                if (mediaItem.viewType == TYPE_VIDEO) {
                    videoItem = (VideoItem) mediaItem;
                }
            }
        }
    }

    private void hideVideo() {
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                // A static call on JZVideoPlayer, not on this player instance.
                JZVideoPlayer.releaseAllVideos();
            }
            videoPlayer.setVisibility(View.INVISIBLE);
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_video_thumb)
        ImageView ivVideoThumb;

        @Bind(R.id.iv_video_start)
        ImageView ivVideoStart;

        @Bind(R.id.video_player)
        JZVideoPlayerStandard videoPlayer;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registers this player as the adapter's shared one; a later video holder replaces it.
            GlobalDetailMediaAdapter.this.videoPlayer = videoPlayer;
            // Both callbacks clear the current video item's autoPlay; start also runs the network
            // check and tracking, and completion hides the player.
            videoPlayer.setPlayListener(new JZVideoPlayerStandard.PlayListener() {
                @Override
                public void onStartPlay() {
                    if (videoItem != null) {
                        videoItem.autoPlay = false;
                    }
                    onVideoPlayClicked();
                }

                @Override
                public void complete() {
                    if (videoItem != null) {
                        videoItem.autoPlay = false;
                    }
                    hideVideo();
                }
            });
            ivVideoStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVideoPlayer();
                }
            });
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_goods_img)
        CustomSizeImageView ivGoodsImg;

        @Bind(R.id.ll_theft)
        LinearLayout theftLayout;

        @Bind(R.id.tv_src_pic)
        TextView srtPicTv;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) ImageHolder.this.itemView.getTag(R.id.tag_position_key);
                    MediaItem mediaItem =items.get(position);
                }
            });

            srtPicTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public class ColorHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_goods_img)
        CustomSizeImageView ivGoodsImg;

        @Bind(R.id.tv_color_name)
        TextView tvColorName;

        public ColorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivGoodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) ColorHolder.this.itemView.getTag(R.id.tag_position_key);
                    MediaItem mediaItem =items.get(position);
                    int viewType = items.get(0).viewType;
                }
            });
        }


    }

    public class ModelHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_goods_img)
        CustomSizeImageView ivGoodsImg;

        @Bind(R.id.iv_model_profile)
        CircleImageView ivModelProfile;

        @Bind(R.id.tv_model_more)
        TextView tvModelMore;

        public ModelHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvModelMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds its item through the position tag set in onBindViewHolder; the cast
                    // assumes that position holds a ModelItem.
                    int position = (int) ModelHolder.this.itemView.getTag(R.id.tag_position_key);
                    ModelItem item = (ModelItem) items.get(position);
                    // The segment text is built from the product item's id, so id 42 gives
                    // page_name=42; setProductDetail must have run first.
                    MinerixTracking.trackEventWithSegment(context, "c_modelstyle", String.valueOf(item.modelId), null, "page_name=" + GlobalDetailMediaAdapter.this.item.id);
                }
            });
        }
    }

    public class MoreHolder extends RecyclerView.ViewHolder {
        public MoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
