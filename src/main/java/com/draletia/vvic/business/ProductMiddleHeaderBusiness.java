/*
 * Drives the header of a product page. It inflates the header layout, binds its views, and fills
 * the banner, title, article number, price and favorite state from the ProductDetailEntity given
 * to setDetailEntity. Clicks reach bottomClick and videoBannerTabClick, which start presenter
 * requests (favorite add and cancel, SKU detail, cart, immediate buy, stall check) whose callbacks
 * update views or open other screens. Several handlers read productDetail, so setDetailEntity is
 * expected to have run first. The banner pager mixes an optional leading video page with image
 * pages, and onPageSelected keeps the tab strip and dots in step with it. Video download runs in
 * DownLoadFileService and reports through VideoDownloadCallback, and the host calls onBack, onExit
 * and onDestroyed to stop playback and release the timer and listeners.
 */
package com.draletia.vvic.business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.NumberStringUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.imageloader.ImageLoader;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.common.player.JZVideoPlayer;
import com.lorlavik.lib.common.player.JZVideoPlayerStandard;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.lib.ui.view.GoodsPriceView;
import com.lorlavik.lib.ui.view.SlideClashViewPager;
import com.lorlavik.module.base.business.PriceDisplayHelper;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.LookingSameActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.ProductMiddleActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.adapter.ListPagerAdapter;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.entity.BatchSelectBodyEntity;
import com.draletia.vvic.entity.ImmediateBuyEntity;
import com.draletia.vvic.entity.IsStallEntity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.SkuEntityV2;
import com.draletia.vvic.helper.SubmitOrderHelper;
import com.draletia.vvic.manager.UploadManager;
import com.draletia.vvic.mvp.presenter.BatchSelectPresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter;
import com.draletia.vvic.mvp.presenter.FavoriteMessagePresenter2;
import com.draletia.vvic.mvp.presenter.ImmediateBuyPresenter;
import com.draletia.vvic.mvp.presenter.IsStallPresenter;
import com.draletia.vvic.mvp.presenter.ProductDetailPresenter4;
import com.draletia.vvic.mvp.presenter.SkuDetailPresenter;
import com.draletia.vvic.receiver.DetailVideoDownLoadReceiver;
import com.draletia.vvic.service.DownLoadFileService;

