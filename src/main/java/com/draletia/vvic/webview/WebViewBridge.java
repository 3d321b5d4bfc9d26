/*
 * Exposes native actions to JavaScript running in a WebView. Each @JavascriptInterface method
 * takes string arguments from the page and does one of these: opens a native screen (mostly
 * through ARouter paths or static start helpers), queries state such as permissions, posts an
 * EventBus event, or reports analytics. The host supplies state first: the constructor stores the
 * Context and WebView, and the setters provide shopId/token, the invite and share-image URLs and
 * an optional listener, which later calls read. Results go back to the page only in the two
 * callback methods, which load a "javascript:" URL on the UI thread once the callback name passes
 * isCallbackName.
 */
package com.draletia.vvic.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.StringUtils;
import com.lorlavik.lib.common.minerix.MinerixTracking;
import com.lorlavik.lib.common.minerix.IndexUtils;
import com.lorlavik.lib.common.minerix.ListExposureReporter;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.entity.JumpModel;
import com.lorlavik.module.base.eventbus.CouponReloadEvent;
import com.lorlavik.module.base.eventbus.CaptchaTokenEvent;
import com.lorlavik.module.user.business.OneKeyLoginManager;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.MainActivity;
import com.draletia.vvic.activity.ProductDetailActivity;
import com.draletia.vvic.activity.ProductSearchResultActivity;
import com.draletia.vvic.activity.SAASAccountCheckingActivity;
import com.draletia.vvic.activity.SAASDataCountActivity;
import com.draletia.vvic.activity.StallHomeActivity;
import com.draletia.vvic.activity.UploadImageActivity;
import com.draletia.vvic.activity.spellgroup.SpellGroupDetailsActivity;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ImagePicker;
import com.draletia.vvic.business.OrderPaymentManager;
import com.draletia.vvic.business.ShareDialogHelper2;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.business.UpdateManager;
import com.draletia.vvic.entity.CpcAccInfoEntity;
import com.draletia.vvic.entity.ProductSearchActionEntity;
import com.draletia.vvic.globalSite.activity.GlobalMainActivity;
import com.draletia.vvic.globalSite.activity.GlobalProductDetailActivity;
import com.draletia.vvic.listener.RequestCallback;
import com.draletia.vvic.manager.PageJumpRouter;
import com.draletia.vvic.mvp.presenter.CpcAccInfoPresenter;
import com.draletia.vvic.utils.ShopVipPrefs;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.constants.ScreenMetrics;
import app.shop.NotificationPermission;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

import logging.LogUtils;
import toast.ToastUtils;

/**
 * WebViewBridge类是一个桥梁类，用于在Android WebView与JavaScript环境中建立通信桥梁。
 * 该类负责处理WebView中的JavaScript调用请求，并提供方法来执行相关操作。
 */
public class WebViewBridge {
    // JS回调方法名：标识符或以点分隔的标识符路径
    private static final Pattern CALLBACK_NAME_PATTERN =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
    // 上下文对象，用于获取应用上下文信息
    private Context context;
    // WebView对象，用于执行网页加载操作
    private WebView webView;
    // 定义JavaScript监听器，用于处理JS调用时的回调
    private JavaScriptListener listener;
    /**
     * shopId and token are set together by setShopIdAndToken and are read only by toDetailDate and
     * toDetailPage; vvic_app_to_shop_details has a parameter that shadows this field.
     */
    private String shopId;
    private String token;
    /**
     * Read by the face-to-face invite and WeChat share methods, which both do nothing while it is
     * null or empty.
     */
    private String inviteUrl;
    /**
     * Passed as the image to the share dialog; it stays null if setShareImageUrl is never called.
     */
    private String shareImageUrl;

    /**
     * 定义JavaScript监听器接口，用于提供JavaScript调用时的回调方法。
     */
    public interface JavaScriptListener {

        /**
         * 当JavaScript调用分享功能时的回调
         */
        void onShare();

