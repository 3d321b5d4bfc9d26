/*
 * Builds and drives the logged-in and logged-out states of the user center tab: header, order
 * badges, favourite and coupon counts, VIP card, shop entry, stock alerts, operation banners and
 * an optional red-pack entry. Each resume calls refreshPage, which resets the view for the account
 * state and, when online, starts presenter requests whose callbacks fill the binding. Shop-center
 * auth is cached through ShopCenterAuthStore in shopCenterInfo and refreshed only when
 * SaasAuthUtils reports it expired, or when EventBus delivers a login or shop event. Callbacks can
 * arrive after the view is gone, so most UI writers first check checkValid; onDestroyView clears
 * the binding, the handler queue and the EventBus registration.
 */
package com.draletia.vvic.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.manager.MarketSettings;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.base.utils.AnalyticsUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.GradientDrawableUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.widget.VVICScrollView;
import com.lorlavik.lib.ui.xbanner.XBanner;
import com.lorlavik.lib.ui.xbanner.XBannerClickListener;
import com.lorlavik.module.base.base.BaseFragment;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.lorlavik.module.base.eventbus.ShopAuthChangedEvent;
import com.lorlavik.module.base.eventbus.ShopCenterUpdateEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.lorlavik.module.user.business.RecommendFocusHelper;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.MyOrderActivity;
import com.draletia.vvic.activity.ReturnManagerActivity;
import com.draletia.vvic.activity.SettingActivity;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.business.OperationBannerHelper;
import com.draletia.vvic.business.ShareDialogHelper2;
import com.draletia.vvic.business.ShopkeeperInfoCollector;
import com.draletia.vvic.business.StallEnterChecker;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.databinding.FragmentUserBinding;
import com.draletia.vvic.dialog.ContactDialog;
import com.draletia.vvic.entity.FissionActivityInfoEntity;
import com.draletia.vvic.entity.OrderCountEntity;
import com.draletia.vvic.entity.ShopCenterAuthEntity;
import com.draletia.vvic.entity.StockOrderEntity;
import com.draletia.vvic.entity.UserDetailEntity;
import com.draletia.vvic.entity.UserInfoEntity;
import com.draletia.vvic.entity.UserVipInfoEntity;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.FissionActivityPresenter;
import com.draletia.vvic.mvp.presenter.OrderCountPresenter;
import com.draletia.vvic.mvp.presenter.ShopCenterAuthPresenter;
import com.draletia.vvic.mvp.presenter.StockOrderPresenter;
import com.draletia.vvic.mvp.presenter.UserDetailPresenter;
import com.draletia.vvic.mvp.presenter.UserInfoPresenter;
import com.draletia.vvic.mvp.presenter.UserVipInfoPresenter;
import com.draletia.vvic.utils.ShopCenterAuthStore;
import com.draletia.vvic.business.SaasAuthUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsTracker;
import app.prefs.SharedPrefs;
import app.constants.ScreenMetrics;
import toast.ToastUtils;
import bi.BiPage;
import pay.wechat.WxShareHelper;

/**
 * 个人中心
 */
