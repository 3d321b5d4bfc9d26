/*
 * Drives the media area of a product detail page: a horizontal, page-snapping carousel of video,
 * image, model, captured and color items that always ends with a footer card, plus the type tabs,
 * image dots and color thumbnail strip that follow its position. bindProductDetail stores the
 * detail, passes it to the adapter, rebuilds the shared mediaItems list in a fixed order and
 * resets the selection to position 0. Scroll-settle callbacks, tab clicks and thumbnail taps all
 * lead to selectMediaPosition, which updates video playback and every indicator from the selected
 * item. onScrolled blends the container height between neighbouring items' aspect ratios while a
 * swipe is under way. The download button checks login and storage permission before passing the
 * video and image URLs to a FileDownloadManager, and the downloading flag turns away a second
 * request while one is running.
 */
package com.draletia.vvic.activity.goodsdetail.helper;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.goodsdetail.adapter.SdGoodsMediaAdapter;
import com.draletia.vvic.activity.goodsdetail.adapter.SkuThumbnailIndicatorAdapter;
import com.draletia.vvic.databinding.StandardDetailGoodsInfoBinding;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.manager.FileDownloadManager;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.utils.HomeGuideHelper;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.analytics.AnalyticsTracker;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标准详情“商品媒体区域”Helper
 * <p>包含：轮播、图片/视频切换指示器、略缩图指示器、下载、图片类型指示器等轮播调整</p>
 */
public class GoodsDetailMediaHelper implements View.OnClickListener {
    private Context context;
    /**
     * Created once in setupViews with mediaItems; each bind also hands it the detail and trace id
     * through setData.
     */
    private SdGoodsMediaAdapter mediaAdapter;

    private StandardDetailGoodsInfoBinding binding;

    /**
     * Null until bindProductDetail runs; applyImageRatio and the download path read it.
     */
    private ProductDetailEntity productDetail;
    /**
     * Set only when the detail has both a shop and an item; used in tracking events and in the
     * route to the more-same-products page.
     */
    private long itemId;
    private long shopId;
    private String traceId;

    /**
     * Together with currentPosition == 0, decides in refreshVideoControls whether the leading
     * video plays or is stopped.
     */
    private boolean autoPlayEnabled;

    /**
     * Last position passed to selectMediaPosition; a rebuild resets it to -1 so that selecting
     * position 0 afterwards is not skipped as a repeat.
     */
    private int currentPosition = -1; // 初始为未选中

    /**
     * Carousel order: optional video, images, optional model, captured video then captured images,
     * color images, and always one footer card last, so index size - 1 is the footer wherever that
     * is checked.
     */
    private List<SdGoodsMediaAdapter.MediaItem> mediaItems = new ArrayList<>();
    /**
     * Media kinds that get a type tab; each kind is added at most once per rebuild, and more than
     * one entry makes the tab row visible.
     */
    private List<Integer> mediaTypes = new ArrayList<>();
    /**
     * Thumbnail strip: index 0 is the main-image entry, followed by one entry per color image, so
     * a color item with sortOrder n maps to indicator n + 1.
     */
    private List<SkuThumbnailIndicatorAdapter.ThumbnailItem> indicatorItems = new ArrayList<>();
    /**
     * URLs of the plain image items only, the small variants when present; they are downloaded
     * after the video.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private String videoUrl;
    private SkuThumbnailIndicatorAdapter skuIndicatorAdapter;
    /**
     * Set when a finger drag starts and cleared when the footer jump fires, so a programmatic
     * scroll alone never opens the more-same-products page.
     */
    private boolean loadingMore = false;
    /**
     * Divisor for the height blend between items and the reference edge for how far the footer
     * card has come into view.
     */
    private int screenWidth;
    /**
     * 80dp in pixels; the footer card must show more than this before the jump fires.
     */
    private int thumbnailSize;
    private boolean hasColorImages;
    /**
     * True from the start of a download until onComplete or onCancel; blocks a second download in
     * the meantime.
     */
    private boolean downloading;
    /**
     * Makes the captured-tab guide show at most once per bind; bindProductDetail resets it.
     */
    private boolean layoutReady;
    /**
     * Left edge of the snapped view from the previous onScrolled call; comparing it with the
     * current edge tells the swipe direction.
     */
    private int scrollOffset = 0;
    /**
     * Snapped position from the previous onScrolled call; the height blend runs only while this
     * matches the new one. It is separate from currentPosition, which tracks the settled
     * selection.
     */
    private int selectedPosition = 0;
    // 图片View缓存，实现 ImageView 预加载
    private Map<Integer, View> imageViewCache = new HashMap<>();

    /**
     * Callback for the arrow beside the thumbnail strip; without a listener the arrow click does
     * nothing but tracking.
     */
    public interface PurchasedListener {
        void onShowPurchased();
    }

    private PurchasedListener purchasedListener;

    /**
     * setupViews runs here, so the binding must already be inflated; product data arrives later
     * through bindProductDetail.
     */
    public GoodsDetailMediaHelper(Context context, StandardDetailGoodsInfoBinding binding) {
        this.context = context;
        this.binding = binding;
        setupViews();
    }