        /**
         * 当JavaScript调用购买档口vip功能时的回调
         */
        void onBuyStallVip();
    }

    /**
     * 构造函数，用于初始化WebViewBridge对象。
     *
     * @param context 上下文对象，用于获取应用上下文信息。
     * @param webView WebView对象，用于执行网页加载操作。
     */
    public WebViewBridge(Context context, WebView webView) {
        // Several bridge methods cast this context to Activity, BaseActivity or AppModuleActivity,
        // so a context that is not such an activity makes those calls throw ClassCastException.
        this.context = context;
        // Target for the callback scripts; both callback methods skip the script when this is
        // null.
        this.webView = webView;
    }

    /**
     * Must be called before the page triggers an invite or share, or those calls are ignored.
     */
    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    /**
     * Both values are later concatenated into a URL, so they should be set before the page calls
     * toDetailPage.
     */
    public void setShopIdAndToken(String shopId, String token) {
        this.shopId = shopId;
        this.token = token;
    }

    /**
     * 设置JavaScript监听器，用于处理JS调用时的回调。
     *
     * @param listener JavaScript监听器对象。
     */
    public void setOnJavaScriptListener(JavaScriptListener listener) {
        // With no listener set, vvic_app_to_share and vvic_app_to_buy_stall_vip silently do
        // nothing.
        this.listener = listener;
    }