@SensorsDataFragmentTitle(title = "我的")
@BiPage(biPageName = "user_home")
public class UserCenterFragment extends BaseFragment implements View.OnClickListener,
        VVICScrollView.OnScrollChangeListener, VVICScrollView.OnScrollStateListener {

    /**
     * Used with SHARE_CONTENT as the title and body passed to the share dialog in onShareAppClick.
     */
    public static final String SHARE_TITLE = "示例商城APP：真实档口，一手货源";
    public static final String SHARE_CONTENT = "我通过示例商城选款、上款、进货、代发，服装采购效率高，来试试吧";
    /**
     * Handled by MessageHandler, which calls loadRedPackImage on the fragment if the fragment is
     * still reachable.
     */
    private static final int MSG_SHOW_RED_PACK = 18;
    /**
     * Preference key for the newest coupon timestamp the user has already acknowledged;
     * updateCouponRedDot compares couponTimestamp against it, and the coupon and invoice clicks
     * move it forward.
     */
    public static final String COUPON_HASH_CODE_KEY = "user_coupon_hash_code_key";
    public static final String COUPON_POPUP_CLICK_KEY = "user_coupon_popup_click_key";
    /**
     * Posted 200 ms after each successful shop-center auth response in fetchShopCenterAuth.
     */
    private static final int MSG_AUTH_CHECK = 17;

    /**
     * Set in getContentView and nulled in onDestroyView; asynchronous callbacks must go through
     * checkValid, or reach code that checks binding for null, before touching it.
     */
    private FragmentUserBinding binding;
    /**
     * Created lazily on the first share click and then reused, so its QQ listener comes from the
     * MainActivity present at that first click.
     */
    private ShareDialogHelper2 shareDialog;
    /**
     * 获取档口状态等信息
     **/
    private ShopCenterAuthEntity.Entity shopCenterInfo;
    /**
     * Last vertical offset reported by onScroll; updateStatusBar compares it with 30% of the
     * screen width.
     */
    private int scrollY;
    private StatusBarHelper statusBarHelper;
    /**
     * Created in initData; static with a weak reference so queued messages do not keep the
     * fragment alive.
     */
    private MessageHandler handler;
    /**
     * Coupon timestamp from the latest user detail response; it stays 0 until fetchUserDetail
     * succeeds.
     */
    private long couponTimestamp;
    /**
     * Built in initData; refreshPage reloads its banners and stopFloatingViews stops them when the
     * page is not resumed.
     */
    private OperationBannerHelper operationBanner;
    /**
     * True until a non-null VIP entity arrives; while true, refreshPage resets the header to the
     * no-level background, and while false the level background set by updateVipInfo is left in
     * place.
     */
    private boolean showDefaultVipBg = true;

    /**
     * The firstLogin flag given to refreshPage is the inverse of fromJumpLoginPage: a normal
     * resume passes true, a return from the login page passes false, which suppresses the
     * first-login shop guide in fetchShopCenterAuth. Pausing only stops the stock scroller timers
     * and banners.
     */
    @Override
    protected void onResumeStateChanged(boolean hasResumed, boolean fromJumpLoginPage) {
        if (hasResumed) {
            if (fromJumpLoginPage) {
                refreshPage(false);
            } else {
                refreshPage(true);
            }
        } else {
            stopFloatingViews();
        }
    }

    @Override
    public void onScroll(int left, int top, int oldLeft, int oldTop) {
        // Stored before updating the status bar, because updateStatusBar reads the field rather
        // than a parameter.
        scrollY = top;
        updateStatusBar();
    }

    /**
     * Only active after bindFissionEntry registers this fragment as the scroll-state listener;
     * scrolling plays the slide-in and coming to rest plays the short shake and fade.
     */
    @Override
    public void onScrollStateChanged(boolean isIdle) {
        if (isIdle) {
            playRedPackShakeAnimation();
        } else {
            playRedPackSlideAnimation();
        }
    }

    /**
     * Only STATUS_INVALID is used in the code shown: the logged-out branch passes it to
     * setStatsCounts, which makes formatBadgeCount show "-".
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_OPENED = 2;
    public static final int STATUS_INVALID = -1;

    @Override
    public View getContentView() {
        // inflater and container are not declared in this class, so they come from BaseFragment;
        // the binding must exist before initView and initData run.
        binding = FragmentUserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Shared handler for the views registered with this in initView; only the four order ids act,
     * any other id just falls through to the click tracking at the end.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all_order:
            case R.id.rl_order_delivery:
            case R.id.rl_order_get:
            case R.id.rl_order_payment:
                // 订单通用
                if (AccountManager.getInstance().hasToken()) {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    // The inner switch only picks the tab extra and the tracking tag: all orders
                    // open tab 1, pending payment 2, rl_order_get 3 and rl_order_delivery 4.
                    switch (v.getId()) {
                        // 全部订单 打点
                        case R.id.rl_all_order:
                            intent.putExtra("com.draletia.vvic.my.order.current.tab", 1);
                            MinerixTracking.trackClick(context, "order");
                            AnalyticsUtils.onEvent(context, "me_click", "click_area", "order");
                            break;
                        case R.id.rl_order_delivery:
                            intent.putExtra("com.draletia.vvic.my.order.current.tab", 4);
                            MinerixTracking.trackClick(context, "order_tms");
                            AnalyticsUtils.onEvent(context, "me_click", "click_area", "order_tms");
                            break;
                        case R.id.rl_order_get:
                            intent.putExtra("com.draletia.vvic.my.order.current.tab", 3);
                            MinerixTracking.trackClick(context, "order_pms");
                            AnalyticsUtils.onEvent(context, "me_click", "click_area", "order_pms");
                            break;
                        // 待付款
                        case R.id.rl_order_payment:
                            intent.putExtra("com.draletia.vvic.my.order.current.tab", 2);
                            MinerixTracking.trackClick(context, "order_pay");
                            AnalyticsUtils.onEvent(context, "me_click", "click_area", "order_pay");
                            break;
                        default:
                            break;
                    }

                    startActivity(intent);
                } else {
                    // Without a token no order page opens; the one-key login flow starts instead.
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                break;
            default:
                break;
        }
        // Reached on every branch, so each click is auto-tracked whether or not anything opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView() {
        // Scroll offsets feed updateStatusBar; the scroll-state listener is added later, only when
        // the red-pack entry is shown.
        binding.vvicScrollView.setScrollChangeListener(this);
        binding.button.setOnClickListener(this::onLoginClick);
        binding.imageViewThree.setOnClickListener(this::onSettingClick);
        binding.imageViewOne.setOnClickListener(this::onEditNicknameClick);
        binding.textViewSlot27.setOnClickListener(this::onShopEntryClick);
        binding.linearLayoutSix.setOnClickListener(this::onFavoriteItemClick);
        // The favourite-shop entry uses XBannerClickListener and its onSingleClick instead of a
        // plain lambda.
        binding.linearLayoutSeven.setOnClickListener(new XBannerClickListener() {
            @Override
            public void onSingleClick(View v) {
                onFavoriteShopEntryClick();
            }
        });
        binding.linearLayoutFive.setOnClickListener(this::onBrowsingHistoryClick);
        binding.relativeLayoutThree.setOnClickListener(this::onCouponClick);
        binding.relativeLayoutOne.setOnClickListener(this);
        binding.relativeLayoutSix.setOnClickListener(this);
        binding.relativeLayoutFive.setOnClickListener(this);
        binding.relativeLayoutFour.setOnClickListener(this);
        binding.relativeLayoutTwo.setOnClickListener(this::onCommentClick);
        binding.textViewOne.setOnClickListener(this::onRefundClick);
        binding.textViewSlot32.setOnClickListener(this::onStallPageClick);
        binding.textViewSlot30.setOnClickListener(this::onOrderSyncClick);
        binding.textViewSlot31.setOnClickListener(this::onPickItemClick);
        binding.textViewSlot29.setOnClickListener(this::onRecommendShopClick);
        binding.textViewSlot28.setOnClickListener(this::onUploadHistoryClick);
        binding.textViewSlot13.setOnClickListener(this::onInvoiceManageClick);
        binding.textViewSlot14.setOnClickListener(this::onMiniProgramClick);
        binding.textViewSlot25.setOnClickListener(this::onRealNameClick);
        binding.textViewSlot4.setOnClickListener(this::onTradeRecordClick);
        binding.textViewSlot2.setOnClickListener(this::onShopBlackClick);
        binding.textViewSlot10.setOnClickListener(this::onFeedbackClick);
        binding.textViewSlot1.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Web page opened with the title bar hidden and the back action set not to finish
                // the activity.
                ARouter.getInstance().build("/app/CommonWebViewActivity")
                        .withString("mLinkUrl", "https://h5.mall.example/growthGuide")
                        .withBoolean("isBackToFinishActivity", false)
                        .withBoolean("mHideTitleBar", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // indicatorLayout holds fl_product_take_down, linearLayoutOne the scroll track ll_indicator
        binding.indicatorLayout.setOnClickListener(this::onProductTakeDownClick);
        binding.textViewSlot8.setOnClickListener(this::onContactClick);
        // Opens a Flutter route for logged-in users; otherwise the one-key login flow starts.
        binding.textViewSlot24.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (AccountManager.getInstance().hasToken()) {
                    ARouter.getInstance().build("/app/VVICFlutterActivity")
                            .withString("flutterRoutePath", "vvic_user_inquiry_square")
                            .navigation();
                } else {
                    OneKeyLoginManager.getInstance().startOneKeyLogin(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.textViewSlot26.setOnClickListener(this::onShareAppClick);
        binding.textViewSlot12.setOnClickListener(this::onHelpClick);
        // A static method reference, since onExemptionCertClick uses no fragment state.
        binding.textViewSlot9.setOnClickListener(UserCenterFragment::onExemptionCertClick);
        binding.relativeLayoutSeven.setOnClickListener(this::onMemberCenterClick);
        // Posted so it runs after layout: setupScrollTrack needs real widths and returns without a
        // listener if the content width is still 0.
        binding.horizontalScrollView.post(UserCenterFragment.this::setupScrollTrack);
    }

    @Override
    public void initData() {
        // Both helpers are created here, before any refresh runs, because updateStatusBar and
        // fetchShopCenterAuth use them.
        statusBarHelper = new StatusBarHelper((Activity) context);
        handler = new MessageHandler(this);
        // Done before loading data so the header is below the status bar from the first frame.
        adjustTopMargin();
        if (AccountManager.getInstance().hasToken()) {
            // Shows the cached shop entity right away; the network copy only replaces it when
            // fetchShopCenterAuth succeeds.
            shopCenterInfo = ShopCenterAuthStore.loadEntity();
            updateShopEntry();
        }

        // The same slot code is the map key and the helper's argument, linking the helper to this
        // one XBanner.
        Map<String, XBanner> mXBannerMap = new HashMap<>();
        mXBannerMap.put("Y0040", binding.banner);
        operationBanner = new OperationBannerHelper(context, R.layout.user_fragment_operation_banner_layout,
                mXBannerMap, "Y0040");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // The banner height is 0.1709 of its width (screen width minus 24 dp). Example: a 1080 px
        // screen at density 3 gives (1080 − 72) × 0.1709 = 172.27, stored as 172 px.
        int bannerHeight = (int) ((ScreenMetrics.screenWidth - DensityUtils.dpToPx(context, 24)) * 0.1709);
        layoutParams.height = bannerHeight;
        binding.banner.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops event delivery and drops any pending MSG_AUTH_CHECK or MSG_SHOW_RED_PACK before
        // the binding is cleared, since both paths write to views.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        binding = null;
        // rootView is not declared here, so it is a BaseFragment field; clearing it with the
        // binding releases the view tree.
        rootView = null;
        super.onDestroyView();
    }

    @SensorsDataInstrumented
    private void onLoginClick(View v) {
        // Enabled before login starts so the recommend-focus flow in RecommendFocusHelper is
        // active once login finishes.
        RecommendFocusHelper.setFocusShopEnabled(true);
        OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        MinerixTracking.trackClickInSection(context, "user_home", "c_tologin", "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShopEntryClick(View v) {
        // With a null cached entity nothing opens and only the click is tracked. When isDfAuth and
        // isDfDeclare are both −1 the send-setting guide opens; otherwise isShowShop decides: 0
        // runs the stall-enter check, 2 shows the take-down dialog, any other value switches
        // MainActivity to its archive tab.
        ShopCenterAuthEntity.Entity entity = shopCenterInfo;
        if (entity != null) {
            if (entity.isDfAuth == -1 && entity.isDfDeclare == -1) {
                ARouter.getInstance().build("/app/ShopSendSettingGuideActivity").navigation();
            } else {
                int isShowShop = entity.isShowShop;
                if (isShowShop == 0) {
                    // Both this cast and the MainActivity check below assume the fragment is
                    // hosted in that activity family.
                    new StallEnterChecker((BaseActivity) context).checkStallEnter();
                } else if (isShowShop == 2) {
                    showShopTakeDownDialog(entity.shopName);
                } else {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).selectArchiveTabFromPush();
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEditNicknameClick(View v) {
        // Reads the text shown in the header, so if the nickname was empty the mobile number or
        // email shown in its place is what gets passed on.
        String nickName = binding.textViewSlot16.getText().toString().trim();
        ARouter.getInstance().build("/user/EditNickNameActivity")
                .withString("mNickName", nickName)
                .navigation();
        MinerixTracking.trackClick(context, "editNickname");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSettingClick(View v) {
        startActivity(new Intent(context, SettingActivity.class));
        MinerixTracking.trackClick(context, "setting");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onOrderSyncClick(View v) {
        if (AccountManager.getInstance().hasToken()) {
            JumpModel jumpModel = new JumpModel();
            // A PageJumpRouter page string with a Flutter route after the @ sign, as in the other
            // JumpModel jumps in this class.
            jumpModel.page = "vvic_flutter@vvic_order_sync";
            PageJumpRouter.jump(context, jumpModel);
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPickItemClick(View v) {
        // Sends the user to the home tab's pick-item child tab; the JSON is serialized into
        // otherValue because JumpModel carries extras as strings.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("childTab", "pick_item");
        jsonObject.put("cityCode", "gz");

        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_app_to_home_tab";
        jumpModel.contentValue = "home";
        jumpModel.otherValue = jsonObject.toJSONString();
        PageJumpRouter.jump(context, jumpModel);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRecommendShopClick(View v) {
        if (AccountManager.getInstance().hasToken()) {
            ARouter.getInstance().build("/app/CommonWebViewActivity")
                    .withString("mLinkUrl",
                            "https://h5.mall.example/recommendFocusShop?hideJump=1")
                    .withBoolean("mHideTitleBar", true)
                    .navigation();
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUploadHistoryClick(View v) {
        ARouter.getInstance().build("/app/UploadHistoryActivity").navigation();
        MinerixTracking.trackClick(context, "uphistory");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Besides opening the invoice page, this clears the coupon red dot by storing the current
     * couponTimestamp.
     */
    @SensorsDataInstrumented
    private void onInvoiceManageClick(View v) {
        if (AccountManager.getInstance().hasToken()) {
            JumpModel jumpModel = new JumpModel();
            jumpModel.page = "vvic_flutter@vvic_user_invoice_manage";
            PageJumpRouter.jump(context, jumpModel);
            // 点击发票消除红点
            if (couponTimestamp > SharedPrefs.getLong2(COUPON_HASH_CODE_KEY)) {
                SharedPrefs.putLong2(COUPON_HASH_CODE_KEY, couponTimestamp);
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 打开微信小程序，失败时提示
     */
    private static void checkWxShareApi() {
        WxShareHelper wxShareHelper = new WxShareHelper();
        int result = wxShareHelper.launchMiniProgram("pages/association/join");
        if (result != 1) {
            ToastUtils.showToastRes(R.string.wx_share_api);
        }
    }

    @SensorsDataInstrumented
    private void onMiniProgramClick(View v) {

        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setContent("即将跳转到微信");
        builder.setLeftText("取消");
        builder.setRightText("确定");
        // The mini program opens only when the right button is pressed; cancelling just closes the
        // dialog.
        builder.setRightListener(() -> checkWxShareApi());
        new ConfirmDialog(context, builder).show();
        // Tracked when the dialog opens, before the user has chosen either button.
        MinerixTracking.trackClickInSection(context, "user_home", "c_miniprograms", "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRealNameClick(View v) {
        if (AccountManager.getInstance().hasToken()) {
            // Passes the user id from AccountManager as an int extra to the real-name page.
            ARouter.getInstance().build("/app/RealNameAuthActivity")
                    .withInt("userId", AccountManager.getInstance().getUserId())
                    .navigation();
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTradeRecordClick(View v) {
        ARouter.getInstance().build("/app/TradeRecordActivity").navigation();
        MinerixTracking.trackClick(context, "trade");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShopBlackClick(View v) {
        if (AccountManager.getInstance().hasToken()) {
            ARouter.getInstance().build("/app/VVICFlutterActivity")
                    .withString("flutterRoutePath", "vvic_shop_black")
                    .navigation();
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFeedbackClick(View v) {
        // Opens a web page with a title from resources, sharing on, and back not finishing the
        // activity.
        ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl",
                        "https://www.wenjuan.com/s/UZBZJv3s3G/")
                .withString("mTitle", getString(R.string.user_feedback))
                .withBoolean("mCanShare", true)
                .withBoolean("isBackToFinishActivity", false)
                .navigation();
        MinerixTracking.trackClick(context, "feedback");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onProductTakeDownClick(View v) {
        if (AccountManager.getInstance().hasToken()) {
            // Logged-out users get the login flow instead of the take-down list.
            ARouter.getInstance().build("/app/ProductTakeDownActivity").navigation();
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onContactClick(View v) {
        showContactDialog();
        MinerixTracking.trackClick(context, "contact");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShareAppClick(View v) {
        // The share dialog is only offered from MainActivity, because the QQ listener is taken
        // from that activity; in any other host the click is only auto-tracked.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity) getActivity());
            if (shareDialog == null) {
                shareDialog = new ShareDialogHelper2(context);
                shareDialog.setQqListener(mainActivity.tencentListener);

            }
            // Title, description and link are fixed; the last argument is null here.
            shareDialog.showShareDialog("分享示例商城APP给好友吧", "https://h5.mall.example/download",
                    SHARE_TITLE, SHARE_CONTENT, null);
            MinerixTracking.trackClick(context, "shareapp");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onHelpClick(View v) {
        ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://h5.mall.example/help")
                .withString("mTitle", "帮助中心")
                .withBoolean("mCanShare", true)
                .withBoolean("isBackToFinishActivity", false)
                .navigation();
        MinerixTracking.trackClick(context, "help");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onExemptionCertClick(View v) {
        ARouter.getInstance().build("/app/ExemptionCertificatePayActivity")
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMemberCenterClick(View v) {
        ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", "https://h5.mall.example/memberCenter")
                .withBoolean("isBackToFinishActivity", false)
                .withBoolean("mHideTitleBar", true)
                .navigation();

        // Reports the member-center click with the last screen URL from SensorsDataAPI as its
        // screen name, in addition to the Minerix click.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("$screen_name", SensorsDataAPI.sharedInstance().getLastScreenUrl());
        jsonObject.put("eventName", "UserMemberCenterClick");
        AnalyticsTracker.trackEvent(jsonObject);

        MinerixTracking.trackClickInSection(context, "user_home", "c_user_member_center_click", "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadRedPackImage() {
        // Loads the GIF only while the red-pack container is visible, so a hidden entry does not
        // start a load.
        if (binding.linearLayoutFour.getVisibility() == View.VISIBLE) {
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.red_pack)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                    .into(binding.imageViewFour);
        }
    }

    /**
     * Over 100 ms the entry moves 0 → 3 px and fades from 1 to 0.5; ObjectAnimator leaves the end
     * values applied, so at rest it stays half transparent until the next slide.
     */
    private void playRedPackShakeAnimation() {
        ObjectAnimator translation = ObjectAnimator.ofFloat(binding.linearLayoutFour, "translationX", 0, 3);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.linearLayoutFour, "alpha", 1, 0.5f);
        translation.setDuration(100);
        alpha.setDuration(100);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translation, alpha);
        set.start();
    }

    /**
     * Over 200 ms the entry moves from 0 to −90 px and returns to full opacity from 0.4; it runs
     * when scrolling starts and once when bindFissionEntry shows the entry.
     */
    private void playRedPackSlideAnimation() {
        ObjectAnimator translation = ObjectAnimator.ofFloat(binding.linearLayoutFour, "translationX",
                0, -90);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.linearLayoutFour, "alpha", 0.4f, 1);
        translation.setDuration(200);
        alpha.setDuration(200);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translation, alpha);
        set.start();
    }

    /**
     * Sizes the indicator thumb to the visible fraction of the horizontal row, then syncs its
     * offset on every horizontal scroll.
     */
    private void setupScrollTrack() {
        if (!checkValid()) {
            return;
        }
        // The indicator track is 30 dp long, and both the thumb width and its offset are fractions
        // of this length.
        int moveLength = DensityUtils.dpToPx(context, 30);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) binding.separatorView.getLayoutParams();
        int contentWidth = binding.linearLayoutTwo.getWidth();
        // Protects the division below; with no width yet the method exits without adding the
        // scroll listener.
        if (contentWidth <= 0) {
            return;
        }
        // Thumb width = track length × viewport width / content width. Example: track 90 px (30 dp
        // at density 3), viewport 1000 px, content 1500 px gives 90 × 0.667 = 60 px.
        layoutParams.width = (int) ((float) moveLength * ((float) binding.horizontalScrollView.getWidth() / contentWidth));
        binding.separatorView.setLayoutParams(layoutParams);
        binding.horizontalScrollView.setOnScrollChangeListener(
                (scrollView, scrollX, scrollY, oldX, old) -> onScrollTrackChanged(moveLength, scrollView, scrollX, scrollY, oldX, old));
    }

    private static class MessageHandler extends Handler {

        private WeakReference<UserCenterFragment> fragmentRef;

        MessageHandler(UserCenterFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the fragment has been collected, the message goes to the default Handler
            // behaviour and nothing runs.
            UserCenterFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_AUTH_CHECK:
                        // Assumes the host is MainActivity; a detached fragment gives null and the
                        // branch is skipped.
                        MainActivity mainActivity = ((MainActivity) fragment.getActivity());
                        if (mainActivity != null && mainActivity.currentTab == 4) {
                            SharedPrefs.getBoolean4(
                                    "com.draletia.vvic.user.center.reverse.management.introduce.flag.3.18.0");
                        }
                        break;
                    case MSG_SHOW_RED_PACK:
                        fragment.loadRedPackImage();
                        break;
                    default:
                        break;
                }
            } else {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Puts the header row 10 dp below the status bar, because the status bar is translucent and
     * the content is drawn under it.
     */
    private void adjustTopMargin() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.linearLayoutThree.getLayoutParams();
        layoutParams.topMargin = ScreenMetrics.statusBarHeight +
                DensityUtils.dpToPx(context, 10);
        binding.linearLayoutThree.setLayoutParams(layoutParams);
    }

    private void updateShopEntry() {
        // Skipped while the activity is gone or finishing, since the auth callback can arrive
        // then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        String entryText;
        // Hidden only when isShowShop is −1. A null entity leaves the entry visible with the
        // shop-center text, and 0 shows the stall-enter text.
        binding.textViewSlot27.setVisibility(shopCenterInfo != null && shopCenterInfo.isShowShop == -1 ? View.GONE : View.VISIBLE);
        if (shopCenterInfo != null && shopCenterInfo.isShowShop == 0) {
            entryText = context.getString(R.string.stall_enter);
        } else {
            entryText = context.getString(R.string.to_shop_center);
        }
        binding.textViewSlot27.setText(entryText);
        // Called on every update, including the cached one in initData and each auth response.
        new ShopkeeperInfoCollector().showIfNeeded(context);
    }

    private void updateStatusBar() {
        boolean loggedIn = AccountManager.getInstance().hasToken();
        int contentColor = 0;
        // The content color changes once the page has scrolled past 30% of the screen width.
        // Example: on a 1080 px screen that is above 324 px; up to there the color stays 0.
        if (scrollY > (int) (0.3f * ScreenMetrics.screenWidth)) {
            contentColor = loggedIn ? Color.parseColor("#666666") : Color.parseColor("#A0A0A0");
        }
        // The second argument is the negation of the login state, so the logged-in and logged-out
        // headers get different status bar treatment.
        statusBarHelper.setTranslucentStatusBar(contentColor, !loggedIn);
    }

    private void updateCouponRedDot(long timestamp) {
        // The dot shows only for a timestamp newer than the acknowledged one and only with a
        // token, so the logged-out refresh always hides it.
        if (timestamp > SharedPrefs.getLong2(COUPON_HASH_CODE_KEY)
                && AccountManager.getInstance().hasToken()) {
            binding.imageViewTwo.setVisibility(View.VISIBLE);
        } else {
            binding.imageViewTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Negative counts show "-", 0 to 999 show as digits, and 1000 or more show "999+". Example: −1
     * → "-", 42 → "42", 1000 → "999+".
     */
    private String formatBadgeCount(int num) {
        if (num < 0) {
            return "-";
        } else if (num < 1_000) {
            return String.valueOf(num);
        } else {
            return "999+";
        }
    }

    /**
     * Argument order matches the four text views: favourite shops, favourite items, browsing
     * history, coupons.
     */
    private void setStatsCounts(int favoriteShopNum, int favoriteItemNum, int browseHistoryNum, int couponNum) {
        binding.textViewSlot11.setText(formatBadgeCount(favoriteShopNum));
        binding.textViewSlot5.setText(formatBadgeCount(favoriteItemNum));
        binding.textViewSlot3.setText(formatBadgeCount(browseHistoryNum));
        binding.textViewSlot15.setText(formatBadgeCount(couponNum));
    }

    private void stopFloatingViews() {
        // Can run after onDestroyView has cleared the binding, so it returns early.
        if (binding == null) {
            return;
        }
        // Timers are cancelled only while the stock scroller is visible; a hidden scroller is left
        // alone.
        if (binding.stockVerticalScrollView.getVisibility() == View.VISIBLE) {
            binding.stockVerticalScrollView.cancelTimers();
        }

        if (operationBanner != null) {
            operationBanner.stopBanners();
        }
    }


    /**
     * Logged-in users go through requestFollowedShops; others enable recommend-focus first and
     * then log in, the same as onLoginClick.
     */
    private void onFavoriteShopEntryClick() {
        if (AccountManager.getInstance().hasToken()) {
            requestFollowedShops();
        } else {
            RecommendFocusHelper.setFocusShopEnabled(true);
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        MinerixTracking.trackClickInSection(context, "user_home", "c_fav_shop", "");
    }

    private boolean checkValid() {
        // True only while the binding exists, the fragment is added and its view exists; callbacks
        // use it to skip UI work after the view is gone.
        return !(binding == null || !isAdded() || getView() == null);
    }

    /**
     * Flow: tracks a page view, then fills either the logged-in header and starts the data
     * requests, or resets everything to the logged-out look; both paths end by updating the coupon
     * dot and reloading banners.
     */
    private void refreshPage(boolean firstLogin) {
        if (!checkValid()) {
            return;
        }

        // The page view carries the shop id as a segment when a shop entity is cached, and a plain
        // page view is sent otherwise.
        if (shopCenterInfo == null) {
            MinerixTracking.trackClickInSection(context, "user_home", "pv", "1");
        } else {
            MinerixTracking.trackClickWithIndexAndSegment(context, "user_home", "pv", "1", null,
                    "page_name=" + shopCenterInfo.shopId);
        }

        updateStatusBar();
        if (AccountManager.getInstance().hasToken()) {
            // Once a VIP entity has loaded, this reset is skipped so the level background set by
            // updateVipInfo survives later refreshes.
            if (showDefaultVipBg) {
                binding.customSizeRelativeLayout.setBackgroundResource(R.drawable.bg_user_vip_no_level);
            }
            // 设置界面已登录状态
            binding.button.setVisibility(View.GONE);
            binding.textViewSlot16.setVisibility(View.VISIBLE);
            binding.imageViewOne.setVisibility(View.VISIBLE);
            // Display name falls back from nickname to mobile number to email, each chosen only if
            // the previous one is empty.
            String displayName = !TextUtils.isEmpty(AccountManager.getInstance().getNickname()) ?
                    AccountManager.getInstance().getNickname() :
                    (!TextUtils.isEmpty(AccountManager.getInstance().getMobile()) ?
                            AccountManager.getInstance().getMobile() :
                            AccountManager.getInstance().getEmail());
            binding.textViewSlot16.setText(displayName);
            binding.imageViewThree.setImageResource(R.drawable.user_setting_white);

            // 档口相关
            if (SaasAuthUtils.isShopCenterAuthExpired()) {
                fetchShopCenterAuth(firstLogin);
            }

            // Offline, none of the four requests run and a toast is shown, so the views keep
            // whatever values they showed before.
            if (NetworkUtils.isConnected(context)) {
                // 获取用户订单统计
                fetchOrderCounts();
                // 获取用户数量统计
                fetchUserDetail();
                // 库存预警列表
                fetchStockOrders();
                // 用户会员等级、特权
                fetchVipInfo();
            } else {
                ToastUtils.showToast("网络异常，请稍后重试！");
            }
        } else {
            // 设置未登录状态
            binding.customSizeRelativeLayout.setBackgroundResource(R.drawable.user_logout_bg);
            binding.button.setVisibility(View.VISIBLE);
            binding.textViewSlot16.setVisibility(View.GONE);
            // 左不变  右侧设置图标更换
            binding.imageViewOne.setVisibility(View.GONE);
            binding.imageViewThree.setImageResource(R.drawable.user_setting_black);
            // 订单失效
            binding.textViewSlot21.setVisibility(View.GONE);
            binding.textViewSlot19.setVisibility(View.GONE);
            binding.textViewSlot17.setVisibility(View.GONE);
            // 销售动态
            binding.stockVerticalScrollView.setVisibility(View.GONE);
            binding.textViewSlot27.setVisibility(View.GONE);
            // 收藏数量变为 -
            setStatsCounts(STATUS_INVALID, STATUS_INVALID, STATUS_INVALID, STATUS_INVALID);
            // 裂变红包
            binding.linearLayoutFour.setVisibility(View.GONE);
            binding.relativeLayoutSeven.setVisibility(View.GONE);
        }

        // Runs for both states; in the logged-out state hasToken is false, so the dot is hidden.
        updateCouponRedDot(couponTimestamp);
        // Banners reload on every refresh, logged in or not.
        operationBanner.loadBanners();
    }

    /**
     * 获取是否有关注档口，未关注提示关注
     */
    private void requestFollowedShops() {
        // The user-info lookup runs only for the gz market; every other market goes straight to
        // the followed-stall page.
        if (MarketSettings.gzCode.equals(MarketSettings.getMarketCode())) {
            final MainActivity mainActivity;
            try {
                // If context is not a MainActivity the cast throws, and the catch below falls back
                // to the followed-stall page.
                mainActivity = (MainActivity) context;
                new UserInfoPresenter(mainActivity, new ResultCallback<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        if (entity != null) {
                            // A count of zero or less counts as no followed shops: a toast is
                            // shown and the recommend-focus web page opens with sharing off.
                            if (entity.favorite_shop_count <= 0) {
                                // 未关注档口
                                // 判断地区，仅广州
                                if (MarketSettings.gzCode.equals(MarketSettings.getMarketCode())) {
                                    ToastUtils.showToastRes(R.string.str_unattention_to_hot_shop);
                                    ARouter.getInstance().build("/app/CommonWebViewActivity")
                                            .withString("mLinkUrl", "https://h5.mall.example/recommendFocusShop")
                                            .withBoolean("mHideTitleBar", true)
                                            .withBoolean("mCanShare", false)
                                            .navigation();
                                } else {
                                    // 不是广州，跳转到关注档口页
                                    openFollowedStallPage();
                                }
                            } else {
                                // 跳转到关注档口页
                                openFollowedStallPage();
                            }
                        }
                    }

                    // A failed lookup still opens the followed-stall page, so the tap always leads
                    // somewhere.
                    @Override
                    public void onError(ApiError2 error) {
                        openFollowedStallPage();
                    }
                }, new LoadingListener() {
                    @Override
                    public void showLoading() {
                        mainActivity.onDataReady();
                    }

                    @Override
                    public void hideLoading() {
                        mainActivity.showLoading("加载中", false);
                    }
                }).loadUserInfo();
            } catch (Exception e) {
                openFollowedStallPage();
            }
        } else {
            openFollowedStallPage();
        }
    }

    /**
     * Opens the followed-stall Flutter route and records the click in both Minerix and
     * AnalyticsUtils.
     */
    private void openFollowedStallPage() {
        ARouter.getInstance().build("/app/VVICFlutterActivity")
                .withString("flutterRoutePath", "vvic_follow_stall")
                .navigation();
        MinerixTracking.trackClick(context, "followshop");
        AnalyticsUtils.onEvent(context, "me_click", "click_area", "followshop");
    }

    private void updateVipInfo(UserVipInfoEntity entity) {
        // Runs from a network callback, so it stops if the view has been destroyed.
        if (!checkValid()) {
            return;
        }
        // The card's top-corner gradient comes from the raw level, even for levels that the switch
        // below does not map.
        binding.relativeLayoutSeven.setBackground(GradientDrawableUtils.createTopCornerGradient(context, entity.level));
        int bgResourceId = R.drawable.bg_user_vip_s1;
        int levelResourceId = R.drawable.icon_vip_level_s1;
        // Levels 1 to 5 pick matching background and icon; any other level keeps the level-1
        // defaults set above.
        switch (entity.level) {
            case 1:
                levelResourceId = R.drawable.icon_vip_level_s1;
                bgResourceId = R.drawable.bg_user_vip_s1;
                break;
            case 2:
                levelResourceId = R.drawable.icon_vip_level_s2;
                bgResourceId = R.drawable.bg_user_vip_s2;
                break;
            case 3:
                levelResourceId = R.drawable.icon_vip_level_s3;
                bgResourceId = R.drawable.bg_user_vip_s3;
                break;
            case 4:
                levelResourceId = R.drawable.icon_vip_level_s4;
                bgResourceId = R.drawable.bg_user_vip_s4;
                break;
            case 5:
                levelResourceId = R.drawable.icon_vip_level_s5;
                bgResourceId = R.drawable.bg_user_vip_s5;
                break;
            default:
                break;
        }

        binding.customSizeRelativeLayout.setBackgroundResource(bgResourceId);
        binding.imageViewFive.setImageResource(levelResourceId);
        binding.textViewSlot34.setText(entity.name);
        binding.textViewSlot33.setText(String.format(context.getString(R.string.color_and_size),
                String.valueOf(entity.levelValue), String.valueOf(entity.levelUpValue)));
        // Progress is a percentage using float math to avoid integer division. Example: levelValue
        // 300, levelUpValue 1200 gives 25. A levelUpValue of 0 or less gives 0 instead of dividing
        // by zero.
        int ratio = 0;
        if (entity.levelUpValue > 0) {
            ratio = (int) (entity.levelValue * 100.0f / entity.levelUpValue);
        }
        binding.progressBar.setProgress(ratio);
        binding.textViewSlot35.setText(entity.levelUpTips);
    }

    private void adjustOrderUI(OrderCountEntity entity) {
        // Each order badge is shown only when its count is above zero; a zero count hides a badge
        // left over from an earlier response.
        binding.textViewSlot21.setVisibility(entity.notPaymentNum > 0 ? View.VISIBLE : View.GONE);
        binding.textViewSlot19.setVisibility(entity.purchaseNum > 0 ? View.VISIBLE : View.GONE);
        binding.textViewSlot17.setVisibility(entity.dispatchNum > 0 ? View.VISIBLE : View.GONE);
        binding.textViewSlot6.setVisibility(entity.evaluateNum > 0 ? View.VISIBLE : View.GONE);
    }

    private void openShopSettledPage() {
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = "vvic_flutter@vvic_shop_settled_main";
        PageJumpRouter.jump(context, jumpModel);
    }

    private void openCustomerService() {
        UdeskChatHelper.openChat(context, "143831");
    }

    private void showContactDialog() {
        new ContactDialog(context).show();
    }

    /**
     * Shows the shop name in the message; the left button opens the settlement page and the right
     * button opens customer service chat.
     */
    private void showShopTakeDownDialog(String shopName) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setTitle("下架提醒");
        builder.setContent(getString(R.string.str_shop_take_down_tips, shopName));
        builder.setLeftText("入驻全国货源");
        builder.setRightText("联系客服");
        builder.setLeftListener(this::openShopSettledPage);
        builder.setRightListener(this::openCustomerService);
        builder.build().show();
    }

    private void fetchFissionActivity() {
        // Created with no activity and no loading listener, so no loading UI is shown; errors and
        // a null entity leave the entry as it was.
        FissionActivityPresenter fissionActivityPresenter =
                new FissionActivityPresenter(null, new ResultCallback<FissionActivityInfoEntity>() {
                    @Override
                    public void onSuccess(FissionActivityInfoEntity entity) {
                        if (entity != null)
                            bindFissionEntry(entity);
                    }

                    @Override
                    public void onError(ApiError2 error) {
                    }
                }, null);
        fissionActivityPresenter.loadFissionActivity();
    }

    /**
     * Flow: store and cache the entity, maybe run the first-login shop guide, refresh the shop
     * entry, report user type, record the request time, then post MSG_AUTH_CHECK after 200 ms.
     */
    private void fetchShopCenterAuth(boolean firstLogin) {
        new ShopCenterAuthPresenter((BaseActivity) context, new ResultCallback<ShopCenterAuthEntity>() {
            @Override
            public void onSuccess(ShopCenterAuthEntity shopCenterAuthEntity) {
                // Saved before the field is assigned so the next initData loads this response from
                // ShopCenterAuthStore.
                ShopCenterAuthStore.saveEntity(shopCenterAuthEntity.entity);
                shopCenterInfo = shopCenterAuthEntity.entity;
                // 档口设置引导处理
                if (firstLogin && shopCenterInfo.isShowShop == 1 &&
                        !SharedPrefs.getBoolean4("com.draletia.vvic.shop.center.user.first.login.flag")) {

                    if (shopCenterInfo.isDfAuth == -1 && shopCenterInfo.isDfDeclare == -1) {
                        // 进行设置引导
                        ARouter.getInstance().build("/app/ShopSendSettingGuideActivity").navigation();
                    } else {
                        // 跳到发货管理页
                        MainActivity mainActivity = ((MainActivity) context);
                        if (mainActivity != null) {
                            mainActivity.selectArchiveTabFromPush();
                        }
                        // Only the tab-switch path writes the first-login flag; the send-setting
                        // guide path leaves it unset.
                        SharedPrefs.putBoolean2("com.draletia.vvic.shop.center.user.first.login.flag", true);
                    }
                }
                updateShopEntry();
                AnalyticsTracker.setUserTypeAndMember(shopCenterAuthEntity.entity.userType, shopCenterInfo.isMemberShop);
                // The request time is stored as a string of milliseconds since the epoch.
                SharedPrefs.putString2("com.draletia.vvic.shop.center.auth.interface.request.time",
                        String.valueOf(System.currentTimeMillis()));
                Message message = Message.obtain();
                message.what = MSG_AUTH_CHECK;
                handler.sendMessageDelayed(message, 200);
            }

            @Override
            public void onError(ApiError2 error) {
                if (((MainActivity) context).currentTab == 4) {
                    SharedPrefs.getBoolean4("com.draletia.vvic.user.center.reverse.management.introduce.flag.3.18.0");
                }
            }
        }, null).requestShopCenterAuthStatus();
    }

    private void fetchStockOrders() {
        // The stock scroller is shown only for a non-empty lackOrderList; a null response or an
        // empty list hides it, and an error leaves it as it was.
        new StockOrderPresenter((BaseActivity) getActivity(), new ResultCallback<StockOrderEntity>() {
            @Override
            public void onSuccess(StockOrderEntity stockOrderEntity) {
                if (stockOrderEntity != null) {
                    List<StockOrderEntity.Item> stockOrderList = stockOrderEntity.lackOrderList;
                    if (stockOrderList != null && stockOrderList.size() > 0) {
                        binding.stockVerticalScrollView.setVisibility(View.VISIBLE);
                        binding.stockVerticalScrollView.setItems(stockOrderList);
                    } else {
                        binding.stockVerticalScrollView.setVisibility(View.GONE);
                    }
                } else {
                    binding.stockVerticalScrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).loadStockOrder();
    }

    private void fetchOrderCounts() {
        // A null response or an error leaves the order badges unchanged.
        new OrderCountPresenter((BaseActivity) getActivity(), new ResultCallback<OrderCountEntity>() {
            @Override
            public void onSuccess(OrderCountEntity orderCountEntity) {
                if (orderCountEntity != null) {
                    adjustOrderUI(orderCountEntity);
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).loadOrderCount();
    }

    private void fetchUserDetail() {
        // On success it sets the four counts, stores couponTimestamp, redraws the coupon dot, then
        // requests the fission activity, so the red-pack entry is fetched only after user detail
        // succeeds.
        new UserDetailPresenter((BaseActivity) getActivity(), new ResultCallback<UserDetailEntity>() {
            @Override
            public void onSuccess(UserDetailEntity userDetailEntity) {
                if (userDetailEntity != null) {
                    setStatsCounts(userDetailEntity.favoriteShopNum, userDetailEntity.favoriteItemNum,
                            userDetailEntity.browseHistoryNum, userDetailEntity.couponNum);
                    couponTimestamp = userDetailEntity.couponTimeStamp;
                    // 红点展示
                    updateCouponRedDot(couponTimestamp);
                    fetchFissionActivity();
                }
            }

            @Override
            public void onError(ApiError2 error) {
            }
        }, null).loadUserDetail();
    }

    private void fetchVipInfo() {
        // A non-null entity shows the VIP card and turns off the default background; a null entity
        // or an error hides the card, restores the no-level background and turns the default back
        // on.
        new UserVipInfoPresenter((BaseActivity) getActivity(), new ResultCallback<UserVipInfoEntity>() {
            @Override
            public void onSuccess(UserVipInfoEntity entity) {
                if (!checkValid()) {
                    return;
                }
                if (entity != null) {
                    binding.relativeLayoutSeven.setVisibility(View.VISIBLE);
                    updateVipInfo(entity);
                    showDefaultVipBg = false;
                } else {
                    binding.relativeLayoutSeven.setVisibility(View.GONE);
                    binding.customSizeRelativeLayout.setBackgroundResource(R.drawable.bg_user_vip_no_level);
                    showDefaultVipBg = true;
                }
            }

            @Override
            public void onError(ApiError2 error) {
                if (!checkValid()) {
                    return;
                }
                binding.relativeLayoutSeven.setVisibility(View.GONE);
                binding.customSizeRelativeLayout.setBackgroundResource(R.drawable.bg_user_vip_no_level);
                showDefaultVipBg = true;
            }
        }, null).requestUserVipInfo();
    }

    @Subscribe
    public void onEventMainThread(ShopCenterUpdateEvent event) {
        if (event != null) {
            fetchShopCenterAuth(false);
            SharedPrefs.putBoolean2("com.draletia.vvic.shop.center.user.first.login.flag", true);
        }
    }

    @Subscribe
    public void onEventMainThread(ShopAuthChangedEvent event) {
        if (event != null) {
            fetchShopCenterAuth(false);
            // 跳到发货管理页
            MainActivity mainActivity = ((MainActivity) context);
            if (mainActivity != null) {
                mainActivity.selectArchiveTabFromPush();
            }
            SharedPrefs.putBoolean2("com.draletia.vvic.shop.center.user.first.login.flag", true);
        }
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        int currentTab = 0;

        Activity activity = getActivity();
        if (activity != null) {
            currentTab = ((MainActivity) activity).currentTab;
        }

        // 用户模块发货管理引导处理
        if (currentTab == 4) {
            if (SaasAuthUtils.isShopCenterAuthExpired()) {
                fetchShopCenterAuth(true);
            } else if (activity != null) {
                if (((MainActivity) activity).currentTab == 4) {
                    SharedPrefs.getBoolean4("com.draletia.vvic.user.center.reverse.management.introduce.flag.3.18.0");
                }
            }
        }
        refreshPage(false);
    }

    private void onScrollTrackChanged(int moveLength,
                                      View scrollView, int scrollX, int scrollY, int oldX, int oldScrollY) {
        if (!checkValid()) {
            return;
        }
        int contentWidth = binding.linearLayoutTwo.getWidth();
        if (contentWidth <= 0) {
            return;
        }
        float ratio = scrollX / (float) contentWidth;
        // A negative scrollTo moves the child right. With viewport 1000 and content 1500, the
        // largest scrollX is 500, so the 60 px thumb plus its 30 px offset ends at the track's 90
        // px end.
        binding.linearLayoutOne.scrollTo((int) (-moveLength * ratio), 0);
    }

    @SensorsDataInstrumented
    private void onBrowsingHistoryClick(View v) {
        // Opens the browsing-history Flutter route for any user; no token check is made here.
        ARouter.getInstance().build("/app/VVICFlutterActivity")
                .withString("flutterRoutePath", "vvic_browsing_history")
                .navigation();
        // 设置浏览历史用户模块红点，已浏览
        SharedPrefs.putBoolean2("com.draletia.vvic.browsing.history.user.red.dot.flag", true);
        MinerixTracking.trackClick(context, "browserHistory");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCouponClick(View v) {
        // Logged-in users open the coupon page and the coupon red dot is acknowledged; others go
        // to login and the dot is left as is.
        if (AccountManager.getInstance().hasToken()) {
            JumpModel jumpModel = new JumpModel();
            jumpModel.page = "vvic_flutter@vvic_user_coupon";
            PageJumpRouter.jump(context, jumpModel);
            // 点击优惠券消除红点
            if (couponTimestamp > SharedPrefs.getLong2(COUPON_HASH_CODE_KEY)) {
                SharedPrefs.putLong2(COUPON_HASH_CODE_KEY, couponTimestamp);
            }
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFavoriteItemClick(View v) {
        ARouter.getInstance().build("/app/CollectionActivity").navigation();
        MinerixTracking.trackClick(context, "favoriteitem");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRefundClick(View v) {
        // The return-management activity opens only with a token; otherwise login starts and no
        // click event is sent to Minerix.
        if (AccountManager.getInstance().hasToken()) {
            Intent intent = new Intent(context, ReturnManagerActivity.class);
            startActivity(intent);
            MinerixTracking.trackClick(context, "order_refund");
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCommentClick(View v) {
        if (AccountManager.getInstance().hasToken()) {
            ARouter.getInstance().build("/app/MyCommentActivity").navigation();
        } else {
            OneKeyLoginManager.getInstance().startOneKeyLogin(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onStallPageClick(View v) {
        // Opens the image search selector from ImagePicker; no login check is made here.
        ImagePicker.showImageSearchSelector(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindFissionEntry(FissionActivityInfoEntity infoEntity) {
        // 判断是否参与裂变活动
        if (AccountManager.getInstance().hasToken() && infoEntity.vvicBuyerStatus == 1) {
            // 显示裂变入口
            binding.linearLayoutFour.setVisibility(View.VISIBLE);
            // 动态加载红包图片
            loadRedPackImage();
            // 用户中心滚动事件监听
            binding.vvicScrollView.setOnScrollStateListener(this);
            // 播放红包滑动效果
            playRedPackSlideAnimation();
            binding.imageViewFour.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    MinerixTracking.trackClickInSection(context, "user_home",
                            "c_invite", "-");
                    // The link carries the activity id, and the entity's share URL is passed as
                    // its own extra to the fission web page.
                    ARouter.getInstance().build("/app/FissionWebViewActivity")
                            .withString("mLinkUrl",
                                    "https://h5.mall.example/inviteAwards?isOpen=1&activityId=" + infoEntity.id)
                            .withBoolean("mCanShare", true)
                            .withString("mTitle",
                                    getString(R.string.str_reward_title_text))
                            .withBoolean("isBackToFinishActivity", false)
                            .withString("mFissionWxShareUrl", infoEntity.shareUrl)
                            .navigation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            binding.linearLayoutFour.setVisibility(View.GONE);
        }
    }
}