    /**
     * 更新略缩图指示器选中态
     */
    private void updateSkuIndicator(SdGoodsMediaAdapter.MediaItem item) {
        switch (item.type) {
            case 3:  // 颜色图
                // Example: a color item with sortOrder 2 selects indicator 3. The footer leaves
                // the current selection as it is, and every other type selects the main-image
                // entry 0.
                int splicingPosition = item.sortOrder + 1; // 主图指示器在首位, 需要 +1
                skuIndicatorAdapter.setSelectedPosition(splicingPosition);
                break;
            case 4:  // 尾卡
                break;
            default:
                skuIndicatorAdapter.setSelectedPosition(0);
                break;
        }
    }

    /**
     * 更新视频、图片、款型指示器状态
     */
    private void updateTypeTabs(SdGoodsMediaAdapter.MediaItem item) {
        switch (item.type) {
            case 3: // 颜色图
            case 4: // 尾卡
                // 拼接图和尾卡不显示指示器
                binding.llTypeIndicator.setVisibility(View.GONE);
                break;
            default:
                // Tabs show only when at least two media kinds exist. Each tab is selected when
                // its tag, set in setupViews, equals the item type; the captured tab is also
                // selected for the captured video (type 6), which has no tab of its own.
                if (mediaTypes.size() > 1) {
                    binding.llTypeIndicator.setVisibility(View.VISIBLE);
                    // 视频
                    binding.tvSdVideoIndicator.setSelected((int) binding.tvSdVideoIndicator.getTag() == item.type);
                    // 图片
                    binding.tvSdImageIndicator.setSelected((int) binding.tvSdImageIndicator.getTag() == item.type);
                    // 款型
                    binding.tvSdModelIndicator.setSelected((int) binding.tvSdModelIndicator.getTag() == item.type);
                    // 实拍
                    binding.tvSdCapturedIndicator.setSelected((int) binding.tvSdCapturedIndicator.getTag() == item.type || item.type == 6);
                }
                // The cast works because rebuildMediaItems creates type 2 items only as
                // ModelMediaItem; selecting a model item reports an exposure event carrying its
                // model id.
                if (item.type == 2) { // 2:款型
                    SdGoodsMediaAdapter.ModelMediaItem modelItem = (SdGoodsMediaAdapter.ModelMediaItem) item;
                    ListExposureReporter.trackActivityExposureWithIndexAndSegment(context, "e_modelstyle", String.valueOf(modelItem.modelId), null, "page_name=" + itemId);
                }
                break;
        }
    }

    /**
     * 刷新视频状态
     */
    private void refreshVideoControls() {
        // Only a video at index 0 counts. It plays only when autoplay is on and the carousel is at
        // position 0, and is stopped otherwise; findVideoItem is called first even when there is
        // no video.
        boolean hasVideo = EmptyCheckUtils.isListNotEmpty(mediaItems) && mediaItems.get(0).type == 1;
        boolean isFirstItem = currentPosition == 0;

        mediaAdapter.findVideoItem();
        if (hasVideo) {
            if (autoPlayEnabled && isFirstItem) {
                mediaAdapter.autoPlayVideoIfEnabled();
            } else {
                mediaAdapter.stopVideo();
            }
        }
    }

