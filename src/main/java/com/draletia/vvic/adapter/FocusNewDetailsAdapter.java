/*
 * Fills a RecyclerView list of item cards, each with a swipeable banner (an optional video cover
 * plus images), a tagged title, price, sales figures, favorite, upload and download buttons, and
 * an optional same-style recommendation. onBindViewHolder fills a holder from the item at its
 * position and stores that position as the tag of each clickable view. The holder's click handlers
 * read the tag back, check it against items, and go to openDetail, toggleFavorite,
 * loadProductDetail or the storage-permission download flow. Playback state is shared across rows:
 * playVideo stops whichever player currentVideoPlayer holds before starting a new one, and
 * downloadingMap, keyed by item id, allows one download per item at a time. Several paths cast
 * context to Activity, BaseActivity or FocusNewDetailsListActivity, so the adapter must be built
 * with such an activity.
 */
package com.draletia.vvic.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixSegments;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.common.player.JZVideoPlayer;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.lorlavik.lib.ui.dialog.BottomDialogBuilder;
import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.lorlavik.lib.ui.layout.SquareRelativeLayout;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.FocusNewDetailsListActivity;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity;
import com.draletia.vvic.entity.BaseAdDetailEntity;
import com.draletia.vvic.entity.BaseSloganEntity;
import com.draletia.vvic.entity.FocusNewDetailsListEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.manager.FileDownloadManager;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter4;
import com.draletia.vvic.ui.view.TagTextView;
import com.draletia.vvic.utils.SalesDisclosureUtils;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.analytics.AnalyticsTracker;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusNewDetailsAdapter extends RecyclerView.Adapter<FocusNewDetailsAdapter.Holder> {
    private Context context;
    /**
     * Held by reference as passed in. Each handler indexes this list with the position stored in a
     * view tag, and bounds-checks it first.
     */
    private List<FocusNewDetailsListEntity.FocusNewDetailBean> items;
    /**
     * Reused while it is showing; dismissTheftDialog sets it to null, so the next showTheftDialog
     * builds a fresh one.
     */
    private Dialog theftDialog;
    // 下载中状态
    private Map<String, Boolean> downloadingMap = new HashMap<>();
    /**
     * Handed to UploadManager.bind before each upload starts.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * The latest product-detail request, kept so the loading dialog's cancel callback can cancel
     * it. Each call to loadProductDetail overwrites it.
     */
    private AsyncSubscription request;

    // 播放相关
    public TextView currentExitView;
    /**
     * The exit button and player last started by playVideo. Only playVideo assigns these two
     * fields.
     */
    public JZVideoPlayerStandard currentVideoPlayer;

    // 轮播点相关
    private int dotSize;
    /**
     * Pixel sizes computed once in the constructor: dotSize is 7dp and dotSpacing is 1dp.
     * dotSpacing is also the unit for the recommendation slogan padding and margin.
     */
    private int dotSpacing;

    /**
     * These are not RecyclerView view types, since onCreateViewHolder ignores viewType. They are
     * the slot kind passed to createBannerView and the index passed to setTabState.
     */
    private static final int VIEW_TYPE_VIDEO = 0;
    private static final int VIEW_TYPE_IMAGE = 1;
    public FocusNewDetailsAdapter(Context context, List<FocusNewDetailsListEntity.FocusNewDetailBean> items, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.items = items;
        this.lifecycleOwner = lifecycleOwner;
        dotSize = DensityUtils.dpToPx(context, 7);
        dotSpacing = DensityUtils.dpToPx(context, 1);
    }

    /**
     * 轮播条目点击事件
     */
    private class BannerClickListener implements View.OnClickListener {
        /**
         * Only the video constructor sets isVideo, so a listener built with the image constructor
         * keeps the default false and takes the detail path.
         */
        private boolean isVideo;
        private JZVideoPlayerStandard videoPlayer;
        private TextView exitView;
        private List<String> imageUrls;
        private int position;
        private FocusNewDetailsListEntity.FocusNewDetailBean detailBean;

        // 视频点击构造函数
        public BannerClickListener(boolean isVideo, JZVideoPlayerStandard videoPlayer, TextView exitView, FocusNewDetailsListEntity.FocusNewDetailBean detailBean) {
            this.isVideo = isVideo;
            this.detailBean = detailBean;
            this.videoPlayer = videoPlayer;
            this.exitView = exitView;
        }

        // 图片点击构造函数
        public BannerClickListener(List<String> imageUrls, int position, FocusNewDetailsListEntity.FocusNewDetailBean detailBean) {
            this.imageUrls = imageUrls;
            this.position = position;
            this.detailBean = detailBean;
        }

        /**
         * A video page goes through the network check before playing in this row's player. An
         * image page opens the item detail for the adapter position captured at bind time. The
         * click is tracked in both cases.
         */
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (isVideo) {
                checkNetworkAndPlay(videoPlayer, exitView);
            } else {
                // position is the row's adapter position, not the page index; the range check
                // guards against the list having shrunk since bind.
                if (position >= 0 && position < items.size()) {
                    openDetail(position);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 创建轮播条目视图
     */
    private View createBannerView(String url, int position, boolean showTheftFlag, FocusNewDetailsListEntity.FocusNewDetailBean detailBean) {
        // position here is VIEW_TYPE_VIDEO (0) or VIEW_TYPE_IMAGE (1), not a page index, so the
        // video-flag icon appears only on the video slot.
        View v = View.inflate(context, R.layout.detail_banner_layout, null);
        ImageView ivImg = v.findViewById(R.id.iv_img);
        ImageView ivVideoFlag = v.findViewById(R.id.iv_video_flag);
        LinearLayout llTheft = v.findViewById(R.id.ll_theft);
        TextView tvSrcPic = v.findViewById(R.id.tv_src_pic);

        // 视频标识
        ivVideoFlag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // 盗图处理
        final int protect_status = detailBean.protect_status;
        // Copied into finals so the source-image click listener can use them; they are read from
        // detailBean when the page is created, not when it is clicked.
        final String be_theft_item_id = detailBean.be_theft_item_id;
        // Theft mode loads the image with a rounded-corners transformation and shows the theft
        // overlay. The normal mode loads it plainly and hides the overlay.
        if (showTheftFlag) {
            ImageLoader.getInstance().loadUrl(context, url)
                    .setTransformation(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(16, 4))
                    .into(ivImg);
            llTheft.setVisibility(View.VISIBLE);

            // Only protect_status 3 shows the source-image link. For other values the overlay
            // still shows, but the link is GONE, so its listener cannot be reached.
            tvSrcPic.setVisibility(protect_status == 3 ? View.VISIBLE : View.GONE);
            tvSrcPic.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // With an empty be_theft_item_id the tap does nothing except the tracking
                    // call.
                    if (!TextUtils.isEmpty(be_theft_item_id))
                        ProductDetailActivity.start(context, be_theft_item_id);

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            ImageLoader.getInstance().loadUrl(context, url)
                    .into(ivImg);
            llTheft.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * 打开商品详情
     */
    private void openDetail(int position) {
        // items.get throws for an out-of-range position, so callers must check the range; both
        // callers do.
        FocusNewDetailsListEntity.FocusNewDetailBean detailBean = items.get(position);
        // Navigation comes first; the tracking calls below run after the start call returns.
        ProductDetailContainerActivity.start(context, detailBean.id, detailBean.traceId);

        // The segment tags this click as coming from the main item area (district=item_list); the
        // recommendation click uses district=same_style instead.
        final String mSegment = MinerixSegments.buildParams("expose_no=" + detailBean.exposeNo, "district=item_list");
        // 埋点
        if (detailBean.ad) {
            if (detailBean.adDetail != null && detailBean.adDetail.adsType == 2) {
                // The stall/item index pair is formatted to a string for the ad request, while the
                // raw pair goes to the tracking call.
                final String index = IndexUtils.formatIndexPair(IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_));
                AdRequestHelper.requestAdExposure(
                        detailBean.adDetail.getMaterialId(),
                        index,
                        detailBean.adDetail.adId,
                        detailBean.adDetail.areaId,
                        detailBean.adDetail.exposureId,
                        detailBean.adDetail.exposureValue
                );
                MinerixTracking.trackExposureWithIndexAndSegment(
                        context,
                        "c_ad_materialid",
                        detailBean.adDetail.getMaterialId(),
                        IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_),
                        mSegment
                );
            }
        } else {
            MinerixTracking.trackExposureWithIndexAndSegment(
                    context,
                    "c_item",
                    detailBean.id,
                    IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_),
                    mSegment
            );
        }
        // Click analytics run for both ad and non-ad items whenever sensorData is present.
        if (detailBean.sensorData != null) {
            AnalyticsTracker.trackItemClick("", detailBean.sensorData.clickData);
        }
    }

    /**
     * 初始化视频播放
     */
    private void initVideo(Holder holder, FocusNewDetailsListEntity.FocusNewDetailBean detailBean) {
        // The player and exit button start hidden. They appear only when playVideo runs, either
        // after a banner tap or through autoPlayOnWifi.
        holder.mVideoPlayer.setVisibility(View.GONE);
        holder.mExitVideoTv.setVisibility(View.GONE);
        // These orientation fields are static on JZVideoPlayer, so setting them here affects every
        // player, not just this row's.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
        JZVideoPlayer.NORMAL_ORIENTATION = 7;
        holder.mVideoPlayer.setUp(detailBean.videoUrl, 0, "");
        int width = 0;
        int height = 0;
        ImageLoader.getInstance().loadUrlWithPlaceholders(context, detailBean.videoImgUrl, width, height)
                .into(holder.mVideoPlayer.thumbImageView);
        // 设置回调
        holder.mVideoPlayer.setPlayListener(new JZVideoPlayerStandard.PlayListener() {
            @Override
            public void onStartPlay() {}

            @Override
            public void complete() {
                stopVideoPlayback(holder.mVideoPlayer, holder.mExitVideoTv);
            }
        });

        holder.mExitVideoTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                stopVideoPlayback(holder.mVideoPlayer, holder.mExitVideoTv);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Every branch below sets visibility both ways, because a recycled holder may still show
        // the previous item's slogan, player or recommendation.
        FocusNewDetailsListEntity.FocusNewDetailBean detailBean = items.get(position);

        // 标语
        if (!TextUtils.isEmpty(detailBean.slogan)) {
        holder.mSloganTv.setVisibility(View.VISIBLE);
        // Without a highlight string the slogan is set as plain text; otherwise StringUtils colors
        // the highlighted part.
        if (TextUtils.isEmpty(detailBean.sloganHighlight)) {
            holder.mSloganTv.setText(detailBean.slogan);
        } else {
            StringUtils.setHighlightText(
                    holder.mSloganTv,
                    detailBean.slogan,
                    detailBean.sloganHighlight,
                    ContextCompat.getColor(context, R.color.return_request_submit_btn_enable),
                    1,
                    true
            );
        }
    } else {
        holder.mSloganTv.setVisibility(View.GONE);
    }
        // 初始化视频
        if (detailBean.videoFlag == 1) {
            initVideo(holder, detailBean);
        } else {
            holder.mVideoPlayer.setVisibility(View.GONE);
            holder.mExitVideoTv.setVisibility(View.GONE);
        }

        // 绑定轮播数据
        bindBanner(holder, detailBean, position);

        // 摊位名称
        if (detailBean.strengthFactory == 1) {
            // strengthFactory 1 takes precedence over the strength flag. The two cases add
            // different tags, and an item with neither gets the plain title.
            holder.mStallNameTv.setTextWithTags(detailBean.title, context.getString(R.string.str_strength_factory));
        } else {
            if (detailBean.strength) {
                holder.mStallNameTv.setTextWithTags(detailBean.title, "实力质造");
            } else {
                holder.mStallNameTv.setContent(detailBean.title);
            }
        }
        // 更新时间
        holder.mNewTimeTv.setText(detailBean.upTimeStr);
        // 价格
        holder.mPriceTv.setText(detailBean.discountPrice);
        // 销售数据
        SalesDisclosureUtils.showDisclosure(context, holder.mUploadCountTv,
                detailBean.curTotalDfSale,
                detailBean.curUploadNum,
                detailBean.curFavItemNum);

        // 收藏状态
        updateFavoriteView(holder.mFavoriteTv, holder.mFavoriteIv, detailBean.favorited);

        // 推荐商品
        if (detailBean.sameStyleItem != null) {
            // The divider and the recommendation card are shown and hidden together, keyed only on
            // sameStyleItem being non-null.
            holder.mRecommendDividerView.setVisibility(View.VISIBLE);
            holder.mRecommendView.setVisibility(View.VISIBLE);
            bindRecommend(holder, detailBean.sameStyleItem);
        } else {
            holder.mRecommendDividerView.setVisibility(View.GONE);
            holder.mRecommendView.setVisibility(View.GONE);
        }
        // 记录条目位置
        holder.mProductItemLayout.setTag(position);
        // Each view whose click handler reads getTag gets the position here. The handlers unbox
        // the tag with (int), so these five views must be tagged on every bind.
        holder.mDownloadImgIv.setTag(position);
        holder.mUploadTv.setTag(position);
        holder.mFavoriteLayout.setTag(position);
        holder.mRecommendView.setTag(position);
    }

    /**
     * 更新收藏状态视图
     */
    private void updateFavoriteView(TextView tvFavorite, ImageView ivFavorite, boolean favorited) {
        // Called on bind and after a successful add or remove, so the icon, its tint and the text
        // follow the favorited flag. Favorited hides the icon; not favorited shows the uncollect
        // drawable tinted white.
        if (favorited) {
            ivFavorite.setVisibility(View.GONE);
            ivFavorite.setColorFilter(ContextCompat.getColor(context, R.color.return_request_submit_btn_unable));
            tvFavorite.setText(R.string.product_detail_bottom_collect);
        } else {
            ivFavorite.setVisibility(View.VISIBLE);
            ivFavorite.setImageResource(R.drawable.product_detail_uncollect);
            ivFavorite.setColorFilter(Color.WHITE);
            tvFavorite.setText(R.string.product_detail_bottom_uncollect);
        }
    }

    /**
     * 绑定轮播数据
     */
    private void bindBanner(Holder holder, FocusNewDetailsListEntity.FocusNewDetailBean detailBean, int position) {
        // 有视频时为1，否则为0
        final int videoFlag = detailBean.videoFlag == 1 ? 1 : 0;
        // imageMode is true when the item has images, and false for video-only items.
        boolean imageMode;
        List<String> imageUrls = new ArrayList<>();

        // Clearing first keeps dots from piling up when a holder is rebound.
        holder.mDotContainerLayout.removeAllViews();
        // 视频与图片处理
        if (EmptyCheckUtils.isListNotEmpty(detailBean.imgs)) {
            imageUrls.addAll(detailBean.imgs);
            holder.mDotContainerLayout.setVisibility(View.VISIBLE);
            // 创建轮播指示点
            for (int i = 0; i < detailBean.imgs.size(); i++) {
                ImageView dotView = createDotView(i);
                holder.mDotContainerLayout.addView(dotView);
            }
            holder.mBannerLayout.setVisibility(View.VISIBLE);
            imageMode = true;
        } else {
            holder.mBannerLayout.setVisibility(videoFlag != 0 ? View.VISIBLE : View.GONE);
            if (videoFlag == 0) {
                return;
            }
            imageMode = false;
        }

        // 添加视频到轮播
        if (videoFlag != 0) {
            // The video cover goes in front, so page 0 is the video and every image shifts by one.
            // For example, a video with 3 images gives pages [cover, img0, img1, img2]: 4 pages
            // but 3 dots.
            imageUrls.add(0, detailBean.videoImgUrl);
            holder.mVideoTabTv.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoTabTv.setVisibility(View.GONE);
        }

        // 设置标签页显示
        if (imageMode && videoFlag != 0) {
            holder.mVideoTabLayout.setVisibility(View.VISIBLE);
            holder.mDotContainerLayout.setVisibility(View.GONE);
        } else {
            holder.mVideoTabLayout.setVisibility(View.GONE);
        }

        // 创建视图
        List<View> views = new ArrayList<>();
        final int size = imageUrls.size();
        for (int index = 0; index < size; index++) {
            View view;
            // The video slot never gets the theft overlay, and its tap goes to playback rather
            // than the detail page.
            if (index == 0 && videoFlag != 0) {
                // 视频条目
                String url = DensityUtils.toFullUrl(imageUrls.get(index));
                view = createBannerView(url, VIEW_TYPE_VIDEO, false, detailBean);
                view.setOnClickListener(new BannerClickListener(true, holder.mVideoPlayer, holder.mExitVideoTv, detailBean));
            } else {
                // 图片条目
                boolean isTheft = (index == videoFlag && detailBean.isTheft == 1);
                String url = DensityUtils.toFullUrl(imageUrls.get(index));
                view = createBannerView(url, VIEW_TYPE_IMAGE, isTheft, detailBean);
                // Image pages carry the adapter position, so tapping any image opens the same item
                // detail.
                view.setOnClickListener(new BannerClickListener(detailBean.imgs, position, detailBean));
            }
            views.add(view);
        }

        // A new pager adapter is built on every bind, replacing the previous item's pages.
        holder.mBannerVp.setAdapter(new ListPagerAdapter(views));
    }

    /**
     * 绑定推荐商品
     */
    private void bindRecommend(Holder holder, FocusNewDetailsListEntity.SameStyleEntity recommendDetail) {
        // Fills the recommendation card with the same kinds of fields as the main item: image,
        // tagged title, slogans, time, price and sales figures.
        String imgUrl = DensityUtils.toFullUrl(recommendDetail.indexImgUrl);
        ImageLoader.getInstance().loadUrl(context, imgUrl)
                .into(holder.mRecommendIv);
        if (recommendDetail.strength) {
            holder.mRecommendItemNameTv.setTextWithTags(recommendDetail.title, "实力质造");
        } else {
            holder.mRecommendItemNameTv.setContent(recommendDetail.title);
        }
        // Slogan chips are rebuilt on each bind, so a recycled card does not keep the previous
        // item's chips.
        holder.mRecommendSloganLayout.removeAllViews();
        if (EmptyCheckUtils.isListNotEmpty(recommendDetail.sloganList)) {
            for (BaseSloganEntity sloganEntity : recommendDetail.sloganList) {
                TextView tvSlogan = new TextView(context);
                tvSlogan.setText(sloganEntity.slogan);
                tvSlogan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so textColor, bgColor and strokeColor must each be valid color strings.
                tvSlogan.setTextColor(Color.parseColor(sloganEntity.textColor));
                tvSlogan.setBackground(TagItemView.createBackground(
                        Color.parseColor(sloganEntity.bgColor),
                        Color.parseColor(sloganEntity.strokeColor), 1, DensityUtils.dpToPx(context, 1)
                ));
                // Padding is 4 dotSpacing units (4dp) horizontally and 1 unit (1dp) vertically,
                // with a 4dp gap to the right of each chip.
                tvSlogan.setPadding(dotSpacing * 4, dotSpacing, dotSpacing * 4, dotSpacing);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.rightMargin = dotSpacing * 4;
                tvSlogan.setLayoutParams(layoutParams);
                holder.mRecommendSloganLayout.addView(tvSlogan);
            }
        }
        holder.mRecommendNewTimeTv.setText(recommendDetail.upTimeStr);
        holder.mRecommendPriceTv.setText(recommendDetail.discountPrice);
        SalesDisclosureUtils.showDisclosure(context, holder.mRecommendUploadCountTv,
                recommendDetail.curTotalDfSale,
                recommendDetail.curUploadNum,
                recommendDetail.curFavItemNum);
    }

    /**
     * 显示盗图对话框
     */
    private void showTheftDialog(ProductDetailEntity.Item item, final String shopName, final String traceId) {
        // A dialog that is still showing is reused; otherwise a new bottom dialog is built from
        // the theft-info layout. The text and buttons are then filled in on whichever dialog is
        // current.
        if (theftDialog == null || !theftDialog.isShowing()) {
            theftDialog = new BottomDialogBuilder().createBottomDialog(context, R.layout.detail_theft_info_dialog_layout, true, true);
        }
        TextView tvInfo = theftDialog.findViewById(R.id.tv_info);
        TextView tvLeft = theftDialog.findViewById(R.id.tv_left);
        TextView tvRight = theftDialog.findViewById(R.id.tv_right);

        // protect_status 3 points the user to the original item. Any other status suggests caution
        // and offers a same-style search.
        if (item.protect_status == 3) {
            tvInfo.setText("商品涉嫌盗图，为保障您的利益，\n建议从实拍原图档口处上款。");
            tvRight.setText("查看原商品");
        } else {
            tvInfo.setText("商品涉嫌盗图，为保障您的利益，\n建议谨慎上款。");
            tvRight.setText("找同款");
        }

        // The left button dismisses and carries on with the upload; the right button dismisses and
        // goes to the original item or a same-style search.
        tvLeft.setOnClickListener(v -> viewOriginalItem(item, shopName, traceId, v));
        tvRight.setOnClickListener(v -> viewSameItems(item, v));
    }

    /**
     * 关闭对话框后继续上传商品
     */
    @SensorsDataInstrumented
    private void viewOriginalItem(ProductDetailEntity.Item item, String shopName, String traceId, View view) {
        // The dialog is dismissed before the upload starts, so it is not left on screen over the
        // upload flow.
        dismissTheftDialog();
        openProductDetail(item, shopName, traceId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 查看原商品或找同款
     */
    @SensorsDataInstrumented
    private void viewSameItems(ProductDetailEntity.Item item, View view) {
        dismissTheftDialog();
        // Status 3 opens the original item only if its id is non-empty; any other status opens the
        // same-style search for this item's id.
        if (item.protect_status == 3) {
            if (!TextUtils.isEmpty(item.be_theft_item_id)) {
                ProductDetailActivity.start(context, item.be_theft_item_id);
            }
        } else {
            LookingSameActivity.launch(context, item.id);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 上传商品
     */
    private void openProductDetail(ProductDetailEntity.Item item, String shopName, String traceId) {
        // A null item is ignored. The upload manager is rebound to this adapter's lifecycle owner
        // on every upload, and the activity class name is passed along, so context must be an
        // Activity.
        if (item == null) return;

        UploadManager.getInstance().bind(context, lifecycleOwner);
        UploadManager.getInstance().startUpload(String.valueOf(item.id),
                item, shopName, traceId, true, ((Activity) context).getComponentName().getClassName());
    }

    /**
     * 收藏处理
     */
    private void toggleFavorite(int position, FocusNewDetailsListEntity.FocusNewDetailBean detailBean,
                                final LinearLayout lySave, final TextView tvSave, final ImageView ivSave) {
        // Removes the favorite if the item is already favorited, and adds it otherwise. The
        // tracked value is "0" for removal and "1" for addition. The c_fav_item tracking runs
        // after the presenter call on both paths and does not depend on its callbacks.
        if (detailBean == null) return;

        String indexParam = "item_id=" + detailBean.id;
        String segment = MinerixSegments.buildParams(indexParam, "expose_no=" + detailBean.exposeNo);
        String value;
        if (detailBean.favorited) {
            // 取消收藏
            value = "0";
            removeFavorite(detailBean, lySave, tvSave, ivSave);
        } else {
            // 添加收藏
            value = "1";
            // When adding a favorite, items with adsType 2 also send an ad exposure, using the
            // same index formatting as openDetail.
            if (detailBean.adDetail != null && detailBean.adDetail.adsType == 2) {
                String index = IndexUtils.formatIndexPair(IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_));
                AdRequestHelper.requestAdExposure(
                        detailBean.adDetail.getMaterialId(),
                        index,
                        detailBean.adDetail.adId,
                        detailBean.adDetail.areaId,
                        detailBean.adDetail.exposureId,
                        detailBean.adDetail.exposureValue
                );
            }
            addFavorite(detailBean, lySave, tvSave, ivSave);
            if (detailBean.sensorData != null) {
                AnalyticsTracker.trackItemFavorite("", detailBean.sensorData.clickData);
            }
        }

        MinerixTracking.trackExposureWithIndexAndSegment(
                context, "c_fav_item", value,
                IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_), segment);
    }

    /**
     * 添加收藏
     */
    private void addFavorite(FocusNewDetailsListEntity.FocusNewDetailBean detailBean, final LinearLayout lySave, final TextView tvSave, final ImageView ivSave) {
        // On success the model's favorited flag is set before the views update, so a later rebind
        // shows the same state. Error code 299 shows the server message as a long toast; any other
        // code shows it as an error toast.
        new FavoriteMessagePresenter((BaseActivity) context,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showToast(context.getString(R.string.str_goods_favorite_success_at_my_favorite_check), Toast.LENGTH_SHORT);
                        detailBean.favorited = true;
                        updateFavoriteView(tvSave, ivSave, true);
                    }

                    @Override
                    public void onError(ApiError2 apiError) {
                        if (apiError.getErrorCode() == 299) {
                            ToastUtils.showToast(apiError.getErrorMsg(), Toast.LENGTH_LONG);
                        } else {
                            ToastUtils.showError(apiError.getErrorMsg());
                        }
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        lySave.setEnabled(true);
                    }

                    @Override
                    public void hideLoading() {
                        lySave.setEnabled(false);
                    }
                }).loadFavoriteMessages(!TextUtils.isEmpty(detailBean.id) ? Long.parseLong(detailBean.id) : 0L, 0L);
    }

    /**
     * 移除收藏
     */
    private void removeFavorite(FocusNewDetailsListEntity.FocusNewDetailBean detailBean, final LinearLayout lySave, final TextView tvSave, final ImageView ivSave) {
        // The mirror of addFavorite: on success favorited is cleared and the views switch to the
        // uncollect state. Errors always show an error toast.
        new FavoriteMessagePresenter2((BaseActivity) context,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showToast(context.getString(R.string.str_goods_cancel_favorite), Toast.LENGTH_SHORT);
                        detailBean.favorited = false;
                        updateFavoriteView(tvSave, ivSave, false);
                    }

                    @Override
                    public void onError(ApiError2 apiError) {
                        ToastUtils.showError(apiError.getErrorMsg());
                    }
                },
                new LoadingListener() {
                    @Override
                    public void showLoading() {
                        lySave.setEnabled(true);
                    }

                    @Override
                    public void hideLoading() {
                        lySave.setEnabled(false);
                    }
                }).requestByItemIds(String.valueOf(detailBean.id));
    }

    /**
     * 下载逻辑
     */
    private class DownloadPermissionCallback implements PermissionHelper.PermissionCallback {
        /**
         * onSuccess is the only override and runs only after storage permission is granted. It
         * tracks the tap, with "1" when a video URL exists and "0" otherwise, and then starts the
         * download.
         */
        final FocusNewDetailsListEntity.FocusNewDetailBean bean;

        DownloadPermissionCallback(FocusNewDetailsListEntity.FocusNewDetailBean detailBean) {
            bean = detailBean;
        }

        @Override
        public void onSuccess() {
            // 埋点
            MinerixTracking.trackClickWithIndexAndSegment(
                    context,
                    "focus_new_item_list",
                    "c_download",
                    !TextUtils.isEmpty(bean.videoUrl) ? "1" : "0",
                    null,
                    "page_name=" + bean.id
            );
            // 下载媒体文件
            downloadMedia(bean.id, bean.videoUrl, bean.imgs);
        }
    }

    /**
     * Rejects items with neither a video URL nor images. Example: a null videoUrl with an empty
     * imgs list only shows the "resource does not exist" message.
     */
    private void downloadMedia(final String itemId, final String videoUrl, final List<String> imgs) {
        if (TextUtils.isEmpty(videoUrl) && EmptyCheckUtils.isCollectionEmpty(imgs)) {
            ToastUtils.showMessage(R.string.str_video_img_res_not_exist);
            return;
        }
        final boolean downloadVideo = !TextUtils.isEmpty(videoUrl);
        boolean downloading = false;
        // A missing or null entry counts as not downloading.
        if (!EmptyCheckUtils.isMapEmpty(downloadingMap)) {
            if (downloadingMap.containsKey(itemId) && downloadingMap.get(itemId) != null) {
                downloading = downloadingMap.get(itemId);
            }
        }
        if (downloading) {
            if (downloadVideo) {
                ToastUtils.showMessage(R.string.str_video_and_img_downloading_please_later);
            } else {
                ToastUtils.showMessage(R.string.str_img_downloading_please_later);
            }
            return;
        }
        // The flag is set before start, so a second tap that comes before onStart is still
        // rejected.
        downloadingMap.put(itemId, true);
        // The download list holds the video first, then the images in their original order.
        List<String> list = new ArrayList<>();
        if (downloadVideo) {
            list.add(videoUrl);
        }
        if (imgs != null) {
            list.addAll(imgs);
        }
        File dir;
        // On API 30 and above the share directory prefers external storage; older versions use the
        // plain share directory.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = StorageUtils.getImageShareDirPreferExternal(context);
        } else {
            dir = StorageUtils.getImageShareDir(context);
        }
        final FileDownloadManager fileDownloadManager = new FileDownloadManager(context, dir, list);
        fileDownloadManager.setOnDownloadListener(new FileDownloadManager.DownloadListener() {
            @Override
            public void onStart() {
                downloadingMap.put(itemId, true);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete() {
                // Both complete and cancel reset the flag, so the item can be downloaded again.
                // The message depends on whether a video was included.
                downloadingMap.put(itemId, false);
                if (downloadVideo) {
                    ToastUtils.showMessage(R.string.str_video_and_img_download_success_tocheck);
                } else {
                    ToastUtils.showMessage(R.string.str_img_download_success_to_check);
                }
            }

            @Override
            public void onCancel() {
                downloadingMap.put(itemId, false);
                if (downloadVideo) {
                    ToastUtils.showMessage(R.string.str_video_and_img_download_fail);
                } else {
                    ToastUtils.showMessage(R.string.str_img_download_fail);
                }
            }
        });
        fileDownloadManager.start();
    }

  /**
     * 加载商品详情后上传
     */
    private void loadProductDetail(final FocusNewDetailsListEntity.FocusNewDetailBean bean) {
        // A null bean shows an error and sends no request.
        if (bean == null) {
            ToastUtils.showError("商品数据异常");
            return;
        }
        // Stored in request so that cancelling the loading dialog can cancel this call through
        // cancelRequest.
        request = new ProductDetailPresenter4((BaseActivity) context,
                new ResultCallback<ProductDetailEntity>() {
                    @Override
                    public void onSuccess(ProductDetailEntity data) {
                        // Checks run in this order: missing data is dropped silently, status 3
                        // means deleted, fake_flag "1" means reported, and any status other than 1
                        // means out of date. Then a theft item (is_theft 1) opens the dialog, and
                        // only a clean item goes straight to upload. Example: status 2 shows only
                        // the out-of-date message.
                        if (data == null || data.item == null) {
                            return;
                        }

                        if (data.item.status == 3) {
                            ToastUtils.showMessage(R.string.item_detail_delete_goods);
                            return;
                        }

                        if ("1".equals(data.item.fake_flag)) {
                            ToastUtils.showMessage(R.string.product_detail_empty_report_title2);
                            return;
                        }

                        if (data.item.status != 1) {
                            ToastUtils.showMessage(R.string.product_detail_out_date);
                            return;
                        }

                        // A missing shop gives an empty shop name, and a null traceId becomes
                        // empty, so the upload never receives null for either.
                        String shopName = data.shop != null ? data.shop.shop_name : "";
                        if (1 == data.item.is_theft) {
                            showTheftDialog(data.item, shopName, EmptyCheckUtils.nullToEmpty(bean.traceId));
                            return;
                        }
                        openProductDetail(data.item, shopName, EmptyCheckUtils.nullToEmpty(bean.traceId));
                    }

                    @Override
                    public void onError(ApiError2 apiError) {
                    }
                },
                new LoadingListener() {
                    // Used as the cancel callback of the loading dialog; it cancels the stored
                    // request if there is one.
                    private void cancelRequest(DialogInterface dialogInterface) {
                        if (request != null)
                            request.cancel();
                    }

                    @Override
                    public void showLoading() {
                        // Both loading callbacks cast context to FocusNewDetailsListActivity, so
                        // this flow needs that activity.
                        FocusNewDetailsListActivity activity = ((FocusNewDetailsListActivity) context);
                        activity.onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        String loadingText = context.getString(R.string.loading_dialog_loading);
                        FocusNewDetailsListActivity activity = ((FocusNewDetailsListActivity) context);
                        activity.showMessageDialog(loadingText, true, this::cancelRequest);
                    }
                }
        ).requestDetailById(bean.id);
    }

    /**
     * Wi-Fi下自动播放
     */
    public void autoPlayOnWifi(JZVideoPlayerStandard videoPlayer, TextView exitView) {
        // Plays only when the network type is 1, the type for which checkNetworkAndPlay skips the
        // mobile-data warning, and the stored Wi-Fi autoplay setting is on.
        int networkType = NetworkUtils.getNetworkType(context);
        if (networkType == 1 &&
                SharedPrefs.getBoolean4("com.draletia.vvic.setting.wifi.video.status.flag")) {

            playVideo(videoPlayer, exitView);
        }
    }

    /**
     * 播放视频逻辑
     */
    private void playVideo(JZVideoPlayerStandard videoPlayer, TextView exitView) {
        // Only one row plays at a time. The previous exit button and player are hidden, and all
        // videos are released if the previous player is the current one. The new pair is then
        // shown, started and recorded. Example: tapping row B while row A plays releases and hides
        // A, then starts B.
        if (currentExitView != null)
            currentExitView.setVisibility(View.GONE);

        if (currentVideoPlayer != null) {
            if (currentVideoPlayer.isCurrentPlay()) {
                JZVideoPlayer.releaseAllVideos();
            }
            currentVideoPlayer.setVisibility(View.GONE);
        }

        exitView.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.startVideo();
        currentExitView = exitView;
        currentVideoPlayer = videoPlayer;
    }

    /**
     * 检查网络后播放视频，非Wi-Fi时提示流量
     */
   private void checkNetworkAndPlay(JZVideoPlayerStandard videoPlayer, TextView exitView) {
        int networkType = NetworkUtils.getNetworkType(context);
        // Type 0 shows a network error and does not play. Type 1 plays without a message. Any
        // other type warns about data usage, then plays.
        if (networkType != 0) {
            if (networkType != 1) {
                ToastUtils.showMessage(R.string.str_not_wifi_play_attention_traffic);
            }
            playVideo(videoPlayer, exitView);
        } else {
            ToastUtils.showError("网络异常，请稍后重试！");
        }
    }

    /**
     * 停止视频播放
     */
    public void stopVideoPlayback(JZVideoPlayerStandard videoPlayer, TextView exitView) {
        // Accepts null arguments. It releases videos only if this player is the current one, and
        // leaves currentVideoPlayer and currentExitView unchanged; the next playVideo hides them
        // again.
        if (videoPlayer != null) {
            if (videoPlayer.isCurrentPlay()) {
                JZVideoPlayer.releaseAllVideos();
            }
            videoPlayer.setVisibility(View.GONE);
        }
        if (exitView != null) {
            exitView.setVisibility(View.GONE);
        }
    }

    /**
     * 创建指示点视图
     */
    private ImageView createDotView(int position) {
        // Each dot is dotSize square with a 7dp left margin. Only the dot at index 0 starts
        // selected, which matches page 0 when there is no video.
        ImageView dotView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        layoutParams.setMargins(DensityUtils.dpToPx(context, 7), 0, 0, 0);
        dotView.setLayoutParams(layoutParams);
        if (position == 0) {
            dotView.setBackgroundResource(R.drawable.detail_banner_dot_selected_shape);
        } else {
            dotView.setBackgroundResource(R.drawable.detail_banner_dot_unselect_shape);
        }
        return dotView;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout.
        View v = LayoutInflater.from(context).inflate(R.layout.focus_new_detail_item_layout, parent, false);
        return new Holder(v);
    }

    /**
     * Views are bound and listeners attached once per holder. Per-item data is found at click time
     * through the position tags set in onBindViewHolder.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_slogan)
        TextView mSloganTv;  // 标语文本
        @Bind(R.id.ll_product_item)
        LinearLayout mProductItemLayout;  // 商品条目布局
        @Bind(R.id.rl_banner)
        SquareRelativeLayout mBannerLayout;  // 轮播图布局
        @Bind(R.id.vp_banner)
        SlideClashViewPager mBannerVp;  // 轮播图ViewPager
        @Bind(R.id.ll_dot_container)
        LinearLayout mDotContainerLayout;  // 轮播指示点容器
        @Bind(R.id.ll_video_tab)
        LinearLayout mVideoTabLayout;  // 视频标签页
        @Bind(R.id.tv_video_tab)
        TextView mVideoTabTv;  // 视频标签文本
        @Bind(R.id.tv_pic_tab)
        TextView mPicTabTv;  // 图片标签文本
        @Bind(R.id.video_player)
        public JZVideoPlayerStandard mVideoPlayer;  // 视频播放器
        @Bind(R.id.tv_exit_video)
        TextView mExitVideoTv;  // 退出视频按钮
        @Bind(R.id.iv_download_img)
        ImageView mDownloadImgIv;  // 下载图标
        @Bind(R.id.rl_lack)
        View mLackView;  // 缺少视图
        @Bind(R.id.tv_stall_name)
        TagTextView mStallNameTv;  // 摊位名称
        @Bind(R.id.tv_new_time)
        TextView mNewTimeTv;  // 新商品时间
        @Bind(R.id.tv_price)
        TextView mPriceTv;  // 价格
        @Bind(R.id.tv_upload_count)
        TextView mUploadCountTv;  // 上传数量
        @Bind(R.id.tv_upload)
        TextView mUploadTv;  // 上传按钮
        @Bind(R.id.ll_favorite)
        LinearLayout mFavoriteLayout;  // 收藏按钮
        @Bind(R.id.iv_favorite)
        ImageView mFavoriteIv;  // 收藏图标
        @Bind(R.id.tv_favorite)
        TextView mFavoriteTv;  // 收藏文本
        @Bind(R.id.ll_recommend_divider)
        View mRecommendDividerView;  // 推荐分隔线
        @Bind(R.id.rl_recommend)
        View mRecommendView;  // 推荐视图
        @Bind(R.id.iv_recommend)
        SquareImageView mRecommendIv;  // 推荐图片
        @Bind(R.id.tv_recommend_item_name)
        TagTextView mRecommendItemNameTv;  // 推荐商品名称
        @Bind(R.id.ll_recommend_slogan)
        LinearLayout mRecommendSloganLayout;  // 推荐语容器
        @Bind(R.id.tv_recommend_price)
        TextView mRecommendPriceTv;  // 推荐价格
        @Bind(R.id.tv_recommend_upload_count)
        TextView mRecommendUploadCountTv;  // 推荐上传数量
        @Bind(R.id.tv_recommend_new_time)
        TextView mRecommendNewTimeTv;  // 推荐新商品时间

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Must run before the listener setup below, because the bound fields are null until
            // then.
            ButterKnife.bind(this, itemView);

            mProductItemLayout.setOnClickListener(this::onProductClick);
            mBannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With tabs visible, page 0 with a video selects the video tab and hides the
                    // dots. Any other page selects the picture tab and shows the dots.
                    if (mVideoTabLayout.getVisibility() == View.VISIBLE) {
                        if (position == 0 && mVideoTabTv.getVisibility() == View.VISIBLE) {
                            setTabState(VIEW_TYPE_VIDEO);
                            mDotContainerLayout.setVisibility(View.GONE);
                        } else {
                            setTabState(VIEW_TYPE_IMAGE);
                            mDotContainerLayout.setVisibility(View.VISIBLE);
                            int size = mDotContainerLayout.getChildCount();
                            for (int i = 0; i < size; i++) {
                                ImageView dotView = (ImageView) mDotContainerLayout.getChildAt(i);
                                // When a video page leads, the selected dot is the page minus one.
                                // Example: a video plus 3 images on page 2 selects dot 1.
                                dotView.setBackgroundResource(i == (mVideoTabTv.getVisibility() == View.VISIBLE ? position - 1 : position)
                                        ? R.drawable.detail_banner_dot_selected_shape : R.drawable.detail_banner_dot_unselect_shape);
                            }
                        }
                    } else {
                        // Without tabs the dot index equals the page. For a video-only item the
                        // dot container has no children, so the loop does nothing.
                        int size = mDotContainerLayout.getChildCount();
                        for (int i = 0; i < size; i++) {
                            ImageView dotView = (ImageView) mDotContainerLayout.getChildAt(i);
                            dotView.setBackgroundResource(i == position ? R.drawable.detail_banner_dot_selected_shape : R.drawable.detail_banner_dot_unselect_shape);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mVideoTabTv.setOnClickListener(this::onVideoTabClick);
            mPicTabTv.setOnClickListener(this::onPicTabClick);
            mDownloadImgIv.setOnClickListener(this::onDownloadClick);
            mUploadTv.setOnClickListener(this::onUploadClick);
            mFavoriteLayout.setOnClickListener(this::onFavoriteClick);
            mRecommendDividerView.setOnClickListener(this::onRecommendDividerClick);
            mRecommendView.setOnClickListener(this::onRecommendClick);
        }

        @SensorsDataInstrumented
        private void onProductClick(View v) {
            // Unboxes the position stored by onBindViewHolder, then checks it against the current
            // list before opening the detail.
            int position = (int) v.getTag();

            if (position >= 0 && position < items.size()) {
                openDetail(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onVideoTabClick(View v) {
            // The video tab always goes to page 0, the video cover.
            if (mBannerVp.getCurrentItem() != 0) {
                mBannerVp.setCurrentItem(0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onPicTabClick(View v) {
            // The picture tab moves to page 1 only when a video is present and page 0 is showing;
            // on an image page it stays put.
            if (mVideoTabTv.getVisibility() == View.VISIBLE &&
                    mBannerVp.getCurrentItem() == 0) {
                mBannerVp.setCurrentItem(1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onDownloadClick(View v) {
            // Asks for storage permission, which starts the download once granted. The tracking
            // below runs right away, whether or not permission is granted, with "1" when videoFlag
            // is 1.
            int position = (int) v.getTag();

            if (position >= 0 && position < items.size()) {
                FocusNewDetailsListEntity.FocusNewDetailBean detailBean = items.get(position);
                PermissionHelper.requestStoragePermissions(context, new DownloadPermissionCallback(detailBean));

                final String segment = MinerixSegments.buildParams("item_id=" + detailBean.id, "expose_no=" + detailBean.exposeNo);
                String value;
                if (detailBean.videoFlag == 1) {
                    value = "1";
                } else {
                    value = "0";
                }
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_download", value,
                        IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_), segment);
                if (detailBean.videoFlag == 1) {
                    // The two calls differ only in the last argument, which is true exactly when
                    // videoFlag is 1.
                    AnalyticsTracker.trackItemDownload(SensorsDataAPI.sharedInstance().getLastScreenUrl(), detailBean.traceId, detailBean.id, EmptyCheckUtils.isListNotEmpty(detailBean.imgs), true);
                } else {
                    AnalyticsTracker.trackItemDownload(SensorsDataAPI.sharedInstance().getLastScreenUrl(), detailBean.traceId, detailBean.id, EmptyCheckUtils.isListNotEmpty(detailBean.imgs), false);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onUploadClick(View v) {
            // Starts the detail lookup that leads to upload, tracks c_us with a null value, and
            // sends an ad exposure only for ad items with adsType 2.
            int position = (int) v.getTag();
            if (position >= 0 && position < items.size()) {
                FocusNewDetailsListEntity.FocusNewDetailBean detailBean = items.get(position);
                loadProductDetail(detailBean);

                final String segment = MinerixSegments.buildParams("item_id=" + detailBean.id, "expose_no=" + detailBean.exposeNo);
                MinerixTracking.trackExposureWithIndexAndSegment(context, "c_us", null,
                        IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_), segment);
                // 广告曝光
                if (detailBean.ad && detailBean.adDetail != null && detailBean.adDetail.adsType == 2) {
                    String index = IndexUtils.formatIndexPair(IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_));
                    AdRequestHelper.requestAdExposure(
                            detailBean.adDetail.getMaterialId(),
                            index,
                            detailBean.adDetail.adId,
                            detailBean.adDetail.areaId,
                            detailBean.adDetail.exposureId,
                            detailBean.adDetail.exposureValue
                    );
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onFavoriteClick(View v) {
            int position = (int) v.getTag();
            if (position >= 0 && position < items.size()) {
                FocusNewDetailsListEntity.FocusNewDetailBean detailBean = items.get(position);
                // Passes this holder's favorite views so the request callbacks update this row.
                toggleFavorite(position, detailBean, mFavoriteLayout, mFavoriteTv, mFavoriteIv);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onRecommendDividerClick(View v) {
            // A tap on the divider is only tracked; it does not open anything.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onRecommendClick(View v) {
            // A missing recommendation is tracked and then ignored. Otherwise the recommended item
            // opens with its own id and traceId, while the index pair still comes from the parent
            // item.
            int position = (int) v.getTag();
            if (position >= 0 && position < items.size()) {
                FocusNewDetailsListEntity.FocusNewDetailBean detailBean = items.get(position);
                if (detailBean.sameStyleItem == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ProductDetailContainerActivity.start(context, detailBean.sameStyleItem.id, detailBean.sameStyleItem.traceId);

                // district=same_style separates recommendation clicks from main-item clicks
                // (item_list) in tracking.
                final String mSegment = MinerixSegments.buildParams("expose_no=" + detailBean.exposeNo, "district=same_style");

                // 埋点
                if (detailBean.sameStyleItem.ad) {
                    // Same ad rules as openDetail, applied to the recommendation's ad fields: only
                    // adsType 2 sends an exposure and material-id tracking, and non-ad items are
                    // tracked as c_item.
                    if (detailBean.sameStyleItem.adDetail != null && detailBean.sameStyleItem.adDetail.adsType == 2) {
                        String index = IndexUtils.formatIndexPair(IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_));
                        AdRequestHelper.requestAdExposure(
                                detailBean.sameStyleItem.adDetail.getMaterialId(),
                                index,
                                detailBean.sameStyleItem.adDetail.adId,
                                detailBean.sameStyleItem.adDetail.areaId,
                                detailBean.sameStyleItem.adDetail.exposureId,
                                detailBean.sameStyleItem.adDetail.exposureValue
                        );
                        MinerixTracking.trackExposureWithIndexAndSegment(
                                context,
                                "c_ad_materialid",
                                detailBean.sameStyleItem.adDetail.getMaterialId(),
                                IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_),
                                mSegment
                        );
                    }
                } else {
                    MinerixTracking.trackExposureWithIndexAndSegment(
                            context,
                            "c_item",
                            detailBean.sameStyleItem.id,
                            IndexUtils.makeIndexPairFrom(detailBean._stallIndex_, detailBean._itemIndex_),
                            mSegment
                    );
                }
                if (detailBean.sameStyleItem.sensorData != null) {
                    AnalyticsTracker.trackItemClick("", detailBean.sameStyleItem.sensorData.clickData);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Swaps the checked background and white text between the two tabs; any index other than
         * the two view-type constants leaves them unchanged.
         */
        private void setTabState(int index) {
            if (index == VIEW_TYPE_VIDEO) {
                mVideoTabTv.setBackgroundResource(R.drawable.detail_video_check_bg_shape);
                mVideoTabTv.setTextColor(Color.WHITE);
                mPicTabTv.setBackgroundResource(R.drawable.detail_video_uncheck_bg_shape);
                mPicTabTv.setTextColor(ContextCompat.getColor(context, R.color.title_bar_divider));
            } else if (index == VIEW_TYPE_IMAGE) {
                mVideoTabTv.setBackgroundResource(R.drawable.detail_video_uncheck_bg_shape);
                mVideoTabTv.setTextColor(ContextCompat.getColor(context, R.color.title_bar_divider));
                mPicTabTv.setBackgroundResource(R.drawable.detail_video_check_bg_shape);
                mPicTabTv.setTextColor(Color.WHITE);
            }
        }

    }

    /**
     * 关闭盗图对话框
     */
    private void dismissTheftDialog() {
        // Skips the dismiss while the activity is finishing. After dismissing it clears
        // theftDialog, so the next theft prompt builds a new dialog.
        if (!((Activity) context).isFinishing() && theftDialog != null && theftDialog.isShowing()) {
            theftDialog.dismiss();
            theftDialog = null;
        }
    }
}