    //region JS 调用---------------------------------------------------------------------------------
    @JavascriptInterface
    public void start_business_checkout_counter(String value) {
        // value must be a JSON object with a "bizId" string; malformed JSON or a missing key
        // throws JSONException, which is rethrown as a RuntimeException below, so no payment
        // starts.
        try {
            JSONObject jsonObject = new JSONObject(value);
            String bizId = jsonObject.getString("bizId");
            // The context must be an AppModuleActivity for this cast to succeed.
            OrderPaymentManager orderPaymentManager = new OrderPaymentManager((AppModuleActivity) context, "2", "支付推广预算");
            // The outcome decides the next page: success opens plan creation, while failure and
            // cancel both open the detail page for the same bizId.
            orderPaymentManager.setResultListener(new RequestCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {
                    // For bizId "88" the query becomes id=88&planDetailAdd=true&flowPackage=1;
                    // isProssBar false opens the page without the progress bar.
                    String url = "http://webapp.market.example/shop/soucar/create/select-shop?id=" + bizId
                            + "&planDetailAdd=true&flowPackage=1";
                    ARouter.getInstance()
                            .build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", url)
                            .withBoolean("isProssBar", false)
                            .navigation();
                }

                @Override
                public void onFail(String errorMsg) {
                    // Failure and cancel build the same URL, so a declined payment lands on the
                    // same page as a failed one.
                    String mLinkUrl = "http://webapp.market.example/shop/soucar/super/detail?id=" + bizId;
                    ARouter.getInstance()
                            .build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", mLinkUrl)
                            .withBoolean("isProssBar", false)
                            .navigation();
                }

                @Override
                public void cancel() {
                    String mLinkUrl = "http://webapp.market.example/shop/soucar/super/detail?id=" + bizId;
                    ARouter.getInstance()
                            .build("/app/CommonWebViewActivity")
                            .withString("mLinkUrl", mLinkUrl)
                            .withBoolean("isProssBar", false)
                            .navigation();
                }

                @Override
                public void onFinish() {

                }
            });
            // The listener is attached before this call so the callbacks above receive the payment
            // result; bizId is read again from the same object and equals the captured value.
            orderPaymentManager.startPayment(jsonObject.getString("bizId"));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @JavascriptInterface
    public void toDetailDate(String orderTime) {
        // Uses the shopId field from setShopIdAndToken, with orderTime passed through unchanged.
        SAASAccountCheckingActivity.start(context, shopId, orderTime);
    }

    @JavascriptInterface
    public void toDetailPage(String orderTime) {
        // For shopId "5", token "t" and orderTime "d" the query is shopId=5&token=t&date=d; Java
        // concatenation writes "null" for any field that was never set.
        String mLinkUrl = "https://app-h5.market.example/skuCount?shopId=" + shopId + "&token=" + token + "&date=" + orderTime;
        SAASDataCountActivity.open(context, "商品销售统计", mLinkUrl, shopId, token);
    }

    /**
     * Finishes the hosting activity, returning to whatever screen is below it.
     */
    @JavascriptInterface
    public void vvic_app_back() {
        ((Activity) context).finish();
    }

    /**
     * Starts GlobalMainActivity without extra flags; the current activity is not finished here.
     */
    @JavascriptInterface
    public void vvic_app_back_global_rootview() {
        context.startActivity(new Intent(context, GlobalMainActivity.class));
    }

    /**
     * Same as the global variant, but targets MainActivity.
     */
    @JavascriptInterface
    public void vvic_app_back_rootview() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public boolean vvic_app_has_album_permission() {
        // Checks only READ_EXTERNAL_STORAGE, and the boolean goes straight back to the JS caller
        // as the return value.
        int permissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        //验证是否已授权
        return permissionStatus == PackageManager.PERMISSION_GRANTED;
    }

    @JavascriptInterface
    public boolean vvic_app_has_camera_permission() {
        // Returns true only when CAMERA is granted; nothing is requested here.
        int permissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return permissionStatus == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 查询推广账户余额，余额不足时跳转充值，否则按开通状态跳转
     *
     * @param planId 计划id
     */
    @JavascriptInterface
    public void vvic_app_promote_build_complete(String planId) {
        // The presenter loads the promotion account balance asynchronously, and the routing
        // decision happens in onSuccess; the context must be a BaseActivity.
        new CpcAccInfoPresenter((BaseActivity) context, new ResultCallback<CpcAccInfoEntity>() {
            @Override
            public void onSuccess(CpcAccInfoEntity entity) {
                // A null entity ends the call with no navigation and no message.
                if (null != entity) {
                    float cpcAvailableAmount = StringUtils.parseFloatSafe(entity.cpcAvailableAmount);
                    // Example: a balance of "150.5" parses to 150.5, which is below 200, so the
                    // recharge page opens with rechargeType 10, the planId and 150.5; a balance of
                    // exactly 200 takes the else branch.
                    if (cpcAvailableAmount < 200.0F) {//小于最小充值金额
                        ARouter.getInstance()
                                .build("/app/PromoteRechargeActivity")
                                .withString("planIdKey", planId)
                                .withInt("rechargeType", 10)
                                .withFloat("cpcAvailableAmountKey", cpcAvailableAmount)
                                .navigation();
                    } else {

                        // Only the value 1 opens plan detail; any other value opens the intro
                        // page, and both carry planId.
                        if (AccountManager.getInstance().getIsStrengthShop() == 1) {//已开通加力直猪 跳转到计划管理
                            openPlanDetailPage(planId);
                        } else {//未开通 跳转到加力智猪落地页
                            openSlzzIntroPage(planId);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError2 error) {
                // On a request error the message is shown as a toast and no page opens.
                ToastUtils.showToast(error.getErrorMsg());
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
                ((BaseActivity) context).onDataReady();
            }

            @Override
            public void hideLoading() {
                ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        }).loadCpcAccInfo();
    }

    /**
     * 跳转到计划详情
     *
     * @param planId
     */
    private void openPlanDetailPage(String planId) {
        // This page and openSlzzIntroPage differ only in the URL; both open DirectTrainActivity
        // with a blue title bar, white icons and title, no progress bar and isBackToFinishActivity
        // false.
        String mLinkUrl = "http://webapp.market.example/shop/soucar/manage/plan-detail?planId=" + planId;//加力管家 计划详情
        ARouter.getInstance().build("/app/DirectTrainActivity")
                .withString("mLinkUrl", mLinkUrl)
                .withBoolean("isBackToFinishActivity", false)
                .withString("titleBarColor", "#4B98F8")
                .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                .withInt("titleColor", Color.WHITE)
                .withBoolean("isProssBar", false)
                .navigation();
    }

    /**
     * 直猪落地页
     *
     * @param planId
     */
    private void openSlzzIntroPage(String planId) {
        String mLinkUrl = "http://webapp.market.example/shop/soucar/slzzIntro?planId=" + planId;//加力智猪落地页
        ARouter.getInstance().build("/app/DirectTrainActivity")
                .withString("mLinkUrl", mLinkUrl)
                .withBoolean("isBackToFinishActivity", false)
                .withString("titleBarColor", "#4B98F8")
                .withInt("ivTitleBarRightIcon", R.drawable.ic_consult_white)
                .withInt("ivTitleBarLeftIcon", R.drawable.lib_ui_title_bar_return_white)
                .withInt("titleColor", Color.WHITE)
                .withBoolean("isProssBar", false)
                .navigation();
    }


    /**
     * 开通/购买vip会员 用于成为真vip档口
     * 如果调用onBuyStallVip方法在目标Activity中处理相关的跳转逻辑
     */
    @JavascriptInterface
    public void vvic_app_to_buy_stall_vip() {
        // The listener decides what buying stall VIP means for the hosting screen.
        if (listener != null) {
            listener.onBuyStallVip();
        }
    }

    /**
     * 检查是否开启推送权限，并回调给JS
     * @param value JS回调方法名
     */
    @JavascriptInterface
    public void vvic_app_to_check_notification_enable(final String value){
        //loadUrl 方法需要在主线程中执行
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //判断是否开启推送权限
                boolean isOpen = NotificationPermission.isNotificationEnabled(context);
                // The name must be a dotted identifier path: "app.onResult" matches, while
                // "alert(1)" or an empty string does not, and then the page gets no reply.
                if(webView != null && isCallbackName(value)){
                    // With value "cb" and notifications on, the script is javascript:cb('true');
                    // the boolean reaches JS as a quoted string.
                    String callBackMethodName = "javascript:" + value + "('" + isOpen + "')";
                    // The same script is handed to JSHookAop.loadUrl and then loaded into the
                    // WebView.
                    JSHookAop.loadUrl(webView,callBackMethodName);
                    webView.loadUrl(callBackMethodName);
                }
            }
        });
    }

    @JavascriptInterface
    public void vvic_app_to_customer_service_ad() {
        // Opens the customer-service chat with a fixed id string.
        UdeskChatHelper.openChat(context, "143831");
    }

    /**
     * 跳转到积分兑换券页面
     *
     * @param value
     */
    @JavascriptInterface
    public void vvic_app_to_exchange_coupon(String value) {
        // value is forwarded as activityId without any check.
        ARouter.getInstance().build("/app/FissionRewardExchangeActivity")
                .withString("activityId", value)
                .navigation();
    }


    /**
     * 跳转到面对面邀请页面
     *
     * @param value
     */
    @JavascriptInterface
    public void vvic_app_to_face_share_activity(String value) {
        // Depends on setInviteUrl having been called; the value argument is not used to build the
        // page.
        if (!TextUtils.isEmpty(inviteUrl)) {
            ARouter.getInstance().build("/app/FissionFTFInvitationActivity")
                    .withString("getRQCodeUrlValue", inviteUrl)
                    .navigation();
        }
    }

    /**
     * 打开全球开拼商品详情页面
     *
     * @param productId
     */
    @JavascriptInterface
    public void vvic_app_to_global_item_details(String productId) {
        // Null or empty ids are ignored; the second start argument is always an empty string.
        if (!TextUtils.isEmpty(productId)) {
            GlobalProductDetailActivity.start(productId, "");
        }
    }

    /**
     * 广源云 宝贝上传状态页面
     *
     * @param productId
     */
    @JavascriptInterface
    public void vvic_app_to_guangyun_item_upload(String productId, String ovs) {
        // Navigates first and then finishes this activity, so Back from the upload result page
        // does not return to the web page.
        ARouter.getInstance()
                .build("/app/GyUploadResultActivity")
                .withString("itemId", productId)
                .withString("platform", ovs)
                .navigation();
        ((Activity) context).finish();
    }

    /**
     * 广源云 跳转到在线客服
     *
     * @param url
     */
    @JavascriptInterface
    public void vvic_app_to_guangyun_kf(String url) {
        // The URL goes to the system as ACTION_VIEW; if no installed app handles it, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 打开H5详情页面
     *
     * @param url
     */
    @JavascriptInterface
    public void vvic_app_to_h5_details(String url) {
        // Any URL from the page opens in a new CommonWebViewActivity with sharing enabled.
        ARouter.getInstance().build("/app/CommonWebViewActivity")
                .withString("mLinkUrl", url)
                .withBoolean("mCanShare", true)
                .withBoolean("isBackToFinishActivity", false)
                .navigation();
    }

    /**
     * 跳转到以图搜款
     *
     * @param imgUrl
     */
    @JavascriptInterface
    public void vvic_app_to_image_search(String imgUrl) {
        // Empty URLs are ignored; the download starts only from the permission helper's callback
        // after storage permission is handled.
        if (!TextUtils.isEmpty(imgUrl)) {
            PermissionHelper.requestStoragePermissions(context, () ->
                    uploadImageThenOpen(imgUrl));
        }
    }

    @JavascriptInterface
    public void vvic_app_to_item_details(String iid) {
        // Null or empty ids are ignored.
        if (!TextUtils.isEmpty(iid)) {
            ProductDetailActivity.start(context, iid);
        }
    }

    /**
     * @param page
     * @param contentValue
     * @param otherValue
     */
    @JavascriptInterface
    public void vvic_app_to_jump_model(String page, String contentValue, String otherValue) {
        // This three-argument form builds the JumpModel from separate strings, while the
        // one-argument form below parses it from JSON; both special-case the same page value.
        JumpModel jumpModel = new JumpModel();
        jumpModel.page = page;
        jumpModel.contentValue = contentValue;
        jumpModel.otherValue = otherValue;
        // For page "vvic_app_to_send_sms_code", contentValue is posted as a CaptchaTokenEvent and
        // the web activity is finished instead of navigating; every other page goes to
        // PageJumpRouter.
        if (!TextUtils.isEmpty(jumpModel.page) && "vvic_app_to_send_sms_code".equals(jumpModel.page)) {
            EventBus.getDefault().post(new CaptchaTokenEvent(jumpModel.contentValue));
            ((Activity) context).finish();
        } else {
            PageJumpRouter.jump(context, jumpModel);
        }
    }

    @JavascriptInterface
    public void vvic_app_to_login() {
        // Starts one-key login from the current context; the page is not told the result through
        // this bridge.
        OneKeyLoginManager.getInstance().startOneKeyLogin(context);
    }

    /**
     * 请跳转推送权限设置
     */
    @JavascriptInterface
    public void vvic_app_to_notification_enable(){
        // Opens the app's settings so the user can turn on notifications.
        NotificationPermission.openAppSettings(context);
    }

    /**
     * 邀请入群消息页面
     */
    @JavascriptInterface
    public void vvic_app_to_open_invite_msg_page(String sessionCode, String canAddedPersonCount) {
        // The two strings are passed as extras "sessionCode" and "talkerName", in that order.
        ARouter.getInstance().build("/app/VisitorInviteMsgActivity")
                .withString("sessionCode", sessionCode)
                .withString("talkerName", canAddedPersonCount)
                .navigation();
    }

    @JavascriptInterface
    public void vvic_app_to_physical_group_detail(String originGroupId, String channelGroupId) {
        // Both group ids are forwarded unchanged.
        SpellGroupDetailsActivity.start(context, originGroupId, channelGroupId);
    }

    /**
     * 跳转到加力记录页面
     */
    @JavascriptInterface
    public void vvic_app_to_power_shop_order() {
        // The shop id here comes from ShopVipPrefs, not from the shopId field set by
        // setShopIdAndToken.
        ARouter.getInstance()
                .build("/app/StrengthRecordActivity")
                .withString("shopId", ShopVipPrefs.getShopId())
                .navigation();
    }

    /**
     * 充值管理页面
     *
     * @param rechargeAmount
     * @param rechargeType
     */
    @JavascriptInterface
    public void vvic_app_to_promote_recharge(String rechargeAmount, int rechargeType) {
        // -1 is sent when rechargeAmount is null or empty; "12.5" becomes 12.5f, and a non-numeric
        // string throws NumberFormatException, which is not caught here.
        float needRechargeAmount = -1;
        if (!TextUtils.isEmpty(rechargeAmount)) {
            needRechargeAmount = Float.parseFloat(rechargeAmount);
        }
        ARouter.getInstance().build("/app/PromoteRechargeActivity")
                .withFloat("needRechargeAmount", needRechargeAmount)
                .withInt("rechargeType", rechargeType)
                .navigation();
    }

    @JavascriptInterface
    public void vvic_app_to_real_vip_detail() {
        // The shop id is taken from AccountManager and converted with String.valueOf.
        ARouter.getInstance()
                .build("/app/StallVipDetailActivity")
                .withString("shopId", String.valueOf(AccountManager.getInstance().getShopId()))
                .navigation();
    }

    /**
     * @param value 搜索关键词
     */
    @JavascriptInterface
    public void vvic_app_to_search_item(String value) {
        ProductSearchActionEntity actionBean = new ProductSearchActionEntity();
        // The same keyword fills both inputText and searchText; the flags below are fixed for
        // every search started from the web page.
        actionBean.inputText = value;//从WebView 携带的search word
        actionBean.searchText = value;//从WebView 携带的search word
        actionBean.src = 0;
        actionBean._isGoodSend = true;
        actionBean.isGoodSendByOther = true;
        actionBean._hasEnoughStockState = false;
        actionBean.intentCode = 0;
        ProductSearchResultActivity.start(context, actionBean);
    }

    /**
     * 调用分享
     */
    @JavascriptInterface
    public void vvic_app_to_share() {
        // Sharing is delegated to the listener, which owns the share content.
        if (listener != null) {
            listener.onShare();
        }
    }

    /**
     * @param shopId 档口id
     */
    @JavascriptInterface
    public void vvic_app_to_shop_details(String shopId) {
        if (!TextUtils.isEmpty(shopId)) {
            try {
                // "1024" opens stall 1024; a non-numeric id such as "12a" only prints a stack
                // trace, and no page opens.
                StallHomeActivity.startStallHome(context, Long.parseLong(shopId));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void vvic_app_to_upgrade() {
        // Each call creates a new UpdateManager and starts a check.
        UpdateManager updateManager = new UpdateManager(context, true);
        updateManager.checkUpdate();
    }

    /**
     * Behaves the same as vvic_app_back: it finishes the hosting activity.
     */
    @JavascriptInterface
    public void vvic_app_to_user_home() {
        ((Activity) context).finish();
    }

    @JavascriptInterface
    public void vvic_app_to_user_vip_record(String value) {
        ARouter.getInstance().build("/main/UserVipRecordListActivity")
                .navigation();
    }

    @JavascriptInterface
    public void vvic_app_to_vip_detail() {
        // Only getHadMemberOrder() == 1 opens the VIP detail page; 0 or any other value opens the
        // introduction page, and both use the AccountManager shop id.
        if (AccountManager.getInstance().getHadMemberOrder() != 1) {
            //非vip 跳转到-档口服务 界面
            ARouter.getInstance()
                    .build("/app/StallVipIntroduceActivity")
                    .withString("shopId", String.valueOf(AccountManager.getInstance().getShopId()))
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/app/StallVipDetailActivity")
                    .withString("shopId", String.valueOf(AccountManager.getInstance().getShopId()))
                    .navigation();
        }
    }

    /**
     * 微信分享海报
     */
    @JavascriptInterface
    public void vvic_app_to_wechat_share_activity(String value) {
        ShareDialogHelper2 shareDialogHelper = new ShareDialogHelper2(context);
        // The nickname is prefixed only when a token exists; otherwise the bare invitation text is
        // used.
        String oktitle = AccountManager.getInstance().hasToken() ? AccountManager.getInstance().getNickname() + "邀请你领取200元新用户礼券" : "邀请你领取200元新用户礼券";
        // Nothing is shown while inviteUrl is empty.
        if (!TextUtils.isEmpty(inviteUrl)) {
            shareDialogHelper.showShareDialog("分享", inviteUrl, oktitle, shareImageUrl,null);
        }
    }

    /**
     * 上报H5点击事件
     */
    @JavascriptInterface
    public void vvic_app_web_click_event(String clickEvent, String sectionCode, String pageCode, String productId, String index) {
        //index 解析失败时不带位置信息
        int[] indexPair = null;
        // Example: index "4" gives makeIndexPair(4); a null or empty index leaves indexPair null.
        if (!TextUtils.isEmpty(index)) {
            try {
                indexPair = IndexUtils.makeIndexPair(Integer.parseInt(index));
            } catch (NumberFormatException e) {
                LogUtils.error(e.getMessage());
            }
        }
        // The click is reported even without a valid index, with a null indexPair.
        MinerixTracking.trackClick(context, pageCode, clickEvent, sectionCode, indexPair, productId);
    }

    /**
     * 上报H5曝光事件，有 pageCode 时按页面上报
     */
    @JavascriptInterface
    public void vvic_app_web_exposure_event(String sectionCode, String productId, String pageCode, String headerId, String index) {
        // index is required: null, empty or non-numeric input makes parseInt throw
        // NumberFormatException, which is logged, and nothing is reported.
        try {
            // An empty pageCode reports a list exposure with an index pair; otherwise it reports a
            // page exposure with a formatted index, e.g. pageCode "home" and index "2" pass
            // formatIndexOf(2).
            if (TextUtils.isEmpty(pageCode)) {
                ListExposureReporter.reportExposure(context, sectionCode, productId, IndexUtils.makeIndexPair(Integer.parseInt(index)), headerId);
            } else {
                ListExposureReporter.reportPageExposure(context, pageCode, sectionCode, productId, IndexUtils.formatIndexOf(Integer.parseInt(index)), headerId);
            }
        } catch (NumberFormatException e) {
            LogUtils.error(e.getMessage());
        }
    }

    /**
     * 通知刷新优惠券
     */
    @JavascriptInterface
    public void vvic_coupon_reload() {
        // Posts a CouponReloadEvent so any EventBus subscriber can refresh its coupons.
        EventBus.getDefault().post(new CouponReloadEvent());
    }

    /**
     * 获取设备唯一标识，并回调给JS
     *
     * @param value JS回调方法名
     */
    @JavascriptInterface
    public void vvic_get_unique_id(final String value) {
        //loadUrl 方法需要在主线程中执行
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The static value is read when the runnable runs on the UI thread, not when JS
                // made the call.
                String uniqueId = ScreenMetrics.uniqueId;
                // Uses the same name check as the notification callback, so invalid names get no
                // reply.
                if (webView != null && isCallbackName(value)) {
                    // With value "cb" and id "abc", the script becomes javascript:cb('abc').
                    String callBackMethodName = "javascript:" + value + "('" + uniqueId + "')";
                    JSHookAop.loadUrl(webView,callBackMethodName);
                    webView.loadUrl(callBackMethodName);
                }
            }
        });
    }

    /**
     * 跳转到对账管理页面
     *
     * @param jsonStr 包含 type、beginDate、endDate
     */
    @JavascriptInterface
    public void vvic_shopcenter_reconciliation(String jsonStr) {
        // Defaults used when a field is missing: empty dates and tab 1.
        String beginDate = "";
        String endDate = "";
        int shopTab = 1;
        // A null or empty jsonStr skips navigation entirely.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                int type = jsonObject.getInt("type");
                // A type of 1 selects tab index 2 and any other type selects 1; a missing "type"
                // throws before anything else is read.
                shopTab = (type == 1) ? 2 : 1;
                beginDate = jsonObject.getString("beginDate");
                endDate = jsonObject.getString("endDate");
            } catch (JSONException e) {
                // Values read before a failure are kept: {"type":1,"beginDate":"a"} gives tab 2,
                // beginDate "a" and endDate "".
                e.printStackTrace();
            }
            // Navigation runs after the catch, so the page opens even after a partial parse.
            ARouter.getInstance()
                    .build("/app/ShopVerifyAccountManageActivity")
                    .withInt("mToTabIndex", shopTab)
                    .withString("beginDate", beginDate)
                    .withString("endDate", endDate)
                    .navigation();
        }
    }


    /**
     * 跳转到库存管理
     *
     * @param value 页码
     */
    @JavascriptInterface
    public void vvic_shopcenter_stock(String value) {
        // "3" opens page 3; non-numeric text makes parseInt throw NumberFormatException, which is
        // not caught here, and null or empty input is ignored.
        if (!TextUtils.isEmpty(value)) {
            ARouter.getInstance()
                    .build("/app/StockManagementActivity")
                    .withInt("page", Integer.parseInt(value))
                    .navigation();
        }
    }
    //end region-------------------------------------------------------------------------------------

    /**
     * @param vvic_app_to_jump_model 对象
     */
    @JavascriptInterface
    public void vvic_app_to_jump_model(String vvic_app_to_jump_model) {
        // A null or empty string is ignored; otherwise fastjson maps the JSON onto JumpModel
        // fields.
        if (!TextUtils.isEmpty(vvic_app_to_jump_model)) {
            JumpModel jumpModel = JSON.parseObject(vvic_app_to_jump_model, JumpModel.class);
            // This has the same SMS-code handling as the three-argument overload, with an added
            // null check on the parsed model.
            if (jumpModel != null && !TextUtils.isEmpty(jumpModel.page) && "vvic_app_to_send_sms_code".equals(jumpModel.page)) {
                EventBus.getDefault().post(new CaptchaTokenEvent(jumpModel.contentValue));
                ((Activity) context).finish();
            } else {
                // Any other parse result is handed to PageJumpRouter.jump.
                PageJumpRouter.jump(context, jumpModel);

            }
        }
    }

    /**
     * This inner class uses the outer context; both outcomes call onDataReady to end the loading
     * state that uploadImageThenOpen started.
     */
    class ImageUploadCallback implements ImagePicker.DownloadCallback {

        @Override
        public void onSuccess(String uid, String imgUrl) {
            ((BaseActivity) context).onDataReady();
            // Opens the upload screen with the URL that ImagePicker reports, not the URL
            // originally passed in.
            UploadImageActivity.start(context, imgUrl);
        }

        @Override
        public void onFail(String errorMsg) {
            ((BaseActivity) context).onDataReady();
            // On failure, only the error message is shown; no screen opens.
            ToastUtils.showToast(errorMsg);
        }
    }

    /**
     * Reached only from image search after the permission helper's callback; it shows loading and
     * then starts the download.
     */
    private void uploadImageThenOpen(String imgUrl) {
        ((BaseActivity) context).showLoading(context.getString(R.string.loading_dialog_loading), true);
        ImagePicker.downloadImage(context, imgUrl, new ImageUploadCallback());
    }

    /**
     * A null name returns false before matching, and matches() requires the whole string to fit
     * the pattern, so "a.b" passes but "a.b()" fails.
     */
    private static boolean isCallbackName(String name) {
        return name != null && CALLBACK_NAME_PATTERN.matcher(name).matches();
    }
}
