/*
 * Drives a product detail page's media pager. It builds one ordered list of items from a
 * ProductDetailEntity: an optional video, the main images, an optional model image, the color
 * images and a trailing footer. That list is shared with the horizontal pager adapter, and a
 * parallel thumbnail list goes to the indicator adapter. Scroll callbacks interpolate the
 * container height between neighbouring items' aspect ratios, and the snapped page is committed
 * through selectPosition, which refreshes tabs, dots, thumbnail selection and video playback. bind
 * must run first, because the later steps read productDetail, itemId and traceId. Media download
 * is gated by login and storage permission and reports progress in a progress bar.
 */
package com.draletia.vvic.globalSite.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import com.draletia.vvic.databinding.GlobalIncludeDetailInfoBinding;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.globalSite.adapter.GlobalDetailMediaAdapter;
import com.draletia.vvic.globalSite.adapter.GlobalSkuThumbnailIndicatorAdapter;
import com.draletia.vvic.manager.FileDownloadManager;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;
import app.analytics.AnalyticsTracker;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 商品媒体控制器
 * 统一管理banner、列表、索引器的联动
 */
public class ProductMediaController implements View.OnClickListener {

    /**
     * Used for views, resources, Glide requests, tracking and dialogs throughout the controller.
     */
    private Context context;
    private GlobalIncludeDetailInfoBinding binding;
    private GlobalDetailMediaAdapter mediaAdapter;
    private GlobalSkuThumbnailIndicatorAdapter indicatorAdapter;
    /**
     * Assigned in bind only when the entity has a shop, and then used as the page name in tracking
     * and passed to the same-products screen.
     */
    private long itemId;
    private long shopId;
    /**
     * Passed to the media adapter, download tracking and the same-products screen.
     */
    private String traceId;

    // 数据
    private List<GlobalDetailMediaAdapter.MediaItem> mediaItems = new ArrayList<>();
    /**
     * Records which media kinds were built: 1 for video, 0 for images (added once however many
     * images there are) and 2 for model. Color items are never added, so only these three kinds
     * decide whether the tab views are shown.
     */
    private List<Integer> mediaTypes = new ArrayList<>();
    /**
     * Index 0 is always the main thumbnail, followed by one entry per color image, so a color item
     * with sortOrder i sits at indicator position i + 1.
     */
    private List<GlobalSkuThumbnailIndicatorAdapter.IndicatorItem> indicatorItems = new ArrayList<>();
    /**
     * Holds only the main image URLs, without the model or color images, and is what downloads
     * save alongside the video.
     */
    private List<String> downloadImageUrls = new ArrayList<>();
    /**
     * -1 means no page is selected, so the selectPosition(0) at the end of buildMediaData is never
     * skipped by the duplicate check.
     */
    private int currentIndex = -1;
    /**
     * Used as the full page width when interpolating ratios and when measuring how far the footer
     * has been pulled in.
     */
    private int screenWidth;
    /**
     * 80dp in pixels; the footer must come more than this far onto the screen before the
     * same-products jump fires.
     */
    private int thumbWidth;
    /**
     * Armed by a drag and cleared when the jump fires, so one drag opens the same-products screen
     * at most once.
     */
    private boolean allowJumpToSameProducts = false;

    // 状态缓存
    private int lastOffset = 0;
    /**
     * Snapped position seen by the previous onPagerScrolled call; ratios are only interpolated
     * while it stays unchanged.
     */
    private int lastPosition = 0;
    /**
     * Maps adapter position to the image view last resized for it; entries are checked against the
     * RecyclerView before reuse, because views get recycled.
     */
    private Map<Integer, View> imageViewCache = new HashMap<>();

    /**
     * Only wires views and adapters; the lists stay empty until bind supplies an entity.
     */
    public ProductMediaController(Context context, GlobalIncludeDetailInfoBinding binding) {
        this.context = context;
        this.binding = binding;

        initViews();

    }


    /**
     * Called when the right arrow is clicked; while null that click does nothing.
     */
    private PurchasedListener purchasedListener;


    /**
     * Read with currentIndex by updateButtons to decide whether a leading video plays.
     */
    private boolean pageVisible;

