/*
 * Card for a home-feed shop advertisement. bindRecord fills the cover image, follow icon, badge
 * icon, recommendation tag, main-category line and ad label from one HomeEntity.Record, and starts
 * a muted video when the record has one. The bound record and position stay in fields that the
 * click handlers read, so bindRecord must run before any click. Tapping either background opens
 * the stall page and then releases the video. Tapping the follow icon either starts login or runs
 * a follow or unfollow presenter, whose success callback flips shopAdMeta.isFavorite and the icon
 * state.
 */
package com.draletia.vvic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.common.player.JZVideoPlayer;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.lorlavik.lib.common.player.MuteJZVideoPlayerStandard;
import com.lorlavik.lib.ui.layout.CustomSizeCardView;
import com.lorlavik.lib.ui.tagview.TagItemView;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.entity.HomeEntity;
import com.draletia.vvic.mvp.presenter.AdRequestHelper;
import com.draletia.vvic.mvp.presenter.ShopSessionPresenter;
import com.draletia.vvic.mvp.presenter.ShopBatchPresenter;

import app.prefs.SharedPrefs;
import toast.ToastUtils;

/**
 * 首页广告展示 广告档口信息 item view
 */
public class HomeShopAdItemView extends CustomSizeCardView implements View.OnClickListener {
    private View bgView1;
    private View bgView2;
    ImageView imageView;
    ImageView followView;
    ImageView strengthIcon;
    TextView shopNameTv;
    TextView categoryTv;
    TextView recommendTv;
    TextView adTv;
    MuteJZVideoPlayerStandard videoPlayer;

    /**
     * Adapter position of the bound record; it goes to the listener and, through
     * IndexUtils.formatIndexOf, to the ad exposure request.
     */
    private int position;
    private Context context;
    /**
     * Record from the last bindRecord call, possibly null; the follow callbacks change its
     * shopAdMeta.isFavorite in place.
     */
    private HomeEntity.Record record;
    private OnRecordClickListener clickListener;

    public HomeShopAdItemView(Context context) {
        this(context, null);
    }

