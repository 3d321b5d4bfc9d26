/*
 * Feeds a RecyclerView of product media (plain and captured images, a main video, captured videos,
 * model shots, color swatches and a "more" cell) and picks a holder and layout from each
 * MediaItem's type. When an image's shape is not yet known, MediaImageTarget first loads it as a
 * bitmap to measure width over height. That ratio is snapped to square or tall and stored on the
 * item, so later binds can size the view before loading. Each bound row carries its position as a
 * view tag, which click handlers and the measuring target read back to find their item. setData
 * and findVideoItem fill the fields that theft blurring, tracking ids and auto-play read. Video
 * players are kept in shared fields so the one that was started can later be stopped.
 */
package com.draletia.vvic.activity.goodsdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.player.JZVideoPlayer;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.ProductDetailImageZoomActivity;
import com.draletia.vvic.activity.modelzone.ModelHomeActivity;
import com.draletia.vvic.databinding.CapturedImageBinding;
import com.draletia.vvic.databinding.CapturedVideoBinding;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.ui.view.CircleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.prefs.SharedPrefs;
import toast.ToastUtils;

import java.util.List;

public class SdGoodsMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes read from MediaItem.type. onCreateViewHolder maps 1 to 6 to their own
     * layouts and sends any other value, TYPE_IMAGE included, to the plain image layout.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_MODEL = 2;
    public static final int TYPE_COLOR = 3;
    public static final int TYPE_MORE = 4;
    public static final int TYPE_CAPTURED_IMAGE = 5;
    public static final int TYPE_CAPTURED_VIDEO = 6;
    /**
     * These are the width-over-height shapes an image cell can take. applyImageRatio turns any
     * measured ratio at or above RATIO_THRESHOLD into RATIO_SQUARE and anything below it into
     * RATIO_TALL, so 0.9 becomes 1.0 and 0.8 becomes 0.75.
     */
    public static final float RATIO_SQUARE  = 1.0f;
    public static final float RATIO_TALL = 0.75f;
    public static final float RATIO_THRESHOLD = 0.875f;

    private OnFirstRatioImageLoadedListener onFirstRatioListener;
    /**
     * Holds the player most recently started through showVideoPlayer and is cleared when that
     * player is stopped. When it is null, stopActiveVideo falls back to mainVideoPlayer.
     */
    private JZVideoPlayerStandard activeVideoPlayer;
    /**
     * Holds the player of the most recently created VideoHolder and is set in that holder's
     * constructor. It stays null until a main video cell is inflated, and until then auto-play
     * starts nothing.
     */
    private JZVideoPlayerStandard mainVideoPlayer;
    /**
     * Product item from the latest setData call that had one. Tracking ids and theft flags are
     * read from it.
     */
    private ProductDetailEntity.Item item;
    /**
     * Last TYPE_VIDEO entry found by findVideoItem. Its autoPlayable flag is cleared by the start
     * and completion callbacks of both kinds of video player.
     */
    private VideoMediaItem videoItem;
    private BlurTransformation blurTransformation;
    private Context context;
    private List<MediaItem> items;
    private ProductDetailEntity productDetail;
    private String traceId;
    /**
     * Theft state is copied from item in setData, and image cells read it while binding. For the
     * overlay to match, setData must run before the cells are bound.
     */
    private boolean isTheft = false;
    private int protectStatus;
    private String theftItemId;

    public SdGoodsMediaAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
        // Built once here and reused for every theft-flagged image load.
        this.blurTransformation = new BlurTransformation(16,4);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the position-based methods are only reached when a
        // list exists.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder casts the item to the subclass its type expects, so each type must come
        // with its item class: TYPE_VIDEO with VideoMediaItem, TYPE_MODEL with ModelMediaItem,
        // TYPE_COLOR with ColorMediaItem, TYPE_CAPTURED_IMAGE with GoodsMediaInfo and
        // TYPE_CAPTURED_VIDEO with CapturedVideoItem.
        return items.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
        } else if (viewType == TYPE_CAPTURED_IMAGE) {
            // Captured cells use data binding instead of ButterKnife, and the holder keeps the
            // binding for later binds.
            CapturedImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sd_goods_captured_image_layout, parent, false);
            return new CapturedImageHolder(binding);
        } else if (viewType == TYPE_CAPTURED_VIDEO) {
            CapturedVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sd_goods_captured_video, parent, false);
            return new CapturedVideoHolder(binding);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sd_goods_media_image_layout, parent, false);
            return new ImageHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // No loads are started for a hosting activity that is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        MediaItem mediaItem = items.get(position);

        // Recycled rows change position, and this tag lets click handlers and
        // MediaImageTarget.isStillBound find the item the row shows now.
        holder.itemView.setTag(R.id.tag_position_key, position);

        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            VideoMediaItem videoMediaItem = (VideoMediaItem) mediaItem;
            // These are static fields shared by every JZVideoPlayer instance, so setting them here
            // affects all players, not just this one.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
            JZVideoPlayer.NORMAL_ORIENTATION = 7;
            // The player stays hidden until showVideoPlayer makes it visible and starts it.
            videoHolder.videoPlayer.setVisibility(View.INVISIBLE);
            // The video URL is passed through the application's proxy before it reaches the
            // player.
            videoHolder.videoPlayer.setUp(BaseApplication.getProxy(context).getProxyUrl(videoMediaItem.url), 0, "");
            // The cover image is loaded twice: once into the player's own thumbnail and once into
            // the separate thumbnail view.
            ImageLoader.getInstance().loadUrlWithPlaceholders(context, videoMediaItem.coverUrl, 0, 0).into(videoHolder.videoPlayer.thumbImageView);
            ImageLoader.getInstance().loadUrlWithPlaceholders(context, videoMediaItem.coverUrl, 0, 0).into(videoHolder.ivVideoThumb);
        } else if (holder instanceof ModelHolder) {
            ModelHolder modelHolder = (ModelHolder) holder;
            ModelMediaItem modelMediaItem = (ModelMediaItem) mediaItem;
            RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(context).asBitmap()
                    .load(modelMediaItem.url)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // If the ratio is known, the cell is sized first and the bitmap goes straight into the
            // view. A ratio of 0 sends the load through MediaImageTarget, which measures it first.
            if (modelMediaItem.aspectRatio > 0) {
                applyImageRatio(modelHolder.ivGoodsImg, modelMediaItem);
                builder.into(modelHolder.ivGoodsImg);
            } else {
                builder.into(new MediaImageTarget(builder, modelHolder.ivGoodsImg, modelMediaItem, position));
            }
            ImageLoader.getInstance().loadUrl(context, modelMediaItem.profileUrl).into(modelHolder.ivModelProfile);
        } else if (holder instanceof ColorHolder) {
            ColorHolder colorHolder = (ColorHolder) holder;
            ColorMediaItem colorMediaItem = (ColorMediaItem) mediaItem;
            colorHolder.tvColorName.setText(colorMediaItem.colorName);

            RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(colorMediaItem.url)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Same split as the model branch: size and load directly, or measure first.
            if (colorMediaItem.aspectRatio > 0) {
                applyImageRatio(colorHolder.ivGoodsImg, colorMediaItem);
                builder.into(colorHolder.ivGoodsImg);
            } else {
                builder.into(new MediaImageTarget(builder, colorHolder.ivGoodsImg, colorMediaItem, position));
            }
        } else if (holder instanceof MoreHolder) {
            // No binding needed
        } else if (holder instanceof CapturedImageHolder) {
            CapturedImageHolder imageHolder = (CapturedImageHolder) holder;
            // The cast requires TYPE_CAPTURED_IMAGE items to be GoodsMediaInfo. The item is handed
            // to the binding after the image load is set up.
            GoodsMediaInfo imageItem = (GoodsMediaInfo) mediaItem;

            RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(mediaItem.url)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            if (mediaItem.aspectRatio > 0) {
                applyImageRatio(imageHolder.binding.capturedImage, mediaItem);
                builder.into(imageHolder.binding.capturedImage);
            } else {
                builder.into(new MediaImageTarget(builder, imageHolder.binding.capturedImage, mediaItem, position));
            }

            imageHolder.binding.setItem(imageItem);
        } else if (holder instanceof CapturedVideoHolder) {
            CapturedVideoHolder videoHolder = (CapturedVideoHolder) holder;
            CapturedVideoItem videoMediaItem = (CapturedVideoItem) mediaItem;
            // The captured video item also serves as the layout's handler variable.
            videoHolder.binding.setHandler(videoMediaItem);

            // Uses the same shared orientation fields and hidden-until-started player as the main
            // video branch. The thumbnail is also shown in imageSecond.
            JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
            JZVideoPlayer.NORMAL_ORIENTATION = 7;
            videoHolder.binding.player.setVisibility(View.INVISIBLE);
            videoHolder.binding.player.setUp(BaseApplication.getProxy(context).getProxyUrl(videoMediaItem.url), 0, "");
            ImageLoader.getInstance().loadUrlWithPlaceholders(context, videoMediaItem.thumbnailUrl, 0, 0).into(videoHolder.binding.player.thumbImageView);
            ImageLoader.getInstance().loadUrlWithPlaceholders(context, videoMediaItem.thumbnailUrl, 0, 0).into(videoHolder.binding.imageSecond);
        } else{
            // Any type not handled above, TYPE_IMAGE included, reaches this branch.
            ImageHolder imageHolder = (ImageHolder) holder;

            RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(mediaItem.url)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Theft-flagged products get blurred images and a visible theft overlay. The source
            // link shows only when protectStatus equals 3. Because holders are recycled, the else
            // branch must hide both again.
            if (isTheft) {
                // transform returns the builder to use, so the result is assigned back.
                builder = builder.transform(blurTransformation);
                imageHolder.theftLayout.setVisibility(View.VISIBLE);
                imageHolder.srtPicTv.setVisibility(protectStatus==3? View.VISIBLE : View.GONE);
            } else {
                imageHolder.theftLayout.setVisibility(View.GONE);
                imageHolder.srtPicTv.setVisibility(View.GONE);
            }
            // Same measure-or-size split as the branches above, applied after any blur has been
            // added.
            if (mediaItem.aspectRatio > 0) {
                applyImageRatio(imageHolder.ivGoodsImg, mediaItem);
                builder.into(imageHolder.ivGoodsImg);
            } else {
                builder.into(new MediaImageTarget(builder, imageHolder.ivGoodsImg, mediaItem, position));
            }
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnFirstRatioImageLoadedListener(OnFirstRatioImageLoadedListener listener) {
        this.onFirstRatioListener = listener;
    }

    /**
     * For a thumbnail of type 1, returns the position of the first TYPE_COLOR item with the same
     * sortOrder. For example, sortOrder 2 matching a color item at index 5 gives 5. Any other
     * thumbnail type, or a type 1 thumbnail with no match, gives 0.
     */
    public int findPositionForThumbnail(SkuThumbnailIndicatorAdapter.ThumbnailItem thumbnailItem) {
        if (thumbnailItem.type == 1) {
            for (int i = 0; i < items.size(); i++) {
                MediaItem mediaItem = items.get(i);
                if (mediaItem.type == TYPE_COLOR && thumbnailItem.sortOrder == mediaItem.sortOrder) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Loads the full bitmap to learn the image's width-to-height ratio and stores it on the
     * MediaItem. It then runs the same request again directly into the real image view. Once the
     * ratio is stored, later binds of that item take the direct path and skip this target.
     */
    private class MediaImageTarget extends CustomTarget<Bitmap> {
        private RequestBuilder requestBuilder;
        private ImageView imageView;
        private MediaItem item;
        private int position;

        public MediaImageTarget(RequestBuilder requestBuilder, ImageView imageView, MediaItem item, int position) {
            this.requestBuilder = requestBuilder;
            this.item = item;
            this.imageView = imageView;
            this.position = position;
        }

        /**
         * Walks up from the image view to the first ancestor that carries a position tag and
         * checks that the tag still equals this target's position. It returns false if the row has
         * been recycled to another item, or if the view is detached with no tagged ancestor.
         */
        private boolean isStillBound() {
            View view = imageView;
            while (view != null) {
                Object tag = view.getTag(R.id.tag_position_key);
                if (tag != null) {
                    // The tag holds a boxed Integer, and position is autoboxed for the equals
                    // comparison.
                    return tag.equals(position);
                }
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return false;
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            if (imageView != null) {
                // When this measuring target is cleared, the request is run again directly into
                // the view.
                requestBuilder.into(imageView);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // A failed load falls back to the square shape and stores it on the item, so the
            // item's next bind takes the direct path. The request is then run into the view
            // itself.
            item.aspectRatio = RATIO_SQUARE;
            if (imageView != null) {
                requestBuilder.into(imageView);
            }
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            super.onLoadStarted(placeholder);
            if (imageView != null) {
                // The view gets its own load of the same request as soon as the measuring load
                // begins, without waiting for the ratio.
                requestBuilder.into(imageView);
            }
        }

        @Override
        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // RATIO_SQUARE is 1.0 here and only forces float division; for example, 600 by 800
            // gives 0.75.
            item.aspectRatio = bitmapWidth * RATIO_SQUARE / bitmapHeight;

            // The view is sized and reloaded only if it still shows this position. Otherwise the
            // ratio stays on the item for its next bind.
            if (imageView != null && isStillBound()) {
                if (imageView instanceof CustomSizeImageView) {
                    applyImageRatio((CustomSizeImageView) imageView, item);
                }
                requestBuilder.into(imageView);
            }

            // Reports position 0 even when the row has been recycled. The value is the snapped
            // ratio if the view was still bound, and the raw width over height otherwise. This
            // runs only when position 0 had no ratio at bind time.
            if (imageView instanceof CustomSizeImageView && this.position == 0 && onFirstRatioListener != null) {
                onFirstRatioListener.onFirstRatioLoaded(position, item.aspectRatio);
            }
        }
    }

    /**
     * Overwrites the item's ratio with its snapped value and passes 1 divided by that ratio to the
     * view. Square gives 1.0 and tall gives 1 / 0.75, about 1.33.
     */
    private void applyImageRatio(CustomSizeImageView imageView, MediaItem mediaItem) {
        if (mediaItem.aspectRatio >= RATIO_THRESHOLD) {
            mediaItem.aspectRatio = RATIO_SQUARE;
        } else if (mediaItem.aspectRatio < RATIO_THRESHOLD) {
            mediaItem.aspectRatio = RATIO_TALL;
        }
        float measuredHeightRatio = 1 / mediaItem.aspectRatio;
        imageView.setMeasuredHeightRatio(measuredHeightRatio);
    }

    /**
     * Public entry that stops the started player, or the main player if none has been started.
     */
    public void stopVideo() {
        stopActiveVideo();
    }

    private void showVideoPlayer(JZVideoPlayerStandard videoPlayer) {
        if (videoPlayer != null) {
            // Recorded so that stopActiveVideo can stop this player later.
            activeVideoPlayer = videoPlayer;
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.startVideo();
        }
    }

    private void stopActiveVideo() {
        if (activeVideoPlayer != null) {
            stopVideoPlayer(activeVideoPlayer);
        } else if (mainVideoPlayer != null) {
            stopVideoPlayer(mainVideoPlayer);
        }
    }

    private void stopVideoPlayer(JZVideoPlayerStandard videoPlayer) {
        if (videoPlayer != null) {
            // releaseAllVideos runs only when this player is the one currently playing, so
            // stopping an idle player leaves another player's playback alone.
            if (videoPlayer.isCurrentPlay()) {
                JZVideoPlayer.releaseAllVideos();
            }
            videoPlayer.setVisibility(View.INVISIBLE);
            if (videoPlayer == activeVideoPlayer) {
                activeVideoPlayer = null;
            }
        }
    }

    /**
     * findVideoItem must have run first, otherwise videoItem is null and nothing happens.
     * autoPlayable turns false once any player reports start or completion.
     */
    public void autoPlayVideoIfEnabled() {
        if (this.videoItem != null && this.videoItem.autoPlayable) {
            autoPlayIfWifi();
        }
    }

    /**
     * Starts the main player only on network type 1 (Wi-Fi, per onVideoPlayRequested's note) and
     * when the stored setting flag is on. Tracking reads item.id, so setData must already have
     * supplied an item.
     */
    public void autoPlayIfWifi() {
        int networkType = NetworkUtils.getNetworkType(context);
        if (networkType == 1 && SharedPrefs.getBoolean("com.draletia.vvic.setting.wifi.video.status.flag")) {
            showVideoPlayer(mainVideoPlayer);
            MinerixTracking.trackClick(context, "autoPlayVideo", String.valueOf(item.id));
        }
    }

    /**
     * Runs from the players' start callbacks. With no network it shows a fixed toast and skips
     * tracking. On mobile data it shows str_not_wifi_play_attention_traffic and still tracks the
     * play. On Wi-Fi it only tracks.
     */
    public void onVideoPlayRequested() {
        // network type 0: no network, 1: Wi-Fi, other: mobile data
        int networkType = NetworkUtils.getNetworkType(context);
        if (networkType != 0) {
            if (networkType != 1) {
                ToastUtils.showToast(R.string.str_not_wifi_play_attention_traffic);
            }
            MinerixTracking.trackClick(context, "clickPlayVideo", String.valueOf(item.id));
        } else {
            ToastUtils.showToast("网络异常，请稍后重试！");
        }
    }

    /**
     * Resets videoItem and then scans the whole list, so when there are several TYPE_VIDEO entries
     * the last one wins. Captured videos use another type and are never picked. An empty or null
     * list leaves videoItem null.
     */
    public void findVideoItem() {
        videoItem = null;
        if (EmptyCheckUtils.isListNotEmpty(items)) {
            for (MediaItem mediaItem : items) {
                if (mediaItem.type == TYPE_VIDEO) {
                    videoItem = (VideoMediaItem) mediaItem;
                }
            }
        }
    }

    /**
     * Stores the product and trace id that the zoom screen launches use. A null detail or null
     * item keeps the previous item and its theft fields. Nothing is re-bound here, so cells
     * already on screen keep their old theft state until they are bound again.
     */
    public void setData(ProductDetailEntity productDetail, String traceId) {
        this.productDetail = productDetail;
        this.traceId = traceId;
        if (productDetail != null && productDetail.item != null) {
            this.item = productDetail.item;
        }
        if(item!=null){
            // Only is_theft == 1 counts as theft.
            isTheft = item.is_theft == 1;
            protectStatus = item.protect_status;
            theftItemId = item.be_theft_item_id;
        }
    }

    /**
     * Base media entry. aspectRatio is width over height, and 0 means it has not been measured
     * yet; binding and MediaImageTarget overwrite it once it is known.
     */
    public static class MediaItem {
        public int type;
        public String url;
        public int sortOrder;
        public float aspectRatio = 0;
    }

    public static class ColorMediaItem extends MediaItem {
        public String colorCode;
        public String colorName;
    }

    public static class ModelMediaItem extends MediaItem {
        public String profileUrl;
        public long modelId;
    }

    /**
     * autoPlayable starts true and is cleared by any player's start or completion callback.
     */
    public static class VideoMediaItem extends MediaItem {
        public long id;
        public String coverUrl;
        public boolean autoPlayable = true;
    }
   public static class CapturedVideoItem extends MediaItem {
        public String id;
        public String thumbnailUrl;
        public String videoDate; // 视频拍摄日期
    }
    public static class GoodsMediaInfo extends MediaItem {
        public String info;
    }

    /**
     * Holder for a captured video. Its player callbacks update the main videoItem, so starting or
     * finishing a captured video also turns off auto-play of the main video.
     */
    public class CapturedVideoHolder extends RecyclerView.ViewHolder {
        CapturedVideoBinding binding;

        public CapturedVideoHolder(CapturedVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.player.setPlayListener(new JZVideoPlayerStandard.PlayListener() {
                @Override
                public void onStartPlay() {
                    if(videoItem!=null){
                        videoItem.autoPlayable = false;
                    }
                    onVideoPlayRequested();
                }

                @Override
                public void complete() {
                    if(videoItem!=null){
                        videoItem.autoPlayable = false;
                    }
                    // On completion, this player is hidden again and playback is released if it
                    // was current.
                    stopVideoPlayer(binding.player);
                }
            });

            // Tapping imageFirst is the only place here that reveals and starts this player.
            binding.imageFirst.setOnClickListener(view -> onVideoClick(view));
        }

        @SensorsDataInstrumented
        private void onVideoClick(View view) {
            showVideoPlayer(binding.player);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    public class CapturedImageHolder extends RecyclerView.ViewHolder {
        CapturedImageBinding binding;

        public CapturedImageHolder(CapturedImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.capturedImage.setOnClickListener(view -> onImageClick(view));
        }

        @SensorsDataInstrumented
        private void onImageClick(View view) {
            // The position comes from the row tag set in onBindViewHolder, so the click reflects
            // the item the recycled row shows now.
            int position = (int) itemView.getTag(R.id.tag_position_key);
            MediaItem item = items.get(position);
            // The zoom screen opens at the item's sortOrder, not at its adapter position.
            ProductDetailImageZoomActivity.launch(context, productDetail, item.sortOrder, "main", traceId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
            ivGoodsImg.setOnClickListener(view -> onImageClick(itemView, view));
            srtPicTv.setOnClickListener(view -> onSrcPicClick(view));
        }

        @SensorsDataInstrumented
        private void onImageClick(View itemView, View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            MediaItem item = items.get(position);
            ProductDetailImageZoomActivity.launch(context, productDetail, item.sortOrder, "main", traceId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onSrcPicClick(View view) {
            // Opens the source product only when a theft item id was supplied; the click is
            // recorded either way.
            if(!TextUtils.isEmpty(theftItemId)) {
                ProductDetailActivity.start(context, theftItemId);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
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

            // Each new main video holder replaces mainVideoPlayer, so it always points at the most
            // recently created one.
            mainVideoPlayer = videoPlayer;

            // Same callbacks as the captured video holder: starting turns off auto-play and checks
            // the network, and completion stops and hides this player.
            videoPlayer.setPlayListener(new JZVideoPlayerStandard.PlayListener() {
                @Override
                public void onStartPlay() {
                    if(videoItem!=null){
                        videoItem.autoPlayable = false;
                    }
                    onVideoPlayRequested();
                }

                @Override
                public void complete() {
                    if(videoItem!=null){
                        videoItem.autoPlayable = false;
                    }
                    stopVideoPlayer(videoPlayer);
                }
            });

            ivVideoStart.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    showVideoPlayer(videoPlayer);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public class ModelHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_model_profile)
        CircleImageView ivModelProfile;
        @Bind(R.id.iv_goods_img)
        CustomSizeImageView ivGoodsImg;
        @Bind(R.id.tv_model_more)
        TextView tvModelMore;

        public ModelHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvModelMore.setOnClickListener(view -> onMoreClick(itemView, view));
        }

        @SensorsDataInstrumented
        private void onMoreClick(View itemView, View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            // The cast relies on TYPE_MODEL rows holding a ModelMediaItem.
            ModelMediaItem item = (ModelMediaItem) items.get(position);
            ModelHomeActivity.launch(context, "", "", 0, null, null, null, String.valueOf(item.modelId));
            // SdGoodsMediaAdapter.this.item is the product from setData, not the local media item,
            // and it must be non-null here.
            MinerixTracking.trackExposureWithIndexAndSegment(context, "c_modelstyle", String.valueOf(item.modelId), null, "page_name=" + SdGoodsMediaAdapter.this.item.id);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
            ivGoodsImg.setOnClickListener(view -> onColorClick(itemView, view));
        }

        @SensorsDataInstrumented
        private void onColorClick(View itemView, View view) {
            int position = (int) itemView.getTag(R.id.tag_position_key);
            MediaItem mediaItem = items.get(position);
            // The zoom index skips a leading video cell. In [video, image, color], the color at
            // position 2 opens index 1; without a leading video it opens its own position.
            int index = items.get(0).type == TYPE_VIDEO ? position - 1 : position;
            ProductDetailImageZoomActivity.launch(context, productDetail, index, "main", traceId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * The more cell has no views to look up and nothing to bind.
     */
    public class MoreHolder extends RecyclerView.ViewHolder {
        public MoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the first cell's ratio once MediaImageTarget measures it. It is not called when
     * position 0 already had a ratio at bind time.
     */
    public interface OnFirstRatioImageLoadedListener {
        void onFirstRatioLoaded(int position, float aspectRatio);
    }
}