import app.constants.ScreenMetrics;
import hash.HashUtil;
import app.prefs.SharedPrefs;
import toast.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ProductMiddleHeaderBusiness implements ViewPager.OnPageChangeListener, ProductMiddleActivity.PageListener {

    private static final int STATE_COLLECTED = 1;
    private static final int STATE_UNCOLLECTED = 0;
    private AsyncSubscription getContext = null;
    @Bind(R.id.rl_banner)
    RelativeLayout mBannerLayout;//banner
    @Bind(R.id.vp_banner)
    SlideClashViewPager mBannerVp;
    @Bind(R.id.tv_title)
    TextView mTitleTv;//标题
    @Bind(R.id.tv_number)
    TextView mNumberTv;//衣服编号
    @Bind(R.id.tv_new)
    TextView mNewTv;//上架时间(new)


    @Bind(R.id.ll_dot_container)
    LinearLayout mDotContainerLayout;//banner上的圆点
    @Bind(R.id.ll_bottom)
    LinearLayout mBottomLayout;//下面的Bar
    @Bind(R.id.iv_collect)
    ImageView mCollectIv;//是否收藏按钮ImageView
    @Bind(R.id.tv_collect)
    TextView mCollectTv;//收藏\取消收藏
    @Bind(R.id.goods_price_view)
    GoodsPriceView mGoodsPriceView;
    @Bind(R.id.ll_collect)
    LinearLayout mCollectionLayout;

    @Bind(R.id.ll_video_tab)
    LinearLayout mVideoTabLayout;//视频和图片栏
    @Bind(R.id.tv_video_tab)
    TextView mVideoTabTv;
    @Bind(R.id.tv_pic_tab)
    TextView mPicTabTv;
    @Bind(R.id.vs_video_player)
    ViewStub mVideoPlayerVS;//视频Player控件

    /**
     * Width and height in pixels of each banner dot, computed once in initView with
     * DensityUtils.dipToPx from 7 dp.
     */
    private int bannerDotSize;//banner上面的点的大小


    /**
     * Item id given to the constructor. It is sent as a string to the presenters and tracking
     * calls, and parsed with Long.parseLong for the favorite request and LookingSameActivity, so
     * those two paths throw NumberFormatException on a non-numeric id.
     */
    private String dismissWarningDialogFor;
    /**
     * Dialog built by showWarningDialog. dismissWarningDialog sets it back to null so that the
     * next warning builds a fresh dialog.
     */
    private Dialog getItemId;//警告对话框
    Context context;//获取上下文
    /**
     * Last value passed to updateFavoriteIcon. bottomClick treats 1 as favorited and any other
     * value as not favorited.
     */
    private int collectState;//收藏状态
    private Dialog blockedDialog;//黑名单对话框
    /**
     * Progress dialog built by downloadVideo. Its child views are handed to the download callback,
     * and updateDownloadProgress writes to them only while this dialog is showing.
     */
    private Dialog dismissBlockedDialogFor;//下载视频的对话框
    private Dialog confirmDialog;//再次确认的对话框

    private JZVideoPlayerStandard videoPlayer;//视频播放器
    /**
     * Button inflated together with the video player in initVideoPlayer. It is shown while the
     * video plays, and tapping it stops playback and hides the player.
     */
    private TextView addItemToCartFor;

    /**
     * Created on first use by scheduleCollectTimeout and shared by later schedules. onDestroyed
     * cancels it and sets it to null.
     */
    private Timer collectTimer;
    private View headerView;//头部View
    /**
     * Set to true by startVideoDownloadService and set back to false only by resetDownloadState.
     * downloadVideo refuses a new download while it is true.
     */
    private boolean dismissDownloadDialogFor;//视频是否正在下载
    private AppModuleActivity activity;
    private ProductDetailEntity productDetail;
    /**
     * Cleared at the start of each checkStallOwner and set from the server reply when one arrives.
     */
    private boolean isStallOwner;
    /**
     * 0 when the video tab is highlighted and 1 when the picture tab is highlighted. Only
     * selectBannerTab sets it, and videoBannerTabClick reads it to ignore a tap on the tab that is
     * already selected.
     */
    private int bannerTabIndex;   //banner标签位置
    /**
     * Refers to this same object and is exposed through getSelfListener so that the host can
     * register the page callbacks.
     */
    private ProductMiddleActivity.PageListener selfListener = this;

    /**
     * The context must be an AppModuleActivity, because it is cast and kept as activity. initView
     * runs here, so the header views exist once the object is built, but nothing is filled in
     * until setDetailEntity.
     */
    public ProductMiddleHeaderBusiness(Context context, String itemId) {
        this.context = context;
        dismissWarningDialogFor = itemId;
        this.activity = (AppModuleActivity) context;
        initView();
    }

    /**
     * Sends the favorite request for this item and its shop, so productDetail and
     * productDetail.shop must be set before this runs. On success the icon switches to favorited
     * and the first-order guide is told. Error code 299 shows its message with the long toast
     * duration, and any other error uses the default duration.
     */
    private void addFavorite() {
        // 收藏接口
        new FavoriteMessagePresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showWithDuration(context.getString(R.string.collect_success), Toast.LENGTH_SHORT);
                updateFavoriteIcon(1);
                FirstOrderGuideManager.getInstance().onGoodsCollected(context);
            }

            @Override
            public void onError(ApiError2 e) {
                if (e.getErrorCode() == 299) {
                    ToastUtils.showWithDuration(e.getErrorMsg(), Toast.LENGTH_LONG);
                } else {
                    ToastUtils.show(e.getErrorMsg());
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();

            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).loadFavoriteMessages(Long.parseLong(dismissWarningDialogFor), productDetail.shop.id);
    }

    /**
     * Posts the cart body built by the SKU purchase dialog. Success only shows a toast and leaves
     * the header views unchanged.
     */
    private void addItemToCart(int number, BatchSelectBodyEntity entity) {
        new BatchSelectPresenter((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.show("成功加入进货车");

            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.show(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }
            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        }).requestWithBody(entity);
    }

    /**
     * Starts the video without a tap only when the network type is 1, the value that
     * playVideoWithNetworkCheck plays without a traffic notice, and the stored setting flag is
     * true.
     */
    private void autoPlayOnWifi() {

        if (NetworkUtils.getNetworkType(context) == 1 && SharedPrefs.getBoolean4("com.draletia.vvic.setting.wifi.video.status.flag")) {
            playVideo();
        }

    }

    /**
     * Removes this item from favorites by its id string and switches the icon back to unfavorited
     * on success. This callback does not re-enable the collection button; the timer scheduled in
     * bottomClick does that.
     */
    private void cancelFavorite() {
        new FavoriteMessagePresenter2((BaseActivity) context, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showWithDuration(context.getString(R.string.collect_cancel), Toast.LENGTH_SHORT);
                updateFavoriteIcon(0);
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.show(e.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).requestByItemIds(dismissWarningDialogFor);
    }

    /**
     * The banner layout params are cast to LinearLayout.LayoutParams, so rl_banner must sit
     * directly inside a LinearLayout in the header layout.
     */
    private void adjustBannerHeight() {
        LinearLayout.LayoutParams bannerLP = (LinearLayout.LayoutParams) mBannerLayout.getLayoutParams();
        bannerLP.height = ScreenMetrics.bannerHeight;
        mBannerLayout.setLayoutParams(bannerLP);
    }

    /**
     * Called by CollectTimerTask on the Timer thread, so the change to the view is posted to the
     * UI thread.
     */
    private void enableCollectionLayout() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCollectionLayout.setEnabled(true);
            }
        });
    }
    //隐藏黑名单对话框
    private void dismissBlockedDialog() {
        if (blockedDialog != null && blockedDialog.isShowing()) {
            blockedDialog.dismiss();
            blockedDialog = null;
        }
    }

    /**
     * This only dismisses the progress dialog and does not clear dismissDownloadDialogFor
     * (resetDownloadState does that), so a download started earlier still counts as running.
     */
    private void dismissDownloadDialog() {
        if (dismissBlockedDialogFor != null && dismissBlockedDialogFor.isShowing()) {
            dismissBlockedDialogFor.dismiss();
            dismissBlockedDialogFor = null;
        }
    }

    private void dismissWarningDialog() {
        if (getItemId != null && getItemId.isShowing()) {
            getItemId.dismiss();
            getItemId = null;
        }
    }

    /**
     * Package-private because VideoDownloadConfirmListener calls it from both dialog buttons.
     * Setting the field to null lets showVideoDownloadConfirm build a new dialog next time.
     */
    void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {//判断是否正在显示该Dialog
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }


    /**
     * earlyWarning stays an empty string when productDetail, its item or the warning text is
     * absent. operType 1 opens the purchase dialog, whose type 1 adds to the cart and type 2 buys
     * at once. Any other operType opens the attribute dialog, which has no purchase action.
     */
    private void showSkuSelector(SkuEntityV2 entity, final int operType) {
        String earlyWarning = "";
        if (productDetail!=null&&productDetail.item!=null&& !TextUtils.isEmpty(productDetail.item.earlyWarning4Order)) {
            earlyWarning = productDetail.item.earlyWarning4Order;
        }
        if (operType == 1) {
            SkuPurchaseDialog dialog = new SkuPurchaseDialog(context);
            // Copied into a final local so the anonymous listener can capture it.
            final String finalEarlyWarning = earlyWarning;
            dialog.show(entity, finalEarlyWarning, new SkuPurchaseDialog.SelectionListener() {
                @Override
                public void onSelected(int type, int number, String skuId, final BatchSelectBodyEntity bodyEntity, final String vSkuId) {
                    if(type==1){
                        dialog.dismissDialog();
                        addItemToCart(number, bodyEntity);
                        MinerixTracking.trackExposureWithIndexAndSegment(context,
                                "c_addcart_addcart", vSkuId  , null,
                                "page_name=" + dismissWarningDialogFor + "" + skuId + "]");
                    }else if(type==2){
                        // Without a token the dialog stays open and one-key login starts, so the
                        // user can pick again after signing in.
                        if (AccountManager.getInstance().hasToken()) {
                            dialog.dismissDialog();
                            buyImmediately(bodyEntity);
                            MinerixTracking.trackExposureWithIndexAndSegment(context,
                                    "c_addcart_check", vSkuId  , null,
                                    "page_name=" + dismissWarningDialogFor + "" + skuId + "]");
                        }else{
                            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                        }
                    }
                }
            });
        } else {
            // 规格选择对话框
            new SkuAttrSelectDialog(context).showSkuAttrsDialog(entity,earlyWarning);
        }
    }



    /**
     * Releases the players through JZVideoPlayer only when this player is the current one, then
     * hides both the exit button and the player. The null checks let this run before
     * initVideoPlayer has created them.
     */
    private void stopVideoPlayback() {
        if (videoPlayer != null && videoPlayer.isCurrentPlay()) {
            JZVideoPlayer.releaseAllVideos();
        }
        if (addItemToCartFor != null) {
            addItemToCartFor.setVisibility(View.GONE);
        }
        if (videoPlayer != null) {
            videoPlayer.setVisibility(View.GONE);//视频隐藏
        }
    }

    /**
     * 创建圆点
     */
    private ImageView createDotView(int position) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bannerDotSize, bannerDotSize);
        // The left margin uses the same 7 dp as the dot size, so the gap between dots equals one
        // dot width.
        layoutParams.setMargins(DensityUtils.dipToPx(context, 7f), 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        // Dot 0 starts selected to match the pager's first page, and onPageSelected restyles all
        // dots after that.
        if (position == 0) {
            imageView.setBackgroundResource(R.drawable.detail_banner_dot_selected_shape);
        } else {
            imageView.setBackgroundResource(R.drawable.detail_banner_dot_unselect_shape);
        }
        return imageView;
    }

    /**
     * 创建轮播页面
     */
    private View createBannerPage(String imageUrl, int type, String videoUrl) {
        View view = View.inflate(context, R.layout.detail_banner_layout, null);
        ImageView banner = view.findViewById(R.id.iv_img);
        ImageView videoFlag = view.findViewById(R.id.iv_video_flag);
        LinearLayout theftLayout = view.findViewById(R.id.ll_theft);
        // type 0 marks the video preview page and shows the video flag over it; buildBanner passes
        // 1 for every image page.
        videoFlag.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().loadUrl(context, imageUrl).into(banner);
        theftLayout.setVisibility(View.GONE);
        return view;
    }

    private void launchImageShare(List<String> vskuIdList, String itemId, int here, String marketId) {
        SubmitOrderHelper.INSTANCE.submit(activity,vskuIdList,itemId, here, marketId,null);
    }

    /**
     * Fetches SKU data for this item and calls showSkuSelector only when the reply and its item
     * are non-null. operType is passed through unchanged.
     */
    private void loadSkuAndShow(final int operType) {
        new SkuDetailPresenter((BaseActivity) context, new ResultCallback<SkuEntityV2>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(SkuEntityV2 entity) {
                if (entity != null && entity.item != null) {
                    showSkuSelector(entity, operType);
                }
            }
        },new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();//请求完成的数据展示
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).loadSkuDetail(dismissWarningDialogFor);
    }

    /**
     * Video and images give 1, images only give 5, video only gives 6, and neither gives 0.
     * buildBanner hides the banner on 0 and shows the tab strip only below 5, which here means
     * only type 1.
     */
    private int computeBannerType(boolean hasVideo, boolean hasImage) {
        int type = 0;
        if (hasVideo && hasImage) {
            type = 1;
        } else if (hasImage) {
            type = 5;
        } else if (hasVideo) {
            type = 6;
        }
        return type;
    }

    /**
     * Leaves the price view untouched when item.price is not a non-negative number string.
     */
    private void showPrice(ProductDetailEntity.Item item) {
        if (!NumberStringUtils.isNonNegativeNumber(item.price)) {
            return;
        }
        PriceDisplayHelper.bindPrice(item.price, mGoodsPriceView);
    }


    /**
     * ButterKnife.bind must run on the inflated header before any bound field is used, because it
     * fills mBannerVp, mCollectionLayout and mBannerLayout, which the next steps read.
     */
    private void initView() {
        headerView = View.inflate(context, R.layout.layout_product_middle_header, null);
        headerView.setId(999);
        ButterKnife.bind(this, headerView);
        bannerDotSize = DensityUtils.dipToPx(context, 7f);
        mBannerVp.setOnPageChangeListener(this);
        mCollectionLayout.setEnabled(true);
        EventBus.getDefault().register(context);
        adjustBannerHeight();
    }

    /**
     * Compares the simple class name of the host activity with ScreenMetrics.HOST_ACTIVITY_NAME
     * and returns false when activity is null. The download callback uses it to decide whether to
     * touch this object's dialogs.
     */
    private boolean isHostActivity() {
        if (activity == null) {
            return false;
        }
        String name = activity.getClass().getSimpleName();
        return ScreenMetrics.HOST_ACTIVITY_NAME.equals(name);
    }

    /**
     * isStallOwner is cleared first, so it stays false when there is no network, no token or an
     * error reply. This presenter gets no loading listener, so no loading UI is shown.
     */
    private void checkStallOwner() {
        isStallOwner = false;
        if (!NetworkUtils.isNetworkConnected((BaseActivity) context)) {
            return;
        }
        if (!AccountManager.getInstance().hasToken()) {
            return;
        }
        new IsStallPresenter((BaseActivity) context, new ResultCallback<IsStallEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {

            }

            @Override
            public void onSuccess(IsStallEntity entity) {
                if (entity != null) {
                    isStallOwner = entity.is_shop_owner;
                }
            }
        }, null).checkIsStall();
    }

    /**
     * Redraws the price from the current productDetail and does nothing before setDetailEntity has
     * supplied an item.
     */
    private void loadPrice() {
        if (productDetail == null || productDetail.item == null) {
            return;
        }
        showPrice(productDetail.item);
    }

    /**
     * Requests the item detail again only to refresh the favorite icon from is_favorited. Errors
     * are ignored, which leaves the icon as bindProductDetail set it.
     */
    private void checkFavoriteStatus() {
        new ProductDetailPresenter4((BaseActivity) context, new ResultCallback<ProductDetailEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
            }

            @Override
            public void onSuccess(ProductDetailEntity entity) {
                if (entity != null) {
                    updateFavoriteIcon(entity.is_favorited);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();//请求完成的数据展示
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), true);
            }
        }).requestDetailById(dismissWarningDialogFor);
    }

    /**
     * Builds one pager page per URL in hasList, preferring the small images, plus a leading video
     * page. The dots are always counted from big. For example, a video with three big images gives
     * four pages (page 0 the video, pages 1 to 3 the images), dots 0 to 2, and a visible tab strip
     * with the video tab selected.
     */
    private void buildBanner(List<String> big, List<String> small, ProductDetailEntity.Item item) {
        boolean hasSmall = small != null && small.size() > 0;
        // The old dots are cleared first, so calling setDetailEntity a second time rebuilds the
        // banner without duplicate dots.
        mDotContainerLayout.removeAllViews();
        boolean hasImg = big != null && big.size() > 0;
        boolean hasVideo = item.video_flag == 1;
        List<String> hasList = new ArrayList<>();//banner图片容器
        if (hasImg) {//有图片的时候
            mPicTabTv.setVisibility(View.VISIBLE);
            for (int i = 0; i < big.size(); i++) {
                ImageView dot = createDotView(i);//创建圆点
                mDotContainerLayout.addView(dot);//添加圆点
            }
            // The dots are made visible only for more than one image; a single image leaves the
            // container as the layout set it.
            if (big.size() > 1) {
                mDotContainerLayout.setVisibility(View.VISIBLE);
            }
            if(hasSmall){
                hasList.addAll(small);   //有小图时优先使用小图
            }else{
                hasList.addAll(big);
            }
        }
        if (hasVideo) {
            mVideoTabTv.setVisibility(View.VISIBLE);
            mBannerLayout.setVisibility(View.VISIBLE);
            // With a video the dots start hidden because page 0 is the video, and onPageSelected
            // shows them on the image pages.
            mDotContainerLayout.setVisibility(View.GONE);
            mVideoTabLayout.setVisibility(View.VISIBLE);   //有视频
            hasList.add(0, item.video_img_url );   //视频预览图放在最前面
        }
        int type = computeBannerType(hasVideo, hasImg); //计算banner类型
        if (type == 0) {//图片视频都不存在的时候隐藏
            mBannerLayout.setVisibility(View.GONE);
            return;
        }
        // type < 5 holds only for type 1, video plus images.
        if (type < 5) {//图片和视频都存在
            mVideoTabLayout.setVisibility(View.VISIBLE);
            selectBannerTab(0); // 默认选中视频（0视频，1图片）
        } else {
            mVideoTabLayout.setVisibility(View.GONE);
        }
        List<View> list = new ArrayList<>();
        for (int i = 0, n = hasList.size(); i < n; i++) {
            View view;
            //如果第一个视频存在
            if (i == 0 && hasVideo) {
                //创建视频的预览图的图片
                view = createBannerPage(hasList.get(i), 0, item.video_url);
                view.setOnClickListener(new BannerClickListener(true, item));

            } else {
                view = createBannerPage(hasList.get(i), 1, null);
                // j is the image's index in l: with a leading video page, pager page i holds image
                // i - 1, so page 2 maps to image 1.
                int j = i;
                if (hasVideo) {
                    j--;
                }
                List<String> l;
              if (hasSmall){
                  l=small;
               }else{
                  l=big;
                }
               view.setOnClickListener(new BannerClickListener(l, j, item));
            }
            list.add(view);
        }
        ListPagerAdapter adapter = new ListPagerAdapter(list);
        mBannerVp.setAdapter(adapter);
        // autoPlayOnWifi can reach playVideo, which needs the player. bindProductDetail calls
        // initVideoPlayer before buildBanner whenever video_flag is 1, so the player exists here.
        if (hasVideo) {
            autoPlayOnWifi();
        }
    }

    /**
     * collectState records favorited even when the user is logged out, but without a token the
     * icon always shows unfavorited.
     */
    private void updateFavoriteIcon(int favorited) {
        collectState = favorited;
        if (AccountManager.getInstance().hasToken()) {
            if (favorited == 1) {//已收藏
                mCollectIv.setImageResource(R.drawable.product_detail_collect);
                mCollectTv.setText(context.getString(R.string.product_detail_bottom_collect));
            } else {
                mCollectIv.setImageResource(R.drawable.product_detail_uncollect);
                mCollectTv.setText(context.getString(R.string.product_detail_bottom_uncollect));
            }
        } else {
            mCollectIv.setImageResource(R.drawable.product_detail_uncollect);
            mCollectTv.setText(context.getString(R.string.product_detail_bottom_uncollect));
        }
    }

    /**
     * A null entity is ignored, and a null item skips everything except the favorite icon.
     * initVideoPlayer inflates the ViewStub, which works only once, so this method expects a video
     * item only on its first call.
     */
    private void bindProductDetail() {
        if (productDetail == null) {
            return;
        }
        ProductDetailEntity.Item item = productDetail.item;
        if (item != null) {
            if (item.video_flag == 1) {
                initVideoPlayer(item);
            }
            List<String> big = null;
            if (item.imgs != null) {
                // The image list is copied, so the banner listeners hold their own list rather
                // than the entity's.
                big= new ArrayList<>(item.imgs);
            }

          List<String>  small = item.imgs_small;
            // An empty small list becomes null, so buildBanner uses the big images for the pages.
            if (small != null && small.size() > 0) {
                small = new ArrayList<>(item.imgs_small);
            }else{
                small=null;
            }
            buildBanner(big, small,item);
            if (!TextUtils.isEmpty(item.title)) {
                mTitleTv.setText(item.title);
            } else {
                mTitleTv.setText("");
            }
            showPrice(item);
            if (!TextUtils.isEmpty(item.art_no)) {
                // The art number is put into the product_detail_number format string.
                String txt = String.format(context.getString(R.string.product_detail_number), item.art_no);
                mNumberTv.setText(txt);
            } else {
                mNumberTv.setText("");
            }
            mNewTv.setText(DensityUtils.formatDate(item.up_time));
        }
        updateFavoriteIcon(productDetail.is_favorited);
    }

    /**
     * Highlights one tab and records it in bannerTabIndex. An index other than 0 or 1 changes
     * nothing.
     */
    private void selectBannerTab(int index) {
        if (index == 0) {
            mVideoTabTv.setBackgroundResource(R.drawable.detail_video_check_bg_shape);   //选中视频
            mVideoTabTv.setTextColor(Color.WHITE);
            mPicTabTv.setBackgroundResource(R.drawable.detail_video_uncheck_bg_shape);
            mPicTabTv.setTextColor(Color.parseColor(""));
          bannerTabIndex=0;
        }else if(index==1){
            mVideoTabTv.setBackgroundResource(R.drawable.detail_video_uncheck_bg_shape);
            mVideoTabTv.setTextColor(Color.parseColor(""));
            mPicTabTv.setBackgroundResource(R.drawable.detail_video_check_bg_shape);//选中图片
            mPicTabTv.setTextColor(Color.WHITE);
            bannerTabIndex=1;
        }
    }


    /**
     * The dialog is built only when no blocked dialog is showing. Here onCancel, not onConfirm,
     * goes on to uploadProduct, so the cancel button is the one that continues the upload, and its
     * text color is changed after the dialog is created.
     */
    private void showBlockedDialog() {
        if (blockedDialog == null || !blockedDialog.isShowing()) {
            blockedDialog = new DialogFactory().createConfirmDialog(context,
                    "该商品所属档口已经被您屏蔽，是否继续上传？",
                    "", "", new DialogActionListener() {

                        @Override
                        public void onConfirm() {
                            dismissBlockedDialog();
                        }

                        @Override
                        public void onCancel() {
                            dismissBlockedDialog();
                            uploadProduct();
                        }
                    });
            Button cancelBtn = blockedDialog.findViewById(R.id.btn_cancel);
            cancelBtn.setTextColor(context.getResources().getColor(R.color.color_button_border));
        }
    }

    /**
     * Shows the shop's reason text. Confirming opens LookingSameActivity for this item, with the
     * id parsed as a long.
     */
    private void showWarningDialog(String message) {
        if (getItemId == null || !getItemId.isShowing()) {
            getItemId = new DialogFactory().createConfirmDialog(context,
                    message,
                    "", "", new DialogActionListener() {

                        @Override
                        public void onConfirm() {
                            dismissWarningDialog();
                            LookingSameActivity.launch(context, Long.parseLong(dismissWarningDialogFor));
                        }

                        @Override
                        public void onCancel() {
                            dismissWarningDialog();
                        }
                    });
        }
    }

    /**
     * The activity is bound to UploadManager before the upload starts. productDetail, its item and
     * its shop must be non-null here, which uploadProduct checks before calling this.
     */
    private void goToUpload() {
        UploadManager.getInstance().bind(activity, activity);
        UploadManager.getInstance().startUpload(dismissWarningDialogFor, productDetail.item, productDetail.shop.shop_name, null, false, activity.getComponentName().getClassName());
    }

    /**
     * Handles taps on the bottom bar and the title. The binder's listeners deliver them, and the
     * case is chosen by view id.
     */
    @OnClick({R.id.ll_price, R.id.tv_title, R.id.tv_detail, R.id.ll_art, R.id.ll_collect, R.id.ll_stall, R.id.tv_add_shop_cart, R.id.tv_upload})
    public void bottomClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collect://收藏
                //用户是/不是未登录
                if (AccountManager.getInstance().hasToken()) {
                    if (collectState == 1) {//如果已经收藏
                        mCollectionLayout.setEnabled(false);//防止重复点击
                        // The timer re-enables the button after 1500 ms, whether or not the
                        // request has finished.
                        scheduleCollectTimeout();
                        cancelFavorite();
                        MinerixTracking.trackExposureWithIndexAndSegment(context,"","0",null,
                                "page_name=" + dismissWarningDialogFor);
                        AnalyticsUtils.onEvent(context,"item_detail_click","click_area","tab_favoriteitem_cancel");
                    } else {//如果没有收藏
                        mCollectionLayout.setEnabled(false);
                        scheduleCollectTimeout();
                        addFavorite();
                        MinerixTracking.trackExposureWithIndexAndSegment(context,"","1",null,
                                "page_name=" + dismissWarningDialogFor);
                        AnalyticsUtils.onEvent(context,"item_detail_click","click_area","tab_favoriteitem_add");
                    }
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                break;
            case R.id.ll_art://衣号
            case R.id.tv_detail://商品详情
            case R.id.ll_price://价格
            case R.id.tv_title://标题
                // Article number, details, price and title all open the full product detail screen
                // for this item.
                MinerixTracking.trackExposureWithIndexAndSegment(context,
                        "c_item",dismissWarningDialogFor,null,
                        "page_name=" + dismissWarningDialogFor);
                ProductDetailActivity.start(context, dismissWarningDialogFor);
                break;
            case R.id.ll_stall://档口
                if(productDetail==null||productDetail.shop==null){
                    ToastUtils.show("");
                    return;
                }
                long stallId = productDetail.shop.id;
                // A shop id of 0 does nothing: no stall page opens and no click is tracked.
                if (stallId != 0) {
                    StallHomeActivity.startStallHome(context, stallId);
                    MinerixTracking.trackClick(context, "tab_intoshop", dismissWarningDialogFor);
                }
                break;
            case R.id.tv_add_shop_cart://加入进货车
                if (productDetail==null||productDetail.shop==null) {
                    ToastUtils.show("");
                    return;
                }
                //档口可以购物
                if (productDetail.shop.flag == 0) {
                    // Only the shop is checked above, so productDetail.item must also be set here.
                    // is_support_df equal to 1 selects operType 1, the purchase dialog; any other
                    // value selects operType 2, the attribute dialog.
                    loadSkuAndShow(productDetail.item.is_support_df!=1 ? 2 : 1);
                    MinerixTracking.trackClick(context, "tab_addcart", dismissWarningDialogFor);
                    AnalyticsUtils.onEvent(context,"item_detail_click","click_area","tab_addcart");
                    MinerixTracking.trackExposureWithIndexAndSegment(context,
                            "c_addcart", "", null,
                            "page_name=" + dismissWarningDialogFor);
                    //档口不可以购物
                } else {
                    // shop.flag other than 0 shows the warning dialog with shop.ex_reason, which
                    // can lead to LookingSameActivity.
                    showWarningDialog(productDetail.shop.ex_reason);
                }
                break;

            case R.id.tv_upload://上传
                if (productDetail==null||productDetail.shop==null) {
                    ToastUtils.show("");
                    return;
                }
                //判断是否在黑名单中
                if (productDetail.shop.isBlock == 1) {
                    showBlockedDialog();
                } else {
                    uploadProduct();
                }

                break;
        }
    }

    /**
     * The checks run in order: tracking, then the entity and its parts, then item.status must be 1
     * (otherwise the out-of-date message shows), then login. goToUpload runs only when all of them
     * pass.
     */
    private void uploadProduct() {

        MinerixTracking.trackExposureWithIndexAndSegment(context, "", null, null, "item_id=" + dismissWarningDialogFor);
        if (productDetail==null||productDetail.item==null||productDetail.shop==null) {
            ToastUtils.show("");
            return;
        }
        if (productDetail.item.status != 1) {
            ToastUtils.showResource(R.string.product_detail_out_date);
            return;
        }
        if (!AccountManager.getInstance().hasToken()) {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
            return;
        }
        goToUpload();
    }

    /**
     * Holds the business through a WeakReference, so a pending task does not keep a destroyed page
     * alive. If the business has been collected, run does nothing.
     */
    private static class CollectTimerTask extends TimerTask {

        private WeakReference<ProductMiddleHeaderBusiness> bizRef;

        public CollectTimerTask(ProductMiddleHeaderBusiness biz) {
            bizRef = new WeakReference<>(biz);
        }

        @Override
        public void run() {
            ProductMiddleHeaderBusiness biz = bizRef.get();
            if (biz != null) {
                biz.enableCollectionLayout();
            }
        }
    }

    /**
     * The video page uses the first constructor and starts playback after a network check. Image
     * pages use the second constructor and open the product detail screen. As an inner class it
     * reads context and the item id from the enclosing object.
     */
    private class BannerClickListener implements View.OnClickListener {

        private boolean isVideoBanner;

        private List<String> imageUrls;

        private int imagePosition;

        private ProductDetailEntity.Item bannerItem;

        public BannerClickListener(boolean isVideo, ProductDetailEntity.Item item) {
            this.isVideoBanner = isVideo;
            this.bannerItem = item;
        }

        public BannerClickListener(List<String> imageUrls, int pos, ProductDetailEntity.Item item) {
            this.imageUrls = imageUrls;
            this.imagePosition = pos;
            this.bannerItem = item;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {

            if (isVideoBanner) {
                playVideoWithNetworkCheck();
            } else {
                ProductDetailActivity.start(context, dismissWarningDialogFor);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    /**
     * The dialog is built only when none is showing. Its listener asks for storage permission, and
     * a grant leads back to downloadVideo.
     */
    private void showVideoDownloadConfirm(String videoUrl) {
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new DialogFactory().createConfirmDialog(context, "", "", "", new VideoDownloadConfirmListener(this,videoUrl));
        }
    }

    /**
     * Each call adds a new one-shot task to the shared Timer, so two quick calls make two tasks,
     * each re-enabling the button 1500 ms after its own call.
     */
    private void scheduleCollectTimeout() {
        if (collectTimer == null) {
            collectTimer = new Timer();
        }
        collectTimer.schedule(new CollectTimerTask(this), 1500);
    }

    /**
     * Marks a download as running before the service starts. The Handler is created on the calling
     * thread's Looper, so the receiver's callbacks arrive on that thread and can update the
     * progress views.
     */
    private void startVideoDownloadService(String url, File file, TextView progressTV, TextView currentTV, TextView totalTV, ProgressBar progressBar) {
        dismissDownloadDialogFor = true;
        Intent intent = new Intent(context, DownLoadFileService.class);
        intent.putExtra("mDownLoadUrlIntentKey", url);
        intent.putExtra("mDownLoadFileIntentKey", file);
        DetailVideoDownLoadReceiver resultReceiver = new DetailVideoDownLoadReceiver(new Handler(), new VideoDownloadCallback(this, url, file, progressTV, currentTV, totalTV, progressBar));
        intent.putExtra("mResultReceiverClassIntentKey", resultReceiver);
        context.startService(intent);
    }

    /**
     * Starts the stall check and the favorite refresh, then redraws the price from whatever
     * productDetail already holds. The two requests finish later and in no fixed order.
     */
    public void loadProductData() {
        checkStallOwner();
        checkFavoriteStatus();
        loadPrice();
    }

    public View getHeaderView() {
        return headerView;
    }

    public ProductMiddleActivity.PageListener getSelfListener() {
        return selfListener;
    }

    /**
     * Forwards back presses to JZVideoPlayer and ignores its result.
     */
    @Override
    public void onBack() {
        JZVideoPlayer.backPress();
    }

    /**
     * Cancelling the timer stops any pending CollectTimerTask from firing after teardown. Playback
     * is stopped only when a player was created, and then the EventBus registration and
     * UploadManager are released.
     */
    @Override
    public void onDestroyed() {
        if (getContext != null) {
            getContext.cancel();
        }

        if (collectTimer != null) {
            collectTimer.cancel();
            collectTimer.purge();
            collectTimer = null;
        }

        if (videoPlayer != null) {
            stopVideoPlayback();
        }
        EventBus.getDefault().unregister(this);
        UploadManager.getInstance().release();
    }

    /**
     * Stops playback when leaving the page. The timer and the registrations stay until
     * onDestroyed.
     */
    @Override
    public void onExit() {
        if (videoPlayer != null) {
            stopVideoPlayback();
        }
    }

    /**
     * Replaces the entity and rebinds all the header views from it at once.
     */
    public void setDetailEntity(ProductDetailEntity entity) {
        this.productDetail = entity;
        bindProductDetail();
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * When the tab strip is visible, page 0 with a video highlights the video tab and hides the
     * dots. Other pages highlight the picture tab and select dot i when position equals i + 1, so
     * with a video page 2 selects dot 1. Without the strip the dots map one to one, so page 0
     * selects dot 0.
     */
    @Override
    public void onPageSelected(int position) {
        if (mVideoTabLayout.getVisibility() == View.VISIBLE) {//视频存在
            if (position == 0 && mVideoTabTv.getVisibility() == View.VISIBLE) {
                selectBannerTab(0);
                mDotContainerLayout.setVisibility(View.GONE);//图片点隐藏
            } else {
                selectBannerTab(1);   //选中图片栏
                mDotContainerLayout.setVisibility(View.VISIBLE);//图片点出现
                for (int i = 0, n = mDotContainerLayout.getChildCount(); i < n; i++) {
                    ImageView dot = (ImageView) mDotContainerLayout.getChildAt(i);
                    int current = i;
                    if (mVideoTabTv.getVisibility() == View.VISIBLE) {//第一页是视频
                        current++;
                    }
                    if (position == current) {//当前页对应的圆点
                        dot.setBackgroundResource(R.drawable.detail_banner_dot_selected_shape);
                    } else {
                        dot.setBackgroundResource(R.drawable.detail_banner_dot_unselect_shape);
                    }
                }
            }
        } else {
            for (int i = 0, n = mDotContainerLayout.getChildCount(); i < n; i++) {
                ImageView dot = (ImageView) mDotContainerLayout.getChildAt(i);
                if (position == i) {
                    dot.setBackgroundResource(R.drawable.detail_banner_dot_selected_shape);
                } else {
                    dot.setBackgroundResource(R.drawable.detail_banner_dot_unselect_shape);
                }
            }
        }
    }

    /**
     * The picture tab jumps to page 1 when a video page comes first, and to page 0 otherwise. The
     * page change then restyles the tabs through onPageSelected.
     */
    @OnClick({R.id.tv_pic_tab, R.id.tv_video_tab})
    public void videoBannerTabClick(View v) {
        switch (v.getId()) {
            case R.id.tv_video_tab://视频点
                if (bannerTabIndex == 0) {//如果视频是选中的状态
                    return;
                }
                mBannerVp.setCurrentItem(0);
                break;
            case R.id.tv_pic_tab:
                if (bannerTabIndex == 1) {//如果图片是选中的状态
                    return;
                }
                int index;
                if (mVideoTabTv.getVisibility() == View.VISIBLE) {
                    index = 1;
                } else {
                    index = 0;
                }
                mBannerVp.setCurrentItem(index);
                break;
        }
    }



    /**
     * Needs videoPlayer and addItemToCartFor from initVideoPlayer. It is reached from the video
     * page and from autoPlayOnWifi, and both exist only for items with a video.
     */
    private void playVideo() {
        addItemToCartFor.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.startVideo();
        AnalyticsUtils.onEvent(context,"item_detail_click","click_area","playVideo");
    }

    private void playVideoWithNetworkCheck() {

        int type = NetworkUtils.getNetworkType(context);

        // Type 0 blocks playback, type 1 plays without a notice, and any other type plays after
        // the traffic notice.
        if (type != 0) {
            // 非WiFi网络时提示流量消耗
            if (type != 1) {
                ToastUtils.showResource(R.string.str_not_wifi_play_attention_traffic);
            }
            playVideo();
        } else {
            ToastUtils.show("");
        }
    }

    /**
     * 下载视频
     */
    void downloadVideo(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.show("视频地址不存在！");
        } else if (dismissDownloadDialogFor) {
            ToastUtils.show("视频正在下载中，请稍后到相册中查看");
        } else {
            boolean isDownloaded = false;
            // The extension is taken only when the last dot comes after the last slash. For
            // example, .../a/clip.mp4 gives .mp4, while .../v1.2/clip gives an empty extension.
            String extend = videoUrl.lastIndexOf(".") < videoUrl.lastIndexOf("/") ? "" : videoUrl.substring(videoUrl.lastIndexOf("."));
            File dir;
            // From API level 30 (Build.VERSION_CODES.R) the share directory that prefers external
            // storage is used; older versions use the plain share directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dir = StorageUtils.getImageShareDirPreferExternal(context);
            } else {
                dir = StorageUtils.getImageShareDir(context);
            }
            // The file name is the MD5 of the URL plus its extension, so the same URL always maps
            // to the same file and a finished download is found again.
            File file = new File(dir, HashUtil.md5("" + videoUrl) + extend);
            if (file.exists() && file.isFile() && file.length() > 0) {
                isDownloaded = true;
            }
            if (isDownloaded) {
                // An existing non-empty file is only rescanned by the media scanner so it shows in
                // the gallery, with no new download.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                context.sendBroadcast(intent);
                ToastUtils.show("视频已下载成功，请到相册中查看");
            } else {
                // A dialog that is already showing is reused. Its views are looked up on each call
                // and handed to the callback.
                if (dismissBlockedDialogFor == null || !dismissBlockedDialogFor.isShowing()) {
                    dismissBlockedDialogFor = new ScreenWidthDialog().createDialog(context, R.style.lib_ui_confirm_dialog, R.layout.video_download_dialog_layout, false, false);
                }
                TextView progressTV = dismissBlockedDialogFor.findViewById(R.id.tv_progress);
                TextView currentTV = dismissBlockedDialogFor.findViewById(R.id.tv_current);
                TextView totalTV = dismissBlockedDialogFor.findViewById(R.id.tv_total);
                ProgressBar progressBar = dismissBlockedDialogFor.findViewById(R.id.pb_progress);

                TextView tvHint = dismissBlockedDialogFor.findViewById(R.id.tv_hint);
                // The hint only closes the dialog. The service keeps running and
                // dismissDownloadDialogFor stays true.
                tvHint.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        dismissDownloadDialog();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                startVideoDownloadService(videoUrl, file, progressTV, currentTV, totalTV, progressBar);
            }
        }
    }


    /**
     * 立即购买接口
     */
    private void buyImmediately(BatchSelectBodyEntity bodyEntity) {
        new ImmediateBuyPresenter((BaseActivity) context, new ResultCallback<ImmediateBuyEntity>() {
            @Override
            public void onError(ApiError2 apiError2) {
                ToastUtils.show(apiError2.getErrorMsg());
            }

            @Override
            public void onSuccess(ImmediateBuyEntity entity) {
                // Cart ids are joined with commas, so carts 11 and 12 give "11,12". vskuIds keeps
                // one entry per cart in the same order. A null or empty cart list does nothing.
                if (entity != null && entity.carts != null && entity.carts.size() > 0) {
                    StringBuilder itemIds = new StringBuilder();
                    List<String> vskuIds = new ArrayList<>();
                    for (ImmediateBuyEntity.Item item : entity.carts) {
                        if (itemIds.length() == 0) {
                            itemIds.append(item.id);
                        } else {
                            itemIds.append(",");
                            itemIds.append(item.id);
                        }
                        vskuIds.add(item.vskuid);
                    }
                    // productDetail.item must be set here for the market id.
                    launchImageShare(vskuIds, itemIds.toString(), 2, productDetail.item.city_market_id);
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                activity.onDataReady();//请求完成的数据展示
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        }).setBatchBody(bodyEntity);
    }

    /**
     * Clearing the flag first lets downloadVideo accept a new request, then the progress dialog is
     * closed.
     */
    private void resetDownloadState() {
        dismissDownloadDialogFor = false;
        dismissDownloadDialog();
    }

    /**
     * Writes only while the progress dialog is showing. Each formatted size is a two-part array
     * whose parts are joined, and the total is prefixed with a slash.
     */
    private void updateDownloadProgress(int progress, long currentLength, long totalLength, TextView progressTV, TextView currentTV, TextView totalTV, ProgressBar progressBar) {
        if (dismissBlockedDialogFor != null && dismissBlockedDialogFor.isShowing()) {
            progressTV.setText(progress + "");
            progressBar.setProgress(progress);
            String[] current = NumberFormatUtils.formatFileSize(currentLength, 2);
            currentTV.setText(current[0] + current[1]);
            String[] total = NumberFormatUtils.formatFileSize(totalLength, 2);
            totalTV.setText("/" + total[0] + total[1]);
        }
    }

    /**
     * Inflating the ViewStub replaces it in the layout, so this runs at most once per header. The
     * player and the exit button start hidden until playVideo. The orientation values are static
     * fields on JZVideoPlayer, so they apply to every player.
     */
    private void initVideoPlayer(ProductDetailEntity.Item item) {
        View videoView = mVideoPlayerVS.inflate();
        videoPlayer = (JZVideoPlayerStandard) videoView.findViewById(R.id.video_player);
        addItemToCartFor = (TextView) videoView.findViewById(R.id.tv_exit_video);
        videoPlayer.setVisibility(View.GONE);   //默认不显示播放器
        addItemToCartFor.setVisibility(View.GONE);  //同样不显示
        JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
        JZVideoPlayer.NORMAL_ORIENTATION = 7;
        videoPlayer.setUp(item.video_url, 0, "");
        ImageLoader.getInstance().loadUrlWithPlaceholders(context, item.video_img_url, 0, 0).into(videoPlayer.thumbImageView);
        videoPlayer.setPlayListener(new JZVideoPlayerStandard.PlayListener() {
            @Override
            public void onStartPlay() {

            }

            @Override
            public void complete() {
                // When playback completes, the player and the exit button are hidden.
                stopVideoPlayback();   //播放完隐藏播放器
            }
        });
        addItemToCartFor.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                stopVideoPlayback();//停止播放并隐藏
                AnalyticsUtils.onEvent(context,"item_detail_click","click_area","exitVideo");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Holds the business weakly. The view fields are the progress dialog's children captured when
     * the download began.
     */
    private static class VideoDownloadCallback implements DetailVideoDownLoadReceiver.VideoDownloadListener {

        private WeakReference<ProductMiddleHeaderBusiness> bizRef;

        private File targetFile;

        private String videoUrl;

        private TextView progressTV;

        private TextView currentTV;

        private TextView totalTV;

        private ProgressBar progressBar;

        VideoDownloadCallback(ProductMiddleHeaderBusiness biz, String videoUrl, File file, TextView progressTV, TextView currentTV, TextView totalTV, ProgressBar progressBar) {
            bizRef = new WeakReference<>(biz);
            this.videoUrl = videoUrl;
            this.targetFile = file;
            this.progressTV = progressTV;
            this.currentTV = currentTV;
            this.totalTV = totalTV;
            this.progressBar = progressBar;
        }

        @Override
        public void onProgress(int progress, long currentLength, long totalLength) {
            ProductMiddleHeaderBusiness biz = bizRef.get();
            if (biz == null) {
                return;
            }
            biz.updateDownloadProgress(progress, currentLength, totalLength, progressTV, currentTV, totalTV, progressBar);
        }

        @Override
        public void onDownloaded(File file) {
            // The media scan and the toast go through the application object, so they happen even
            // after the page is gone.
            Uri fileUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
            BaseApplication.instance.sendBroadcast(intent);
            ToastUtils.show("视频已下载成功，请到相册中查看");
            ProductMiddleHeaderBusiness biz = bizRef.get();
            if (biz == null) {
                return;
            }
            // The download state is reset only when the host activity's name matches.
            if (biz.isHostActivity()) {
                biz.resetDownloadState();
            }
        }

        @Override
        public void onError() {
            // Deleting the file matters because downloadVideo treats any existing non-empty file
            // under this name as finished, and a partial one would be mistaken for a finished
            // download.
            if (targetFile != null && targetFile.exists() && targetFile.isFile()) {
                targetFile.delete();
            }
            ProductMiddleHeaderBusiness biz = bizRef.get();
            if (biz == null) {
                return;
            }
            // On the host activity the state is reset and the confirm dialog offers a retry;
            // anywhere else only a failure toast shows.
            if (biz.isHostActivity()) {
                biz.resetDownloadState();
                biz.showVideoDownloadConfirm(videoUrl);
            } else {
                ToastUtils.show("视频下载失败");
            }
        }

    }

}