    /**
     * Marks as selected the tab whose tag, set in initViews, equals the item's viewType. Color (3)
     * and footer (4) pages return early and leave the previous selection in place. Model pages
     * also report an exposure each time they are selected.
     */
    private void updateTabSelection(GlobalDetailMediaAdapter.MediaItem item) {
        if (item.viewType == 4) {
            return;
        }
        if (item.viewType == 3){
            return;
        }
        // With a single media kind the tab views are not updated, matching buildMediaData, which
        // only sets their visibility when there is more than one kind.
        if (mediaTypes.size() > 1) {
            binding.priceText.setSelected(((int) binding.priceText.getTag()) == item.viewType);
            binding.imageIndicator.setSelected(((int) binding.imageIndicator.getTag()) == item.viewType);
            binding.subtitleText.setSelected(((int) binding.subtitleText.getTag()) == item.viewType);
        }

        if (item.viewType == 2) {
            GlobalDetailMediaAdapter.ModelItem modelItem = (GlobalDetailMediaAdapter.ModelItem) item;
            ListExposureReporter.reportExposure(context,
                    "e_modelstyle",
                    String.valueOf(modelItem.modelId),
                    null, "page_name=" + itemId);
        }
    }



    /**
     * Assigned only when buildMediaData adds a video item, and passed as the video to download.
     */
    private String videoUrl;


    /**
     * Always refreshes the adapter's video item, then only touches playback when the first item is
     * a video. For example, while the page is visible, being on index 0 starts autoplay, and
     * moving to index 1 stops the video.
     */
    private void updateButtons() {
        boolean firstIsVideo = EmptyCheckUtils.isListNotEmpty(mediaItems) && mediaItems.get(0).viewType == 1;
        boolean isFirstPage = currentIndex == 0;

        mediaAdapter.updateVideoItem();
        // 首项为视频时，仅在页面可见且停留在首项时播放
        if (firstIsVideo) {
            if (pageVisible && isFirstPage) {
                mediaAdapter.autoPlayIfEnabled();
            } else {
                mediaAdapter.stopVideo();
            }
        }
    }


    /**
     * Set by buildMediaData when color images exist; it decides whether the thumbnail strip and
     * right arrow are shown.
     */
    private boolean hasColorImages;