    private void setupViews() {
        binding.ivSdDownloadImg.setOnClickListener(this);
        binding.ivSdRightArrow.setOnClickListener(this);

        // 各媒体类型指示器
        binding.tvSdVideoIndicator.setOnClickListener(this);
        binding.tvSdImageIndicator.setOnClickListener(this);
        binding.tvSdModelIndicator.setOnClickListener(this);
        binding.tvSdCapturedIndicator.setOnClickListener(this);

        mediaAdapter = new SdGoodsMediaAdapter(context, mediaItems);
        // Horizontal layout; the scroll listener and applyImageRatio cast the layout manager to
        // LinearLayoutManager because of this.
        binding.rvMedia.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMedia.setAdapter(mediaAdapter);

        // 拼接图、指示器
        skuIndicatorAdapter = new SkuThumbnailIndicatorAdapter(context, indicatorItems);
        binding.rvSkuIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSkuIndicator.setAdapter(skuIndicatorAdapter);

        // 指示器视图和媒体类型绑定：0 图片，1 视频，2 款型，5 实拍
        binding.tvSdImageIndicator.setTag(0);
        binding.tvSdVideoIndicator.setTag(1);
        binding.tvSdModelIndicator.setTag(2);
        // The captured video (type 6) has no tab; scrollToMediaType(5) and updateTypeTabs map it
        // onto the captured tab.
        binding.tvSdCapturedIndicator.setTag(5);

        screenWidth = DensityUtils.getScreenWidth(context);
        thumbnailSize = DensityUtils.dp2px(context, 80.0F);

        // Snaps each swipe to a whole item; findSnapView below then returns the item that will be
        // or is centred.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.rvMedia);

        binding.rvMedia.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 标志位，记录是否由手指拖动触发，防止连续回调误跳转
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag arms the footer jump checked in the settling branch.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    loadingMore = true;
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // When the drag is released and the list starts settling, the jump fires if
                    // the last visible item is the footer card and its left edge lies more than
                    // thumbnailSize from the right screen edge. Example: screenWidth 1080,
                    // thumbnailSize 240, footer at x 800 shows 280 px and triggers the jump.
                    View lastView = null;
                    int lastPosition = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        lastView = linearLayoutManager.findViewByPosition(lastPosition);
                    }
                    // 拖到尾卡且尾卡露出超过阈值时，跳转到更多相同商品
                    if (lastPosition == mediaItems.size() - 1 && lastView != null && screenWidth - lastView.getX() > thumbnailSize && loadingMore) {
                        // Cleared first so the route opens once per drag, even if more settling
                        // callbacks follow.
                        loadingMore = false;
                        ARouter.getInstance().build("/app/MoreSameProductActivity")
                                .withLong("ItemId", itemId)
                                .withString("TraceId", traceId)
                                .navigation();
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止后同步选中位置
                    View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                    // Once the scroll stops, the snapped item becomes the selection, so a swipe
                    // reaches the same path as a tab click.
                    if (centerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int centerItemPosition = ((LinearLayoutManager) layoutManager).getPosition(centerView);
                            selectMediaPosition(centerItemPosition);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    // With no snap view, position 0 and offset 0 are reported.
                    int targetPosition = 0;
                    int scrollX = 0;
                    if (snapView != null) {
                        targetPosition = ((LinearLayoutManager) layoutManager).getPosition(snapView);
                        scrollX = snapView.getLeft();
                    }
                    onScrollPositionChanged(scrollX, targetPosition);
                }
            }
        });

        // 选中拼接图指示器
        skuIndicatorAdapter.setSelectIndicatorListener((selectedPosition, SKUIndicator) -> onSkuIndicatorSelected(selectedPosition, SKUIndicator));

        // 监听首图宽高比
        mediaAdapter.setOnFirstRatioImageLoadedListener((position, imageRatio) -> onFirstRatioImageLoaded(position, imageRatio));

    }

    /**
     * 拼接图指示器点击，滚动大图并记录选中态
     */
    private void onSkuIndicatorSelected(int selectedPosition, SkuThumbnailIndicatorAdapter.ThumbnailItem item) {
        // The selection is applied at once instead of waiting for the scroll to settle; when it
        // does settle on the same position, selectMediaPosition returns early because
        // currentPosition already matches.
        int jumpPosition = mediaAdapter.findPositionForThumbnail(item);
        binding.rvMedia.smoothScrollToPosition(jumpPosition);
        selectMediaPosition(jumpPosition);
    }

    /**
     * 首张图加载完成后，根据图片宽高比同步更新容器高度
     */
    private void onFirstRatioImageLoaded(int position, float imageRatio) {
        // 更新整个容器的宽高
        updateHeaderRatio(imageRatio);
        // 更新图片View的宽高
        applyImageRatio(position, imageRatio);
    }

    /**
     * 第二项还未创建时，提前创建并绑定其ViewHolder
     */
    private void preloadNextHolder() {
        // Binds position 1 through the adapter's public create and bind calls when RecyclerView
        // has not laid it out yet; the holder built here is not added to the RecyclerView.
        if (mediaItems.size() > 1 && binding.rvMedia.findViewHolderForAdapterPosition(1) == null) {
            RecyclerView.ViewHolder holder = mediaAdapter.createViewHolder(binding.rvMedia, mediaAdapter.getItemViewType(1));
            mediaAdapter.bindViewHolder(holder, 1);
        }
    }

    private void retryDownload() {
        // Reuses the URLs collected by the last rebuild.
        downloadMedia(videoUrl, imageUrls);
    }

    private void onStoragePermissionGranted() {
        // Runs after the user accepts the explanation dialog; the download starts from
        // PermissionHelper's callback.
        PermissionHelper.requestStoragePermissions(context, () -> retryDownload());
    }

    /**
     * 滚动过程中更新高度比例
     */
    private void onScrollPositionChanged(int scrollX, int targetPosition) {
        // The blend runs only when the snapped position matches the previous call. On the call
        // where the snap target switches, only the stored offset and position move forward.
        if (selectedPosition == targetPosition) {
            SdGoodsMediaAdapter.MediaItem targetMediaItem = mediaItems.get(targetPosition);
            SdGoodsMediaAdapter.MediaItem previousMediaItem = targetPosition > 0 ? mediaItems.get(targetPosition - 1) : null;
            SdGoodsMediaAdapter.MediaItem nextMediaItem = targetPosition < mediaItems.size() - 1 ? mediaItems.get(targetPosition + 1) : null;
            // 无效比例按 1.0f 处理
            float previousRatio = (previousMediaItem != null && previousMediaItem.aspectRatio > 0) ? previousMediaItem.aspectRatio : 1.0f;
            float targetRatio = (targetMediaItem != null && targetMediaItem.aspectRatio > 0) ? targetMediaItem.aspectRatio : 1.0f;
            float nextRatio = (nextMediaItem != null && nextMediaItem.aspectRatio > 0) ? nextMediaItem.aspectRatio : 1.0f;

            // A left edge that moved left or stayed put takes the left branch, a larger one the
            // right branch.
            if (scrollX <= scrollOffset) {
                applyLeftScrollRatio(previousRatio, targetRatio, nextRatio, scrollX, targetPosition);
            } else {
                applyRightScrollRatio(previousRatio, targetRatio, nextRatio, scrollX, targetPosition);
            }
        }
        scrollOffset = scrollX;
        selectedPosition = targetPosition;
    }

    /**
     * 左滑过程中逐渐改变（或放大）高度
     */
    private void applyLeftScrollRatio(float previous, float target, float next, int scrollX, int targetPosition) {
        float ratio;
        int changePosition;
        // Example: target 0.75, next 1.0, scrollX -540, screenWidth 1080 gives 0.75 + 0.25 × 0.5 =
        // 0.875, halfway between the two ratios.
        if (scrollX < 0) { // 下一个由远及近
            changePosition = targetPosition + 1;
            ratio = target - (next - target) * scrollX / screenWidth;
        } else { // 目标由近及远
            changePosition = targetPosition;
            // In this branch the pair updated is the previous item and the snapped one, e.g.
            // previous 1.0, target 0.75, scrollX 270 gives 0.75 + 0.25 × 0.25 = 0.8125.
            targetPosition = targetPosition - 1;
            ratio = target + (previous - target) * scrollX / screenWidth;
        }
        // The container and both neighbouring image views get the same ratio, so the two visible
        // pages stay as tall as the container during the swipe.
        updateHeaderRatio(ratio);
        applyImageRatio(targetPosition, ratio);
        applyImageRatio(changePosition, ratio);
    }

    /**
     * 右滑过程中改变（或放大）高度
     */
    private void applyRightScrollRatio(float previous, float target, float next, int scrollX, int targetPosition) {
        float ratio;
        int changePosition;
        // Same formulas as the left case; here the snapped item is paired with the next item when
        // the edge is negative and with the previous item otherwise.
        if (scrollX < 0) { // 目标由远及近
            changePosition = targetPosition;
            targetPosition = targetPosition + 1;
            ratio = target - (next - target) * scrollX / screenWidth;
        } else { // 上一个由近及远
            changePosition = targetPosition - 1;
            ratio = target + (previous - target) * scrollX / screenWidth;
        }
        updateHeaderRatio(ratio);
        applyImageRatio(targetPosition, ratio);
        applyImageRatio(changePosition, ratio);
    }

    /**
     * 绑定缺货标识和顶部横幅
     *
     * @param item 包括横幅图片、跳转、缺货状态
     */
    private void bindBanner(ProductDetailEntity.Item item) {
        // 缺货
        if (!TextUtils.isEmpty(item.isLack) && item.isLack.equals("2")) {
            binding.lackView.setVisibility(View.VISIBLE);
        } else {
            binding.lackView.setVisibility(View.GONE);
        }
        // 横幅
        if (!TextUtils.isEmpty(item.banner_url)) {
            binding.ivBanner.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.banner_url).into(binding.ivBanner);
            // Each bind sets a new listener that replaces the previous one; it routes through
            // bannerJumpModel and then reports the click to Sensors Data auto-tracking.
            binding.ivBanner.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    PageJumpRouter.jump(context, item.bannerJumpModel);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            binding.ivBanner.setVisibility(View.GONE);
        }

    }

    /**
     * 设置View的高宽比例
     *
     * @param imageRatio 宽/高
     */
    private void applyImageRatio(int position, float imageRatio) {
        // 通过 RecyclerView 获取 ImageView 并改变宽高比例
        View view = imageViewCache.get(position);
        // A cached view is dropped when it is no longer inside a holder at the same adapter
        // position, since RecyclerView reuses views across positions.
        if (view != null) {
            RecyclerView.ViewHolder cachedHolder = binding.rvMedia.findContainingViewHolder(view);
            if (cachedHolder == null || cachedHolder.getAdapterPosition() != position) {
                imageViewCache.remove(position);
                view = null;
            }
        }
        CustomSizeImageView imageView = null;
        if (view == null) {
            View holderItemView = null;
            // Falls back to the view laid out for that position; only model, color and image
            // holders are resized through their iv_goods_img view, and holders of other classes
            // are left alone.
            if (position >= 0 && position < mediaItems.size()) {
                RecyclerView.LayoutManager layoutManager = binding.rvMedia.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    holderItemView = ((LinearLayoutManager) layoutManager).findViewByPosition(position);
                }
            }
            if (holderItemView != null) {
                RecyclerView.ViewHolder vh = binding.rvMedia.getChildViewHolder(holderItemView);
                if (vh instanceof SdGoodsMediaAdapter.ModelHolder) {
                    imageView = holderItemView.findViewById(R.id.iv_goods_img);
                } else if (vh instanceof SdGoodsMediaAdapter.ColorHolder) {
                    imageView = holderItemView.findViewById(R.id.iv_goods_img);
                } else if (vh instanceof SdGoodsMediaAdapter.ImageHolder) {
                    imageView = holderItemView.findViewById(R.id.iv_goods_img);
                }
            }
        } else if (view instanceof CustomSizeImageView) {
            imageView = (CustomSizeImageView) view;
        }
        if (imageView != null) {
            // The view takes height over width, the inverse of the width-over-height ratio passed
            // in: 0.75 becomes about 1.333. The image is then requested again through Glide into
            // the resized view.
            float ratio = 1.0f / imageRatio;
            imageView.setMeasuredHeightRatio(ratio);
            RequestBuilder<?> requestBuilder = Glide.with(context).asBitmap().load(mediaItems.get(position).url)
                    .placeholder(R.drawable.lib_common_image_placeholder)
                    .error(R.drawable.lib_common_image_placeholder)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // 盗图商品的图片额外做变换处理
            if (productDetail.item.is_theft == 1) {
                requestBuilder.apply(new RequestOptions().transform(new RoundedCornersTransformation(16, 4)));
            }
            requestBuilder.into(imageView);
            // Cached so that later blend steps for the same position can skip the layout-manager
            // lookup.
            imageViewCache.put(position, imageView);
        }
    }

    /**
     * Height is container width divided by the width-over-height ratio, e.g. 1080 / 0.75 = 1440.
     * Nothing changes while the container has no width yet, such as before its first layout.
     */
    private void updateHeaderRatio(float ratio) {
        // 更新整个容器的宽高
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.mediaContainer.getLayoutParams();
        int width = binding.mediaContainer.getWidth();
        if (width > 0) {
            params.height = (int) (width / ratio);
            binding.mediaContainer.setLayoutParams(params);
        }
    }

    /**
     * 实拍指示器布局完成后展示一次引导
     */
    private void observeIndicatorLayout() {
        // Returns early when the guide already showed for this bind or the captured tab is hidden.
        if (layoutReady || binding.tvSdCapturedIndicator.getVisibility() != View.VISIBLE) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener observerListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback; if the tab has no size at
                // that moment, no guide shows for this bind.
                if (binding.tvSdCapturedIndicator.getViewTreeObserver().isAlive()) {
                    binding.tvSdCapturedIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (layoutReady || binding.tvSdCapturedIndicator.getWidth() <= 0 || binding.tvSdCapturedIndicator.getHeight() <= 0) {
                    return;
                }
                layoutReady = true;
                HomeGuideHelper.showGuide(context, binding.guideRoot, binding.tvSdCapturedIndicator, 0);
            }
        };
        binding.tvSdCapturedIndicator.getViewTreeObserver().addOnGlobalLayoutListener(observerListener);
    }

    /**
     * 储存空间权限申请
     */
    private void showPermissionDialog() {
        // Explains the file permission before asking for it; only the right button has a listener,
        // which leads to the system request.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(context.getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(context.getString(R.string.lib_base_str_authorize));
        builder.setLeftText(context.getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(() -> onStoragePermissionGranted());
        builder.build().show();
    }

    /**
     * @param videoUrl  视频连接
     * @param imageUrls 图片集合
     */
    private void downloadMedia(String videoUrl, List<String> imageUrls) {
        // With neither a video nor images, a toast is shown and the downloading flag stays as it
        // was.
        if (TextUtils.isEmpty(videoUrl) && EmptyCheckUtils.isCollectionEmpty(imageUrls)) {
            ToastUtils.show(R.string.str_video_img_res_not_exist);
            return;
        }
        boolean hasVideo = !TextUtils.isEmpty(videoUrl);
        // While a download runs, a new request only shows a toast whose text depends on whether a
        // video is included.
        if (downloading) {
            if (hasVideo) {
                ToastUtils.show(R.string.str_video_and_img_downloading_please_later);
            } else {
                ToastUtils.show(R.string.str_img_downloading_please_later);
            }
            return;
        }
        downloading = true;
        // The video goes first, then the images in carousel order; the last tracking argument
        // records whether a video is included.
        List<String> urls = new ArrayList<>();
        if (hasVideo) {
            urls.add(videoUrl);
            AnalyticsTracker.trackItemDownload(SensorsDataAPI.sharedInstance().getLastScreenUrl(), traceId, String.valueOf(itemId), true, true);
        } else {
            AnalyticsTracker.trackItemDownload(SensorsDataAPI.sharedInstance().getLastScreenUrl(), traceId, String.valueOf(itemId), true, false);
        }
        urls.addAll(imageUrls);

        // Android 11 (API level 30) and above save to the scoped directory, older versions to the
        // legacy one.
        File saveFile = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? StorageUtils.getScopedDownloadDir(context) : StorageUtils.getLegacyDownloadDir(context);

        FileDownloadManager downloader = new FileDownloadManager(context, saveFile, urls);
        // The progress bar's maximum comes from the downloader's total size and starts at 0;
        // onProgress moves it.
        binding.downloadProgress.setMax(downloader.getTotalSize());
        binding.downloadProgress.setProgress(0);
        downloader.setOnDownloadListener(new FileDownloadManager.DownloadListener() {
            @Override
            public void onStart() {
                // Set again here and cleared only in onComplete or onCancel, each of which also
                // hides the progress bar.
                downloading = true;
                binding.downloadProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int progress) {
                binding.downloadProgress.setProgress(progress);
            }

            @Override
            public void onComplete() {
                downloading = false;
                binding.downloadProgress.setVisibility(View.GONE);
                if (hasVideo) {
                    ToastUtils.show(R.string.str_video_and_img_download_success_tocheck);

                } else {
                    ToastUtils.show(R.string.str_img_download_success_to_check);
                }
            }

            @Override
            public void onCancel() {
                downloading = false;
                binding.downloadProgress.setVisibility(View.GONE);
                if (hasVideo) {
                    ToastUtils.show(R.string.str_video_and_img_download_fail);
                } else {
                    ToastUtils.show(R.string.str_img_download_fail);
                }
            }
        });
        downloader.start();
    }

    /**
     * 滚动到指定媒体类型的第一项
     *
     * @param mediaType 媒体类型，实拍(5)同时匹配实拍视频(6)
     */
    private void scrollToMediaType(int mediaType) {
        // Picks the first item of the type; with no match the carousel goes to position 0.
        int targetPosition = 0;
        for (int i = 0; i < mediaItems.size(); i++) {
            SdGoodsMediaAdapter.MediaItem item = mediaItems.get(i);
            // For the captured tab (5), a captured video (6) also matches; since rebuildMediaItems
            // adds the captured video before the captured images, the video wins when both exist.
            if ((5 == mediaType && item.type == 6)
                    || item.type == mediaType) {
                targetPosition = i;
                break;
            }
        }
        binding.rvMedia.smoothScrollToPosition(targetPosition);
        // Selects at once, so tabs update before the smooth scroll finishes.
        selectMediaPosition(targetPosition);
    }

    /**
     * 创建图片圆点指示器
     *
     * @param position 图片索引，作为tag
     * @return 指示器View，承接指示器选中态
     */
    private ImageView createIndicatorView(int position) {
        // Builds one dot per image; the tag holds the image index, which updateThumbnailVisibility
        // reads back as an int and compares with item.sortOrder.
        ImageView child = new ImageView(context);
        Drawable select = context.getResources().getDrawable(R.drawable.lib_base_ov_f8406e_s8dp);
        Drawable unSelect = context.getResources().getDrawable(R.drawable.lib_base_ov_9c9c9c_s8pd);
        StateListDrawable drawable = new StateListDrawable();
        // The selected state shows one drawable and any other state the second, so setSelected
        // alone switches the dot.
        drawable.addState(new int[]{android.R.attr.state_selected}, select);
        drawable.addState(new int[]{-android.R.attr.state_selected}, unSelect);
        child.setImageDrawable(drawable);
        child.setTag(position);
        child.setScaleType(ImageView.ScaleType.CENTER);
        child.setAdjustViewBounds(true);
        return child;
    }

    /**
     * 根据商品数据重建媒体列表和各指示器
     */
    private void rebuildMediaItems() {
        // Lists, caches and flags are cleared first so a rebind does not append to the previous
        // product's items.
        mediaItems.clear();
        mediaTypes.clear();
        indicatorItems.clear();
        imageUrls.clear();
        imageViewCache.clear();
        videoUrl = null;
        hasColorImages = false;

        binding.llImageIndicator.removeAllViews();
        // Reset to -1 so the selectMediaPosition(0) call at the end is not skipped as a repeat.
        currentPosition = -1;

        ProductDetailEntity.Item item = productDetail.item;
        if (item == null) {
            // With no item, the method returns with every list empty, no footer card and no new
            // selection.
            return;
        }

        // 1. 视频项，只有一个
        if (item.video_flag == 1 && !TextUtils.isEmpty(item.video_url)) {
            SdGoodsMediaAdapter.VideoMediaItem videoItem = new SdGoodsMediaAdapter.VideoMediaItem();
            videoItem.type = 1;
            videoItem.url = item.video_url;
            videoItem.coverUrl = item.video_img_url;
            videoItem.sortOrder = 0;

            mediaItems.add(videoItem);
            mediaTypes.add(1);
            videoUrl = item.video_url;
        }

        // 2. 图片项 (多项，循环处理)
        if (EmptyCheckUtils.isListNotEmpty(item.imgs)) {
            // Small images replace the full list when present; either way sortOrder is the list
            // index, which the dots match against.
            List<String> imgs = item.imgs;
            if (EmptyCheckUtils.isListNotEmpty(item.imgs_small)) {
                imgs = item.imgs_small;
            }
            for (int i = 0; i < imgs.size(); i++) {
                String imgUrl = imgs.get(i);
                SdGoodsMediaAdapter.MediaItem mediaItem = new SdGoodsMediaAdapter.MediaItem();
                mediaItem.type = 0;
                mediaItem.url = imgUrl;
                mediaItem.sortOrder = i;
                mediaItems.add(mediaItem);
                binding.llImageIndicator.addView(createIndicatorView(i));
                imageUrls.add(imgUrl);
            }
            // 图片类型只添加一次
            mediaTypes.add(0);
        }

        // 3. 款型项
        if (item.model_flag == 1 && !TextUtils.isEmpty(item.model_img_url)) {
            SdGoodsMediaAdapter.ModelMediaItem modelItem = new SdGoodsMediaAdapter.ModelMediaItem();
            modelItem.type = 2;
            modelItem.url = item.model_img_url;
            modelItem.modelId = item.model_id;
            modelItem.profileUrl = item.model_profile;
            modelItem.sortOrder = 0;

            mediaItems.add(modelItem);
            mediaTypes.add(2);
        }

        // 4. 实拍图/视频
        if (item.itemMobileCapturedFlag == 1) {
            ProductDetailEntity.MobileCapturedEntity mobileCapturedEntity = item.itemMobileCapturedInfo;
            if (mobileCapturedEntity != null) {
                List<ProductDetailEntity.MobileCapturedEntity.Item> realShootMedias = mobileCapturedEntity.images;
                // 4.1 实拍视频放在第一个位置，方便定位
                if (!TextUtils.isEmpty(mobileCapturedEntity.videoUrl)) {
                    SdGoodsMediaAdapter.CapturedVideoItem mediaItem = new SdGoodsMediaAdapter.CapturedVideoItem();
                    mediaItem.type = 6;
                    mediaItem.url = mobileCapturedEntity.videoUrl;
                    mediaItem.thumbnailUrl = mobileCapturedEntity.videoImgUrl;
                    mediaItem.videoDate = mobileCapturedEntity.videoDate;
                    mediaItem.sortOrder = 0;

                    // The captured video gets no mediaTypes entry of its own; the captured tab
                    // added below covers it.
                    mediaItems.add(mediaItem);
                }
                // 4.2 这里添加实拍图
                if (EmptyCheckUtils.isListNotEmpty(realShootMedias)) {
                    for (int i = 0; i < realShootMedias.size(); i++) {
                        ProductDetailEntity.MobileCapturedEntity.Item realShootImageItem = realShootMedias.get(i);
                        // 实拍图
                        SdGoodsMediaAdapter.GoodsMediaInfo mediaItem = new SdGoodsMediaAdapter.GoodsMediaInfo();
                        mediaItem.type = 5;
                        mediaItem.url = realShootImageItem.imageUrl;
                        mediaItem.info = realShootImageItem.capturedTime; // 实拍时间
                        mediaItem.sortOrder = 0;

                        mediaItems.add(mediaItem);
                    }
                }
                // The captured tab is added when either a captured video or captured images exist.
                if (!TextUtils.isEmpty(mobileCapturedEntity.videoUrl) || EmptyCheckUtils.isListNotEmpty(realShootMedias)) {
                    mediaTypes.add(5);
                }
            }
        }

        // 5. 主图缩略图指示器 (位置 0)
        SkuThumbnailIndicatorAdapter.ThumbnailItem mainIndicator = new SkuThumbnailIndicatorAdapter.ThumbnailItem();
        // Always added, even without color images, so color indicators start at index 1.
        mainIndicator.sortOrder = 0; // 索引 0
        mainIndicator.type = 0;
        if (EmptyCheckUtils.isListNotEmpty(item.imgs_small)) {
            mainIndicator.url = item.imgs_small.get(0); // 主图指示器使用第一张缩略图
        }
        indicatorItems.add(mainIndicator);

        // 6. 颜色拼接图 (多项，循环处理)
        if (EmptyCheckUtils.isListNotEmpty(item.color_imageurls)) {
            hasColorImages = true;
            for (int i = 0; i < item.color_imageurls.size(); i++) {
                String colorImgUrl = item.color_imageurls.get(i);
                // 1. 创建媒体项
                SdGoodsMediaAdapter.ColorMediaItem sdMediaimageItem = new SdGoodsMediaAdapter.ColorMediaItem();
                // sortOrder i here pairs with indicator i + 1 in updateSkuIndicator.
                sdMediaimageItem.type = 3;
                sdMediaimageItem.url = colorImgUrl;
                sdMediaimageItem.sortOrder = i;
                // Color codes and names are attached only when their lists reach index i; shorter
                // lists leave those fields unset.
                if (item.color_ids != null && i < item.color_ids.size()) {
                    sdMediaimageItem.colorCode = item.color_ids.get(i);
                }
                if (item.colors != null && i < item.colors.size()) {
                    sdMediaimageItem.colorName = item.colors.get(i);
                }

                mediaItems.add(sdMediaimageItem);

                // 2. 颜色缩略图指示器
                SkuThumbnailIndicatorAdapter.ThumbnailItem indicatorItem = new SkuThumbnailIndicatorAdapter.ThumbnailItem();
                indicatorItem.sortOrder = i;
                indicatorItem.type = 1;
                // The thumbnail URL is the color image itself, assigned only when imgs_small is
                // non-empty.
                if (EmptyCheckUtils.isListNotEmpty(item.imgs_small)) {
                    indicatorItem.url = item.color_imageurls.get(i);
                }
                indicatorItems.add(indicatorItem);
            }
        }

        // 7. 尾卡
        SdGoodsMediaAdapter.MediaItem footerItem = new SdGoodsMediaAdapter.MediaItem();
        // Always appended last with an empty URL; the settling branch treats index size - 1 as
        // this card, and selectMediaPosition skips indicator updates for it.
        footerItem.type = 4; // 尾卡类型
        footerItem.url = "";
        footerItem.sortOrder = 0;
        mediaItems.add(footerItem);

        // 更新指示器 UI
        if (mediaTypes.size() > 1) {
            // Each tab is visible only when its kind is present; the captured tab also schedules
            // the one-time guide.
            binding.llTypeIndicator.setVisibility(View.VISIBLE);
            binding.tvSdVideoIndicator.setVisibility(mediaTypes.contains(1) ? View.VISIBLE : View.GONE);
            binding.tvSdImageIndicator.setVisibility(mediaTypes.contains(0) ? View.VISIBLE : View.GONE);
            binding.tvSdModelIndicator.setVisibility(mediaTypes.contains(2) ? View.VISIBLE : View.GONE);
            binding.tvSdCapturedIndicator.setVisibility(mediaTypes.contains(5) ? View.VISIBLE : View.GONE);
            if (mediaTypes.contains(5)) {
                observeIndicatorLayout();
            }
        } else {
            binding.llTypeIndicator.setVisibility(View.GONE);
        }

        if (hasColorImages) {
            // The thumbnail strip and its arrow appear only when color images exist.
            binding.rvSkuIndicator.setVisibility(View.VISIBLE);
            binding.ivSdRightArrow.setVisibility(View.VISIBLE);
        } else {
            binding.rvSkuIndicator.setVisibility(View.GONE);
            binding.ivSdRightArrow.setVisibility(View.GONE);
        }

        // 重置选中位置
        binding.rvMedia.smoothScrollToPosition(0);
        // Scrolling back to the start and selecting 0 reapplies tabs, dots, thumbnails and video
        // state for the new data.
        selectMediaPosition(0);
    }

    /**
     * 选中指定位置，刷新视频和各指示器状态
     *
     * @param position 选择位置
     */
    private void selectMediaPosition(int position) {
        // 避免重复连续回调
        if (currentPosition == position) {
            return;
        }
        // Updated before refreshVideoControls, which reads currentPosition to decide whether the
        // video at 0 may play.
        currentPosition = position;

        // 尾卡不更新指示器状态
        if (position < mediaItems.size() - 1) {
            // position < size - 1 leaves out the footer card; with an empty list the check is
            // false even for position 0.
            SdGoodsMediaAdapter.MediaItem item = mediaItems.get(position);
            refreshVideoControls();
            updateTypeTabs(item);
            updateThumbnailVisibility(item);
            updateSkuIndicator(item);
        }
    }

    /**
     * 更新图片圆点指示器
     */
    private void updateThumbnailVisibility(SdGoodsMediaAdapter.MediaItem item) {
        // Dots show only for plain images (type 0). The dot whose tag equals item.sortOrder is
        // selected, e.g. the third image, sortOrder 2, lights dot 2.
        if (item.type == 0) {
            binding.llImageIndicator.setVisibility(View.VISIBLE);

            int childCount = binding.llImageIndicator.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = binding.llImageIndicator.getChildAt(i);
                child.setSelected(item.sortOrder == (int) child.getTag());
            }
        } else {
            binding.llImageIndicator.setVisibility(View.GONE);
        }
    }

    public void setAutoPlayEnabled(boolean enabled) {
        // Takes effect at once through refreshVideoControls rather than waiting for the next
        // selection.
        autoPlayEnabled = enabled;
        refreshVideoControls();
    }

    public void disableAutoPlay() {
        setAutoPlayEnabled(false);
    }

    public void enableAutoPlay() {
        setAutoPlayEnabled(true);
    }

    public void bindProductDetail(ProductDetailEntity detail, String trace_id) {
        productDetail = detail;
        // A null detail is stored and the method returns, leaving the previous items and
        // indicators on screen.
        if (productDetail == null) {
            return;
        }
        traceId = trace_id;

        if (productDetail.shop != null) {
            shopId = productDetail.shop.id;
            if (productDetail.item != null) {
                itemId = productDetail.item.id;
            }
        }

        // The adapter gets the detail before the rebuild refills the list it was created with.
        mediaAdapter.setData(detail, trace_id);

        // Reset before the rebuild so observeIndicatorLayout, called from it, can show the guide
        // again for this product.
        layoutReady = false;
        // 构建媒体数据
        rebuildMediaItems();

        // 缺货标识和横幅
        if (productDetail.item != null) {
            bindBanner(productDetail.item);
        }

        // Posted so the preload runs after this call returns, once the rebuild's scroll and layout
        // work has been queued.
        binding.rvMedia.post(
                () -> {
                    preloadNextHolder();
                }
        );
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sd_right_arrow:
                if (purchasedListener != null) {
                    purchasedListener.onShowPurchased();
                }
                break;
            case R.id.iv_sd_download_img: // 下载
                // Tracks the download click with "1" when a video is present and "0" otherwise,
                // before any check below.
                MinerixTracking.trackClickWithIndexAndSegment(context, "item_detail", "c_download", !TextUtils.isEmpty(videoUrl) ? "1" : "0", null, "page_name=" + itemId);
                // A transactionMode of 2 blocks the download with a toast; because this path
                // returns early, it calls the click tracking itself.
                if (productDetail != null && productDetail.item != null && productDetail.item.transactionMode == 2) {
                    ToastUtils.showText("定制商品不可下载图片");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!AccountManager.getInstance().hasToken()) {
                    // Without a token the one-key login starts and no download follows from this
                    // click.
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                    break;
                }
                checkPermissionAndDownload();
                break;
            case R.id.tv_sd_video_indicator: // 视频指示器，到第一个视频
                scrollToMediaType(1);
                break;
            case R.id.tv_sd_model_indicator: // 款型指示器， 到第一个款型
                scrollToMediaType(2);
                break;
            case R.id.tv_sd_image_indicator: // 图片指示器，到第一个图片
                scrollToMediaType(0);
                break;
            case R.id.tv_sd_captured_indicator: // 实拍指示器，到第一个实拍
                scrollToMediaType(5);
                break;
            default:
                break;
        }
        // Every path except the blocked-download return reaches this tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setShowPurchasedListener(PurchasedListener listener) {
        purchasedListener = listener;
    }

    public void checkPermissionAndDownload() {
        if (productDetail == null) {
            return;
        }
        // Both write and read storage permissions must be held; otherwise the explanation dialog
        // comes first.
        if (DensityUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            downloadMedia(videoUrl, imageUrls);
        } else {
            showPermissionDialog();
        }
    }


    public void stopVideoPlayback() {
        // Guarded by a null check before delegating to the adapter.
        if (mediaAdapter != null) {
            mediaAdapter.stopVideo();
        }
    }


}