    public HomeShopAdItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeShopAdItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        this.context = context;
        // Inflating with attachToRoot true makes the layout's views children of this card, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.home_shop_ad_item_layout, this, true);
        bgView1 = findViewById(R.id.view_bg1);
        bgView2 = findViewById(R.id.view_bg2);
        imageView = findViewById(R.id.iv_img);
        followView = findViewById(R.id.iv_shop_follow);
        strengthIcon = findViewById(R.id.iv_strength_icon);
        shopNameTv = findViewById(R.id.tv_shop_name);
        categoryTv = findViewById(R.id.tv_category);
        recommendTv = findViewById(R.id.tv_recommend);
        adTv = findViewById(R.id.tv_ad);
        videoPlayer = findViewById(R.id.video_player);
    }

    public void setOnClickRecordListener(OnRecordClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Uses the same test bindRecord uses to choose between playVideo and hideVideo; it is false
     * before any bind and after binding null.
     */
    public boolean hasVideo() {
        return null != record && record.video_flag == 1 && !TextUtils.isEmpty(record.video_url);
    }

    public void bindRecord(HomeEntity.Record record, int position) {
        this.position = position;
        this.record = record;
        // Position and record are stored before this check, so binding null clears the record but
        // leaves the previous visuals on screen.
        if (null == record) return;
        String image_url;
        // With video_flag 1 and the stored setting on, the video cover image is used, falling back
        // to index_img_url when it is empty; otherwise index_img_url is used.
        if (1 == record.video_flag && SharedPrefs.getBoolean4("com.draletia.vvic.setting.wifi.video.status.flag")) {
            image_url = !TextUtils.isEmpty(this.record.video_img_url) ? this.record.video_img_url : this.record.index_img_url;
        } else {
            image_url = this.record.index_img_url;
        }
        // The formatted URL is also passed to playVideo as the player thumbnail, so the card and
        // the player show the same image.
        image_url = DensityUtils.formatImageUrl(this.record.item_type, image_url, String.valueOf(500));
        ImageLoader.getInstance().loadUrl(this.context, image_url).into(imageView);
        // A missing shopAdMeta counts as not followed.
        boolean is_favorite = null != this.record.shopAdMeta && this.record.shopAdMeta.isFavorite;
        setShopFollow(is_favorite);
        recommendTv.setText(null != record.shopAdMeta ? record.shopAdMeta.recReason : null);
        int tag_color, tag_bg_color;
        // Strength flags win over credit level. When strengthFactory is 1 the factory icon is
        // shown even if strength is also 1. Each branch also picks the text and background colour
        // pair that the tag uses below.
        if (record.strength == 1 || record.strengthFactory == 1) {
            strengthIcon.setVisibility(VISIBLE);
            int icon_res = record.strengthFactory == 1 ? R.drawable.market_strength_factory : R.drawable.product_info_slzz;
            strengthIcon.setImageResource(icon_res);
            tag_color = R.color.color_f21a53;
            tag_bg_color = R.color.color_ffe8ec;
        } else {
            // Credit level is checked before cooperateShop, so a record with creditLevel "3" and
            // cooperateShop 1 shows the great-credit icon; with none of these the icon is hidden.
            if ("3".equals(record.creditLevel)) {
                strengthIcon.setVisibility(VISIBLE);
                strengthIcon.setImageResource(R.drawable.icon_circle_credit_level_great);
            } else if ("2".equals(this.record.creditLevel)) {
                strengthIcon.setVisibility(VISIBLE);
                strengthIcon.setImageResource(R.drawable.icon_circle_credit_level_good);
            } else if (this.record.cooperateShop == 1) {
                strengthIcon.setVisibility(VISIBLE);
                strengthIcon.setImageResource(R.drawable.yzdf_tag_ic_shop_result);
            } else strengthIcon.setVisibility(GONE);
            tag_color = R.color.color_ef7013;
            tag_bg_color = R.color.color_fff7e8;
        }
        recommendTv.setTextColor(ContextCompat.getColor(context, tag_color));
        int tagBgColor = ContextCompat.getColor(context, tag_bg_color);
        // The tag background is built from the chosen background colour and a 2 dp measurement,
        // and it is rebuilt on every bind.
        GradientDrawable tagGradientDrawable = TagItemView.createShapeDrawable(
                tagBgColor,
                tagBgColor,
                0, DensityUtils.dp2px(context, 2.0F)
        );
        recommendTv.setBackground(tagGradientDrawable);

        shopNameTv.setText(this.record.shop_name);
        // Example: cateNameList [A, B] gives the main-product prefix followed by "A、B", because
        // the separator left by the loop is cut off. A missing or empty list shows only the
        // prefix.
        if (null != record.shopAdMeta && EmptyCheckUtils.isNotEmpty(record.shopAdMeta.cateNameList)) {
            StringBuilder cate_str = new StringBuilder();
            cate_str.append(context.getString(R.string.product_detail_main_product));
            for (String cate : record.shopAdMeta.cateNameList) {
                cate_str.append(cate).append("、");
            }
            String mainProduct = cate_str.toString();
            if (mainProduct.endsWith("、")) {
                mainProduct = mainProduct.substring(0, mainProduct.length() - 1);
            }
            categoryTv.setText(mainProduct);
        } else
            categoryTv.setText(R.string.product_detail_main_product);
        adTv.setVisibility(this.record.is_recommend == 1 ? VISIBLE : GONE);
        // Whether video plays depends only on video_flag and the URL, not on the setting checked
        // for the cover image above.
        if (record.video_flag == 1 && !TextUtils.isEmpty(record.video_url)) {
            playVideo(image_url);
        } else
            hideVideo();

        // The three listeners are set again on every bind; this view handles all of them, and
        // onClick tells them apart by id.
        bgView1.setOnClickListener(this);
        bgView2.setOnClickListener(this);
        followView.setOnClickListener(this);
    }

    /**
     * The selected state marks a followed shop; an unfollowed icon is tinted white, and the tint
     * is cleared once the shop is followed.
     */
    private void setShopFollow(boolean isFollow) {
        if(isFollow){
            followView.setSelected(true);
            followView.setColorFilter(null);
        }else {
            followView.setSelected(false);
            followView.setColorFilter(Color.WHITE);
        }
    }

    private void playVideo(String image_url) {
        hideVideo();
        // These orientation fields are static on JZVideoPlayer, so every player in the process
        // sees these values.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
        JZVideoPlayer.NORMAL_ORIENTATION = 7;
        // The video URL goes through the application's proxy before it reaches the player.
        videoPlayer.setUp(BaseApplication.getProxy(context).getProxyUrl(this.record.video_url), 0, "");
        ImageLoader.getInstance().loadUrlWithPlaceholders(context, image_url, 0, 0).setScaleType(1).into(videoPlayer.thumbImageView);
        // Only completion does anything; it goes to onVideoComplete.
        videoPlayer.setPlayListener(new JZVideoPlayerStandard.PlayListener() {
            @Override
            public void onStartPlay() {

            }

            @Override
            public void complete() {
                onVideoComplete();
            }
        });
    }

    /**
     * 播放结束
     */
    public void onVideoComplete() {
        // Network type 1 with the stored setting on restarts playback through resetVideo. Type 0
        // shows a network-error toast. Any other type does nothing.
        switch (NetworkUtils.getNetworkType(context)) {
            case 1:
                if (SharedPrefs.getBoolean4("com.draletia.vvic.setting.wifi.video.status.flag")) {
                    resetVideo(videoPlayer);
                }
                break;
            case 0:
                ToastUtils.showShort("网络异常，请稍后重试！");
                break;
        }
    }
    private void resetVideo(JZVideoPlayerStandard videoPlayerStandard) {
        if (null != videoPlayerStandard) {
            // Shared playback is released only when this player is the current one. After the GONE
            // and VISIBLE pairs, both the player and its texture container are visible before
            // startVideo.
            if (videoPlayerStandard.isCurrentPlay()) JZVideoPlayer.releaseAllVideos();
            videoPlayerStandard.setVisibility(GONE);
            videoPlayerStandard.setVisibility(VISIBLE);
            videoPlayerStandard.textureViewContainer.setVisibility(GONE);
            videoPlayerStandard.textureViewContainer.setVisibility(VISIBLE);
            videoPlayerStandard.startVideo();
        }
    }

    /**
     * Only hides the view; bindRecord calls it for records without video, and playVideo calls it
     * first.
     */
    public void hideVideo() {
        videoPlayer.setVisibility(GONE);
    }

    /**
     * Unlike hideVideo, this also calls JZVideoPlayer.releaseAllVideos() when isCurrentPlay() is true. It is null-safe, so it
     * may run after the player reference is gone.
     */
    public void releaseVideo() {
        if (null != videoPlayer) {
            if (videoPlayer.isCurrentPlay()) JZVideoPlayer.releaseAllVideos();
            videoPlayer.setVisibility(GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Follow taps go to onFollowButtonClick, and background taps open the stall page before
        // releasing the video; the tracking helper records the click for every id, including
        // unmatched ones.
        switch (v.getId()) {
            case R.id.iv_shop_follow:
                onFollowButtonClick();
                break;
            case R.id.view_bg1:
            case R.id.view_bg2:
                openStallHome();
                releaseVideo();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击关注、取消关注
     */
    private void onFollowButtonClick() {
        // Without a token only the login flow starts. With a token but no record or shopAdMeta,
        // the tap is ignored. The listener is called before the request, so it still sees the old
        // favourite state.
        if (AccountManager.getInstance().hasToken()) {
            if (null != record && null != record.shopAdMeta) {
                if (null != clickListener) clickListener.onFollowRequested(position, record);
                // Only a new follow reports an ad exposure; an unfollow does not.
                if (record.shopAdMeta.isFavorite) {
                    cancelFollow(record);
                } else {
                    trackAdClick(record, position);
                    followShop(record);
                }
            }
        } else OneKeyLoginManager.getInstance().startOneKeyLogin(context);
    }
    /**
     * 打开档口详情页
     */
    private void openStallHome() {
        // Needs a non-null bound record, because shopId and vid are read from it for the route.
        if (null != clickListener)
            clickListener.onItemClick(position, record);
        ARouter.getInstance().build("/app/StallHomeActivity")
                .withLong("mStallId", record.shopId)
                .withString("pinnedVid", record.vid)
                .navigation();
        trackAdClick(record, position);
    }

    /**
     * 广告埋点
     */
    private void trackAdClick(HomeEntity.Record record, int adPosition) {
        // Exposure is requested only when adId is not empty and adsType is 2; the position is
        // formatted by IndexUtils before it is sent.
        if (!TextUtils.isEmpty(record.adId) && record.adsType == 2) {
            AdRequestHelper.requestAdExposure(record.orderMaterialId, IndexUtils.formatIndexOf(adPosition), record.adId, record.areaId,
                    record.exposureId, record.exposureValue);
        }
    }

    /**
     * 关注档口
     */
    private void followShop(HomeEntity.Record clickRecord) {
        // The context is cast to BaseActivity, so this view has to be hosted in one. The request
        // starts with loadShop and the shop id at the end of this method.
        ShopSessionPresenter presenter = new ShopSessionPresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(HomeShopAdItemView.this.context.getString(R.string.str_shop_follow_success), Toast.LENGTH_SHORT);
                // Changing the shared record means a later rebind of the same record shows it as
                // followed.
                if (null != clickRecord.shopAdMeta) clickRecord.shopAdMeta.isFavorite = true;
                setShopFollow(true);
            }

            @Override
            public void onError(ApiError2 e) {
                // Error code 299 shows the server message as a long toast; any other code shows it
                // as a short toast.
                if (e.getErrorCode() == 299) {
                    ToastUtils.show(e.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showShort(e.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                followView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                followView.setEnabled(false);
            }
        });
        presenter.loadShop(clickRecord.shopId);
    }

    /**
     * 取消关注
     */
    private void cancelFollow(HomeEntity.Record clickRecord) {
        // Same flow as followShop, but it uses ShopBatchPresenter and passes the single shop id as
        // a string; every error shows a long toast.
        ShopBatchPresenter presenter = new ShopBatchPresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(R.string.str_shop_cancel_follow);
                // Clearing the flag on the record makes the next tap on this item follow again.
                if (clickRecord.shopAdMeta != null)
                    clickRecord.shopAdMeta.isFavorite = false;
                setShopFollow(false);
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.show(e.getErrorMsg(), Toast.LENGTH_LONG);
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                followView.setEnabled(true);
            }

            @Override
            public void hideLoading() {
                followView.setEnabled(false);
            }
        });

        presenter.requestShopsByIds(String.valueOf(clickRecord.shopId));
    }

    /**
     * Host callbacks: onItemClick fires before stall navigation, and onFollowRequested fires
     * before either follow request is sent.
     */
    public interface OnRecordClickListener {
        void onItemClick(int position, HomeEntity.Record record);

        void onFollowRequested(int position, HomeEntity.Record record);
    }
}