    /**
     * Must run before any data is bound: it creates both adapters over the shared lists, tags the
     * three tab views with the viewType they stand for, and attaches a PagerSnapHelper so each
     * swipe settles on exactly one item.
     */
    private void initViews() {
        binding.bannerImage.setOnClickListener(this);
        binding.rightArrow.setOnClickListener(this);
        binding.priceText.setOnClickListener(this);
        binding.imageIndicator.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        mediaAdapter = new GlobalDetailMediaAdapter(context, mediaItems);
        binding.mediaRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.mediaRecycler.setAdapter(mediaAdapter);
        indicatorAdapter = new GlobalSkuThumbnailIndicatorAdapter(context, indicatorItems);
        binding.skuIndicatorRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.skuIndicatorRecycler.setAdapter(indicatorAdapter);
        binding.imageIndicator.setTag(0);
        binding.priceText.setTag(1);
        binding.subtitleText.setTag(2);
        screenWidth = DensityUtils.getScreenWidth(context);
        thumbWidth = DensityUtils.dp2px(context, 80.0F);
        // The same snap helper is used by both scroll callbacks to find the page currently in
        // place.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.mediaRecycler);
        binding.mediaRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging arms the jump. Settling checks for the pull past the end, and idle commits
                // the snapped page.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    allowJumpToSameProducts = true;
                } else {
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        // Without a layout manager the position falls back to 0 and the view to
                        // null, so the jump check below fails.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisiblePosition;
                        View lastVisibleView;
                        if (layoutManager != null) {
                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                            lastVisibleView = layoutManager.findViewByPosition(lastVisiblePosition);
                        } else {
                            lastVisibleView = null;
                            lastVisiblePosition = 0;
                        }
                        // 滑过末尾项超出阈值时跳转同款商品页
                        if (lastVisiblePosition == mediaItems.size() - 1 && lastVisibleView != null
                                && screenWidth - lastVisibleView.getX() > thumbWidth && allowJumpToSameProducts) {
                            // Cleared before navigating, so later settling without a new drag
                            // cannot open the screen again.
                            allowJumpToSameProducts = false;
                            ARouter.getInstance().build("/app/MoreSameProductActivity")
                                    .withLong("ItemId", itemId).withString("TraceId", traceId)
                                    .navigation();
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Finds the snapped view and hands its adapter position to selectPosition;
                        // nothing is committed when no view is snapped.
                        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                        if (snapView != null) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager instanceof LinearLayoutManager) {
                                int position = ((LinearLayoutManager) layoutManager).getPosition(snapView);
                                selectPosition(position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reports the snapped view's left edge and position on every scroll step; with no
                // snapped view both are 0.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    View snapView = snapHelper.findSnapView(linearLayoutManager);
                    int position;
                    int left;
                    if (snapView != null) {
                        position = linearLayoutManager.getPosition(snapView);
                        left = snapView.getLeft();
                    } else {
                        position = 0;
                        left = 0;
                    }
                    onPagerScrolled(left, position);
                }
            }
        });
        // Maps the tapped thumbnail to its media position through the adapter, then selects that
        // position at once. The idle callback that follows the smooth scroll then hits the
        // duplicate check in selectPosition.
        indicatorAdapter.setSelectIndicatorListener(new GlobalSkuThumbnailIndicatorAdapter.SelectIndicatorListener() {
            @Override
            public void onIndicatorSelected(int index, GlobalSkuThumbnailIndicatorAdapter.IndicatorItem item) {
                int position = mediaAdapter.findPositionForIndicator(item);
                binding.mediaRecycler.smoothScrollToPosition(position);
                selectPosition(position);
            }
        });
        // The adapter reports the aspect ratio of the first loaded image so the container and that
        // item can be sized before any scrolling.
        mediaAdapter.setOnFirstRatioImageLoadedListener((position, ratio) -> onFirstImageRatioLoaded(position, ratio));
    }


    /**
     * Blocks a second download until the current one completes or is cancelled; it is set before
     * start and reset in onCancel and onComplete.
     */
    private boolean downloading;
    /**
     * Read by resizeItemImage for is_theft and by downloadImages as the has-data check.
     */
    private ProductDetailEntity productDetail;

    /**
     * Both the container and the item image take the same width/height ratio.
     */
    private void onFirstImageRatioLoaded(int position, float ratio) {
        resizeContainer(ratio);
        resizeItemImage(position, ratio);
    }

    // 预先创建并绑定第二项，避免首次滑动时尺寸跳变
    private void preloadSecondItem() {
        // Runs only when there are at least two items and position 1 has no holder in the
        // RecyclerView yet. The holder created here is bound but never added to the RecyclerView.
        if (mediaItems.size() > 1 && binding.mediaRecycler.findViewHolderForAdapterPosition(1) == null) {
            GlobalDetailMediaAdapter adapter = mediaAdapter;
            RecyclerView.ViewHolder holder = adapter.createViewHolder(binding.mediaRecycler, adapter.getItemViewType(1));
            mediaAdapter.bindViewHolder(holder, 1);
        }
    }

    // 按滑动偏移在相邻两项的宽高比之间插值
    private void updateRatioOnScrollBack(float prevRatio, float currentRatio, float nextRatio, int offset, int position) {
        int otherPosition;
        float ratio;
        if (offset < 0) {
            otherPosition = position + 1;
            ratio = currentRatio - (nextRatio - currentRatio) * offset / screenWidth;
        } else {
            ratio = currentRatio + (prevRatio - currentRatio) * offset / screenWidth;
            otherPosition = position;
            position--;
        }
        // Interpolation can yield position -1 or size; resizeItemImage ignores those because its
        // bounds check finds no view.
        resizeContainer(ratio);
        resizeItemImage(position, ratio);
        resizeItemImage(otherPosition, ratio);
    }

    /**
     * Uses the same formulas and resizes the same pair of positions as updateRatioOnScrollBack;
     * only the order of the two resize calls differs.
     */
    private void updateRatioOnScrollForward(float prevRatio, float currentRatio, float nextRatio, int offset, int position) {
        int otherPosition;
        float ratio;
        if (offset >= 0) {
            otherPosition = position - 1;
            ratio = currentRatio + (prevRatio - currentRatio) * offset / screenWidth;
        } else {
            ratio = currentRatio - (nextRatio - currentRatio) * offset / screenWidth;
            otherPosition = position;
            position++;
        }
        resizeContainer(ratio);
        resizeItemImage(position, ratio);
        resizeItemImage(otherPosition, ratio);
    }

    /**
     * Shows the lack tag only when isLack is exactly "2", and shows the promotion banner only when
     * banner_url is non-empty. Tapping the banner routes through bannerJumpModel.
     */
    private void bindBanner(ProductDetailEntity.Item item) {
        if (!TextUtils.isEmpty(item.isLack) && item.isLack.equals("2")) {
            binding.lackTag.setVisibility(View.VISIBLE);
        } else {
            binding.lackTag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.banner_url)) {
            binding.promotionBanner.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.banner_url).into(binding.promotionBanner);
            binding.promotionBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    PageJumpRouter.jump(context, item.bannerJumpModel);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            binding.promotionBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Views are cached by adapter position, so a later call reuses the cached view while it still
     * shows that position. The bounds check only guards the uncached lookup.
     */
    private void resizeItemImage(int position, float ratio) {
        // A cached view is dropped when it no longer belongs to an item view, or when its item
        // view now shows another adapter position.
        View cachedView = imageViewCache.get(position);
        if (cachedView != null) {
            View cachedItemView = binding.mediaRecycler.findContainingItemView(cachedView);
            if (cachedItemView == null || binding.mediaRecycler.getChildAdapterPosition(cachedItemView) != position) {
                imageViewCache.remove(position);
                cachedView = null;
            }
        }
        CustomSizeImageView imageView = null;
        if (cachedView == null) {
            RecyclerView.LayoutManager layoutManager;
            View itemView;
            // Positions outside the list, such as -1 from interpolation, or a layout manager that
            // is not linear, leave itemView null, so nothing is resized.
            if (position >= 0 && position < mediaItems.size()
                    && (layoutManager = binding.mediaRecycler.getLayoutManager()) instanceof LinearLayoutManager) {
                itemView = ((LinearLayoutManager) layoutManager).findViewByPosition(position);
            } else {
                itemView = null;
            }
            if (itemView != null) {
                RecyclerView.ViewHolder holder = binding.mediaRecycler.getChildViewHolder(itemView);
                // Model, color and image holders all use the same image id; video and footer
                // holders match none of them, so their pages are never resized here.
                if (holder instanceof GlobalDetailMediaAdapter.ModelHolder) {
                    imageView = (CustomSizeImageView) itemView.findViewById(R.id.iv_goods_img);
                } else if (holder instanceof GlobalDetailMediaAdapter.ColorHolder) {
                    imageView = (CustomSizeImageView) itemView.findViewById(R.id.iv_goods_img);
                } else if (holder instanceof GlobalDetailMediaAdapter.ImageHolder) {
                    imageView = (CustomSizeImageView) itemView.findViewById(R.id.iv_goods_img);
                }
            }
        } else if (cachedView instanceof CustomSizeImageView) {
            imageView = (CustomSizeImageView) cachedView;
        }
        if (imageView != null) {
            // ratio is width divided by height, so the view's height factor is its inverse; for
            // example, ratio 0.75 makes the height 1.333 times the width.
            imageView.setMeasuredHeightRatio(1.0F / ratio);
            // The image is requested again on every resize, with the shared placeholder for both
            // loading and error, and the view is cached for the next call.
            RequestBuilder builder = Glide.with(context).asBitmap().load(mediaItems.get(position).url)
                    .placeholder(R.drawable.lib_common_image_placeholder).error(R.drawable.lib_common_image_placeholder).fitCenter()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
            // Reads productDetail.item, so bind must have set an entity with an item before any
            // resize happens.
            if (productDetail.item.is_theft == 1) {
                builder.apply(new RequestOptions().transform(new RoundedCornersTransformation(16, 4)));
            }
            builder.into(imageView);
            imageViewCache.put(position, imageView);
        }
    }

    /**
     * Sets height = width / ratio, so a 1080px-wide container at ratio 0.75 becomes 1440px tall.
     * It is skipped while the width is still 0 before layout. The cast requires the container's
     * parent to be a ConstraintLayout.
     */
    private void resizeContainer(float ratio) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mediaContainer.getLayoutParams();
        int width = binding.mediaContainer.getWidth();
        if (width > 0) {
            layoutParams.height = (int) (width / ratio);
            binding.mediaContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Explains the files permission. The right button requests storage permission and, when it is
     * granted, downloads the current video URL and image list.
     */
    private void showPermissionDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setContent(context.getString(R.string.m_base_str_permissions_explanation_files));
        builder.setRightText(context.getString(R.string.lib_base_str_authorize));
        builder.setLeftText(context.getString(R.string.lib_base_str_cancel));
        builder.setRightColor(Color.parseColor("#F41A51"));
        builder.setRightListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onClick() {
                PermissionHelper.requestStoragePermissions(context,
                        new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        downloadMedia(videoUrl, downloadImageUrls);
                    }
                });
            }
        });
        builder.build().show();
    }

    /**
     * Returns with a toast when there is neither a video nor images, or when a download is already
     * running; the busy message depends on whether a video is included. The video, when present,
     * is queued first and the images follow.
     */
    private void downloadMedia(String video, List<String> imageUrls) {
        if (TextUtils.isEmpty(video) && !EmptyCheckUtils.isListNotEmpty(imageUrls)) {
            ToastUtils.show(R.string.str_video_img_res_not_exist);
            return;
        }
        boolean hasVideo = !TextUtils.isEmpty(video);
        if (downloading) {
            if (hasVideo) {
                ToastUtils.show(R.string.str_video_and_img_downloading_please_later);
            } else {
                ToastUtils.show(R.string.str_img_downloading_please_later);
            }
            return;
        }
        downloading = true;
        List<String> urls = new ArrayList<>();
        if (hasVideo) {
            urls.add(video);
            // The last flag of the download event records whether a video is included.
            AnalyticsTracker.trackItemDownload(SensorsDataAPI.sharedInstance().getLastScreenUrl(), traceId, String.valueOf(itemId), true, true);
        } else {
            AnalyticsTracker.trackItemDownload(SensorsDataAPI.sharedInstance().getLastScreenUrl(), traceId, String.valueOf(itemId), true, false);
        }
        urls.addAll(imageUrls);
        // From API 30 (Android 11) a scoped download directory is used; older versions use the
        // legacy one.
        File saveDir = Build.VERSION.SDK_INT >= 30 ? StorageUtils.getScopedDownloadDir(context)
                : StorageUtils.getLegacyDownloadDir(context);
        FileDownloadManager downloadManager = new FileDownloadManager(context, saveDir, urls);
        // The bar's maximum comes from the manager's total size, and progress callbacks are
        // written to it directly.
        binding.downloadProgress.setMax(downloadManager.getTotalSize());
        binding.downloadProgress.setProgress(0);
        downloadManager.setOnDownloadListener(new FileDownloadManager.DownloadListener() {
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
            public void onProgress(int progress) {
                binding.downloadProgress.setProgress(progress);
            }

            @Override
            public void onStart() {
                // Shows the bar only once the manager reports that the download has started.
                downloading = true;
                binding.downloadProgress.setVisibility(View.VISIBLE);
            }
        });
        downloadManager.start();
    }

    /**
     * Picks the first item of the given viewType and falls back to position 0 when there is none,
     * then selects the position immediately instead of waiting for the scroll to settle.
     */
    private void scrollToMediaType(int type) {
        int position = 0;
        for (int i = 0; i < mediaItems.size(); i++) {
            if (mediaItems.get(i).viewType == type) {
                position = i;
                break;
            }
        }
        binding.mediaRecycler.smoothScrollToPosition(position);
        selectPosition(position);
    }

    /**
     * Each dot switches its drawable with its selected state. Its tag holds the image's index,
     * which updateDots compares with the item's sortOrder.
     */
    private ImageView createDotView(int index) {
        ImageView dotView = new ImageView(context);
        Drawable selectedDrawable = context.getResources().getDrawable(R.drawable.lib_base_ov_f8406e_s8dp);
        Drawable normalDrawable = context.getResources().getDrawable(R.drawable.lib_base_ov_9c9c9c_s8pd);
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateDrawable.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);
        dotView.setImageDrawable(stateDrawable);
        dotView.setTag(index);
        dotView.setScaleType(ImageView.ScaleType.CENTER);
        dotView.setAdjustViewBounds(true);
        return dotView;
    }

    /**
     * Rebuilds all shared lists, caches, dots and selection state from productDetail.item in a
     * fixed order: video, images, model, colors, footer. When the item is null it returns right
     * after clearing.
     */
    private void buildMediaData() {
        mediaItems.clear();
        mediaTypes.clear();
        indicatorItems.clear();
        downloadImageUrls.clear();
        imageViewCache.clear();
        hasColorImages = false;
        binding.dotLayout.removeAllViews();
        currentIndex = -1;
        ProductDetailEntity.Item item = productDetail.item;
        if (item == null) {
            return;
        }
        // A video item needs both video_flag 1 and a non-empty video_url.
        if (item.video_flag == 1 && !TextUtils.isEmpty(item.video_url)) {
            GlobalDetailMediaAdapter.VideoItem videoItem = new GlobalDetailMediaAdapter.VideoItem();
            videoItem.viewType = 1;
            videoItem.url = item.video_url;
            videoItem.coverUrl = item.video_img_url;
            videoItem.sortOrder = 0;
            mediaItems.add(videoItem);
            mediaTypes.add(1);
            videoUrl = item.video_url;
        }
        // imgs must be non-empty, but the URLs come from imgs_small whenever that list has items.
        // Each image gets one dot and one download URL, and mediaTypes gets a single 0.
        if (EmptyCheckUtils.isListNotEmpty(item.imgs)) {
            List<String> imgs = item.imgs;
            if (EmptyCheckUtils.isListNotEmpty(item.imgs_small)) {
                imgs = item.imgs_small;
            }
            for (int i = 0; i < imgs.size(); i++) {
                String url = imgs.get(i);
                GlobalDetailMediaAdapter.MediaItem imageItem = new GlobalDetailMediaAdapter.MediaItem();
                imageItem.viewType = 0;
                imageItem.url = url;
                imageItem.sortOrder = i;
                mediaItems.add(imageItem);
                binding.dotLayout.addView(createDotView(i));
                downloadImageUrls.add(url);
            }
            mediaTypes.add(0);
        }
        // A model item needs both model_flag 1 and a non-empty model_img_url.
        if (item.model_flag == 1 && !TextUtils.isEmpty(item.model_img_url)) {
            GlobalDetailMediaAdapter.ModelItem modelItem = new GlobalDetailMediaAdapter.ModelItem();
            modelItem.viewType = 2;
            modelItem.url = item.model_img_url;
            modelItem.modelId = item.model_id;
            modelItem.profileUrl = item.model_profile;
            modelItem.sortOrder = 0;
            mediaItems.add(modelItem);
            mediaTypes.add(2);
        }
        // The main thumbnail is always added, even when imgs_small is empty and it therefore has
        // no URL.
        GlobalSkuThumbnailIndicatorAdapter.IndicatorItem mainThumb = new GlobalSkuThumbnailIndicatorAdapter.IndicatorItem();
        mainThumb.sortOrder = 0;
        mainThumb.viewType = 0;
        if (EmptyCheckUtils.isListNotEmpty(item.imgs_small)) {
            mainThumb.url = item.imgs_small.get(0);
        }
        indicatorItems.add(mainThumb);
        // Each color image adds both a color media item and a color thumbnail. colorId and
        // colorName are filled only when color_ids and colors reach that index.
        if (EmptyCheckUtils.isListNotEmpty(item.color_imageurls)) {
            hasColorImages = true;
            for (int i = 0; i < item.color_imageurls.size(); i++) {
                String url = item.color_imageurls.get(i);
                GlobalDetailMediaAdapter.ColorItem colorItem = new GlobalDetailMediaAdapter.ColorItem();
                colorItem.viewType = 3;
                colorItem.url = url;
                colorItem.sortOrder = i;
                List<String> colorIds = item.color_ids;
                if (colorIds != null && i < colorIds.size()) {
                    colorItem.colorId = item.color_ids.get(i);
                }
                List<String> colors = item.colors;
                if (colors != null && i < colors.size()) {
                    colorItem.colorName = item.colors.get(i);
                }
                mediaItems.add(colorItem);
                GlobalSkuThumbnailIndicatorAdapter.IndicatorItem colorThumb = new GlobalSkuThumbnailIndicatorAdapter.IndicatorItem();
                colorThumb.sortOrder = i;
                colorThumb.viewType = 1;
                if (EmptyCheckUtils.isListNotEmpty(item.color_imageurls)) {
                    colorThumb.url = item.color_imageurls.get(i);
                }
                indicatorItems.add(colorThumb);
            }
        }
        // 末尾占位项
        GlobalDetailMediaAdapter.MediaItem footerItem = new GlobalDetailMediaAdapter.MediaItem();
        // Because the footer is always last, selectPosition ignores it and the drag-past-the-end
        // check watches it.
        footerItem.viewType = 4;
        footerItem.url = "";
        footerItem.sortOrder = 0;
        mediaItems.add(footerItem);
        // Tab views are only made visible or hidden when at least two media kinds exist; otherwise
        // they keep their current visibility.
        if (mediaTypes.size() > 1) {
            binding.priceText.setVisibility(mediaTypes.contains(1) ? View.VISIBLE : View.GONE);
            binding.imageIndicator.setVisibility(mediaTypes.contains(0) ? View.VISIBLE : View.GONE);
            binding.subtitleText.setVisibility(mediaTypes.contains(2) ? View.VISIBLE : View.GONE);
        }
        if (hasColorImages) {
            binding.skuIndicatorRecycler.setVisibility(View.VISIBLE);
            binding.rightArrow.setVisibility(View.VISIBLE);
        } else {
            binding.skuIndicatorRecycler.setVisibility(View.GONE);
            binding.rightArrow.setVisibility(View.GONE);
        }
        indicatorAdapter.notifyDataSetChanged();
        // The adapter shares mediaItems; it learns of the new items and of the video among them here.
        mediaAdapter.updateVideoItem();
        mediaAdapter.notifyDataSetChanged();
        // Resets the pager to the first item; selectPosition(0) always runs here because
        // currentIndex was reset to -1.
        binding.mediaRecycler.smoothScrollToPosition(0);
        selectPosition(0);
    }

    /**
     * Interpolates only while the snapped position matches the one from the previous call; the
     * call where the position changes just records the new state. A missing or non-positive aspect
     * ratio counts as 1.0, as do the neighbours at the two ends. An offset that did not grow picks
     * updateRatioOnScrollBack, and one that grew picks updateRatioOnScrollForward.
     */
    private void onPagerScrolled(int offset, int position) {
        if (lastPosition == position) {
            GlobalDetailMediaAdapter.MediaItem currentItem = mediaItems.get(position);
            float prevRatio;
            if (position <= 0 || !((prevRatio = mediaItems.get(position - 1).aspectRatio) > 0.0F)) {
                prevRatio = 1.0F;
            }
            float nextRatio;
            if (position >= mediaItems.size() - 1 || !((nextRatio = mediaItems.get(position + 1).aspectRatio) > 0.0F)) {
                nextRatio = 1.0F;
            }
            float currentRatio;
            if (currentItem == null || !((currentRatio = currentItem.aspectRatio) > 0.0F)) {
                currentRatio = 1.0F;
            }
            if (offset <= lastOffset) {
                updateRatioOnScrollBack(prevRatio, currentRatio, nextRatio, offset, position);
            } else {
                updateRatioOnScrollForward(prevRatio, currentRatio, nextRatio, offset, position);
            }
        }
        lastOffset = offset;
        lastPosition = position;
    }

    /**
     * Dots are shown only on image items, and the dot whose tag equals item.sortOrder is marked
     * selected.
     */
    private void updateDots(GlobalDetailMediaAdapter.MediaItem item) {
        // Other viewTypes hide the whole dot row; the image item's sortOrder is the index given to
        // its dot in buildMediaData.
        if (item.viewType == 0) {
            binding.dotLayout.setVisibility(View.VISIBLE);
            int childCount = binding.dotLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View dotView = binding.dotLayout.getChildAt(i);
                dotView.setSelected(item.sortOrder == ((Integer) dotView.getTag()).intValue());
            }
        } else {
            binding.dotLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Repeated positions are ignored. The footer index only updates currentIndex, so a video on
     * the first page is not stopped or restarted when the footer is reached.
     */
    private void selectPosition(int position) {
        if (currentIndex == position) {
            return;
        }
        currentIndex = position;
        if (position < mediaItems.size() - 1) {
            GlobalDetailMediaAdapter.MediaItem item = mediaItems.get(position);
            updateButtons();
            updateTabSelection(item);
            updateDots(item);
            updateSkuIndicator(item);
        }
    }

    /**
     * A color item selects indicator sortOrder + 1, because index 0 is the main thumbnail. The
     * footer keeps the current selection, and every other type selects the main thumbnail.
     */
    private void updateSkuIndicator(GlobalDetailMediaAdapter.MediaItem item) {
        int type = item.viewType;
        if (type != 3) {
            if (type != 4) {
                indicatorAdapter.setSelectedPosition(0);
            }
        } else {
            indicatorAdapter.setSelectedPosition(item.sortOrder + 1);
        }
    }

    /**
     * Re-evaluates playback at once, so hiding the page stops a leading video and showing it again
     * on index 0 restarts autoplay.
     */
    public void setPageVisible(boolean visible) {
        this.pageVisible = visible;
        updateButtons();
    }

    public void onPageHidden() {
        setPageVisible(false);
    }

    public void onPageShown() {
        setPageVisible(true);
    }

    /**
     * A null entity is stored and nothing else happens. Otherwise the adapter receives the entity
     * before the lists are rebuilt. The second item is preloaded after posting, so it happens once
     * the RecyclerView has processed the data change.
     */
    public void bind(ProductDetailEntity entity, String traceId) {
        productDetail = entity;
        if (entity == null) {
            return;
        }
        this.traceId = traceId;
        ProductDetailEntity.Shop shop = entity.shop;
        if (shop != null) {
            shopId = shop.id;
            itemId = entity.item.id;
        }
        mediaAdapter.setProductDetail(entity, traceId);
        buildMediaData();
        bindBanner(productDetail.item);
        binding.mediaRecycler.post(() -> preloadSecondItem());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A download needs a login token; without one the click starts one-key login instead.
        // Every click, whatever its branch, is reported to the auto-track helper after the switch.
        switch (view.getId()) {
            case R.id.iv_sd_download_img:
                MinerixTracking.trackEvent(context, "item_detail", "c_download", !TextUtils.isEmpty(videoUrl) ? "1" : "0", null, "page_name=" + itemId);
                if (AccountManager.getInstance().hasToken()) {
                    downloadImages();
                    break;
                }
                OneKeyLoginManager.getInstance().login(context);
                break;
            case R.id.iv_sd_right_arrow:
                {
                    PurchasedListener listener = this.purchasedListener;
                    if (listener != null) {
                        listener.onShowPurchased();
                    }
                    break;
                }
            case R.id.tv_sd_image_indicator:
                scrollToMediaType(0);
                break;
            case R.id.tv_sd_model_indicator:
                scrollToMediaType(2);
                break;
            case R.id.tv_sd_video_indicator:
                scrollToMediaType(1);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setShowPurchasedListener(PurchasedListener listener) {
        this.purchasedListener = listener;
    }

    /**
     * Does nothing before bind. Storage must hold both read and write permissions; otherwise the
     * explanation dialog is shown first.
     */
    public void downloadImages() {
        if (productDetail == null) {
            return;
        }
        if (DensityUtils.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")) {
            downloadMedia(videoUrl, downloadImageUrls);
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Stops the adapter's video without changing pageVisible, so a later updateButtons may start
     * it again.
     */
    public void pauseVideo() {
        GlobalDetailMediaAdapter adapter = mediaAdapter;
        if (adapter != null) {
            adapter.stopVideo();
        }
    }

    /**
     * Implemented by the host to show purchases when the right arrow is tapped.
     */
    public interface PurchasedListener {
        void onShowPurchased();
    }
}
