/*
 * Hosts a WebView that loads a URL passed in through router extras. Around it sit a configurable
 * title bar, page sharing, long-press image saving, file upload for page inputs and a membership
 * purchase footer. initView binds views and injects extras, initTitleBar applies the title bar
 * options, and initData builds the WebView, attaches PageClient, ChromeClient and two JavaScript
 * bridges, then starts loading through loadUrlWithHandoff. When useH5Handoff is set and the URL
 * qualifies, a ticket is fetched and a handoff URL is requested off the main thread only to
 * collect its cookies; the original URL is then loaded. Page HTML comes back through JsBridge to
 * fill the share title, description and image, and EventBus events reload the page and refresh the
 * member views.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.CookieUtils;
import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.StorageUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.lib.ui.dialog.CustomDialog;
import com.lorlavik.lib.ui.dialog.ScreenWidthDialog;
import com.lorlavik.module.base.eventbus.CookieSyncEvent;
import com.lorlavik.module.base.eventbus.PageRefreshEvent;
import com.draletia.vvic.AppConfig;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ShareDialogHelper2;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.entity.H5HandoffTicketEntity;
import com.draletia.vvic.entity.SensorEventDataEntity;
import com.draletia.vvic.entity.ShopMemberCardInfoEntity;
import com.draletia.vvic.helper.StallVipUnPayHelper;
import com.draletia.vvic.manager.FileDownloadManager;
import com.draletia.vvic.mvp.presenter.H5HandoffTicketPresenter;
import com.draletia.vvic.mvp.presenter.MemberCardInfoPresenter;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;
import com.draletia.vvic.webview.WebViewBridge;
import app.analytics.AnalyticsTracker;
import app.constants.ScreenMetrics;
import logging.LogUtils;
import locale.LanguageManager;
import share.qq.QqShareListener;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@Route(path = "/app/CommonWebViewActivity")
@BiPage(biPageName = "web_view")
public class CommonWebViewActivity extends AppModuleActivity implements View.OnClickListener {
    /**
     * Path of the handoff endpoint. buildH5HandoffUrl appends it to the page's https origin, and
     * shouldUseH5Handoff refuses URLs already on this path.
     */
    private static final String HANDOFF_PATH = "/apic/login/appH5Handoff";
    /**
     * Scene sent with the ticket request. sceneOf picks SCENE_CHECKOUT for order-confirm paths and
     * this value for every other path.
     */
    private static final String SCENE_APP_H5 = "app_h5";
    private static final String SCENE_CHECKOUT = "checkout";
    /**
     * Script run by injectAppFlag at page start and page finish. It sets a global that the page's
     * own scripts can read.
     */
    private static final String APP_FLAG_SCRIPT = "window.__VVIC_GLOBAL_APP_H5__ = true;";
    @Autowired(name = "mLinkUrl")
    String linkUrl;
    @Autowired(name = "mTitle")
    String title;
    @Autowired(name = "mHideTitleBarByUrl")
    boolean hideTitleBarByUrl;
    @Autowired(name = "mCanShare")
    boolean canShare;
    @Autowired(name = "titleBarColor")
    String titleBarColor;
    @Autowired(name = "ivTitleBarRightIcon")
    int titleBarRightIcon;
    @Autowired(name = "ivTitleBarLeftIcon")
    int titleBarLeftIcon;
    @Autowired(name = "titleColor")
    int titleColor;
    @Autowired(name = "isProssBar")
    boolean showProgressBar = true;                // 是否显示进度条
    @Autowired(name = "mHideTitleBar")
    boolean hideTitleBar;                       // 隐藏标题栏
    @Autowired(name = "mDownLoadImage")
    boolean downloadImage;
    @Autowired(name = "isBackToFinishActivity")
    boolean backToFinishActivity;            // 标题栏返回事件：true-finish当前页面；false-webview返回上一界面
    @Autowired(name = "isHideBackIcon")
    boolean hideBackIcon;
    @Autowired(name = "isShowSkip")
    boolean showSkip;
    @Autowired(name = "isShowTitleMemberIcon")
    boolean showTitleMemberIcon;
    @Autowired(name = "isShowFooterPurchaseMemberIcon")
    boolean showFooterPurchaseIcon;
    @Autowired(name = "purchaseMemberEnable")
    boolean purchaseMemberEnable;
    @Autowired(name = "memberScene")
    int memberScene;
    /**
     * Only TYPE_SHOP_VISITOR_LIST changes anything, giving the title a help icon. initTitleBar
     * checks it only when showTitleMemberIcon is false.
     */
    @Autowired(name = "businessType")
    String businessType;
    /**
     * Turns on three things: the ticket handoff in loadUrlWithHandoff, the app flag script on
     * every page, and the skipping of the per-navigation cookie sync in PageClient and
     * onAfterStop.
     */
    @Autowired(name = "useH5Handoff")
    boolean useH5Handoff;
    //访客授权列表页面的业务类型
    public static final String TYPE_SHOP_VISITOR_LIST = "type_shop_visitor_list";
    /**
     * The WebView is not in the layout; initData adds it into this container at runtime.
     */
    @Bind(R.id.fl_container)
    FrameLayout mContainerLayout;

    @Bind(R.id.iv_right)
    ImageView ivRight;

    @Bind(R.id.iv_left)
    ImageView ivLeft;

    @Bind(R.id.tv_skip)
    TextView mSkipTv;

    @Bind(R.id.iv_share)
    ImageView mShareIv;

    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;

    @Bind(R.id.pb_common_wv)
    ProgressBar mProgressBar;

    @Bind(R.id.tv_center)
    TextView mTitleBarTv;

    @Bind(R.id.view_divider)
    View viewDivider;

    @Bind(R.id.cl_buy_member)
    View mClBuyMember;

    @Bind(R.id.tv_expire_data)
    TextView mTvExpireData;

    @Bind(R.id.tv_buy_tips)
    TextView mTvBuyTips;

    @Bind(R.id.tv_buy_content)
    TextView mTvBuyContent;

    @Bind(R.id.tv_buy_content_center)
    TextView mTvBuyContentCenter;

    @Bind(R.id.cl_renew_member)
    View mClRenewMember;

    @Bind(R.id.tv_renew_immediately)
    TextView mTvRenewImmediately;

    @Bind(R.id.tv_renew_immediately_center)
    TextView mTvRenewImmediatelyCenter;

    @Bind(R.id.tv_expire)
    TextView mTvExpire;

    @Bind(R.id.tv_renew_tips)
    TextView mTvRenewTips;

    /**
     * Created in initData with the application context and set to null in onDestroy. Some
     * callbacks check it for null because they can still arrive after teardown.
     */
    private WebView webView;
    /**
     * URL handed to the share dialog. It starts as linkUrl and, except on shareindex pages,
     * follows each finished page.
     */
    private String pageUrl;

    private String shareTitle; // 分享标题
    private String shareDescription; // 分享描述
    /**
     * Empty means there is no share image, which makes shareCurrentPage open the dialog without
     * downloading a bitmap. JsBridge sets it from the page's appShareImage img.
     */
    private String shareImageUrl = ""; // 分享图标

    /**
     * Set once in initData, from whether linkUrl contains "shareindex".
     */
    private boolean shareIndexPage; // 首页分享页面保存原始内容，详情页面保存title， 描述两个元素
    private ShareDialogHelper2 shareHelper;
    private QqShareListener shareListener;
    private Dialog saveImageDialog;
    private Dialog loadingDialog;
    private PageClient pageClient;
    /**
     * Pending WebView file-chooser callback. Each one must be answered exactly once, with null on
     * cancel or denial, and is cleared after it is answered.
     */
    private ValueCallback<Uri[]> fileCallback;
    private ActivityResultLauncher<String[]> permissionLauncher;
    private ActivityResultLauncher<Intent> pictureLauncher;
    /**
     * Output location for a camera capture. onPictureChosen falls back to it when the result
     * Intent carries no data URI.
     */
    private Uri cameraImageUri;
    private StallVipUnPayHelper unpayOrderHelper;
    private SensorEventDataEntity sensorData;
    /**
     * Purchase switch controlled by the server through bindMemberCard. It starts true, so
     * purchases are allowed before the member card arrives.
     */
    private boolean purchaseEnabled = true;
    private CustomDialog visitorTipsDialog;

    @Override
    protected void initData() {
        // Registered before the empty-URL check, so even the early finish path leaves a
        // registration for onDestroy to remove.
        EventBus.getDefault().register(this);

        // Nothing can be loaded without a URL, so the page closes at once and none of the setup
        // below runs.
        if (TextUtils.isEmpty(linkUrl)) {
            finish();
            return;
        }
        if (!linkUrl.startsWith("http")) {
            linkUrl = "http://" + linkUrl;
        }
        shareIndexPage = linkUrl.contains("shareindex");
        pageUrl = linkUrl;
        // Built with the application context rather than the activity, then added to the bound
        // container, which it fills.
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerLayout.addView(webView);
        // The share icon stays hidden until onPageFinished shows it according to canShare.
        mShareIv.setVisibility(View.GONE);
        mShareIv.setOnClickListener(this);

        // Settings and both JavaScript bridges are installed before the clients are set and before
        // any URL is loaded.
        setupWebView();

        pageClient = new PageClient();
        webView.setWebViewClient(pageClient);
        webView.setWebChromeClient(new ChromeClient());
        // The hardware back key goes back in the WebView's history when it can. Otherwise the key
        // is not consumed and the activity handles it.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
        // Long-press image saving is wired only when the mDownLoadImage extra was true.
        if (downloadImage) {
            webView.setOnLongClickListener(this::onImageLongClick);
        }
        // Starts the first load, either directly or after the ticket handoff, depending on
        // shouldUseH5Handoff.
        loadUrlWithHandoff(linkUrl);
        // The unpaid-order helper exists only when purchaseMemberEnable is set; without it
        // checkPurchaseOrder does nothing. When the helper finds no unpaid order, the buy-member
        // page is opened.
        if (purchaseMemberEnable) {
            unpayOrderHelper = new StallVipUnPayHelper(this);
            unpayOrderHelper.setUnPayOrderListener(new StallVipUnPayHelper.UnPayOrderListener() {
                @Override
                public void onNoUnPayOrder() {
                    ARouter.getInstance()
                            .build("/app/BuyMemberActivity")
                            .navigation();
                }
            });
        }
        // Footer data is fetched only when the footer extra is set. A PageRefreshEvent fetches it
        // again.
        if (showFooterPurchaseIcon) {
            requestMemberCard();
        }
        // Both launchers serve ChromeClient's file-chooser flow. Permissions go through
        // onPermissionsResult and the picked image through onPictureChosen.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionsResult);

        pictureLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPictureChosen);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {

        // Shared defaults come from WebViewUtils first, so the settings below override anything it
        // set.
        WebViewUtils.configureWebView(webView, RelativeLayout.LayoutParams.MATCH_PARENT);
        CookieManager cookieManager = CookieManager.getInstance();
        //开启Cookie（支持第三方）
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are switched per WebView, so they are turned on for this instance
        // after the global switch.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Exposes JsBridge to page script as window.java_obj. onPageFinished calls its getSource
        // with the page HTML.
        webView.addJavascriptInterface(new JsBridge(), "java_obj");
        WebViewBridge bridge = new WebViewBridge(this, webView);
        // Page script calling the "android" bridge can start a member purchase, which still
        // requires purchaseMemberEnable, or open the share dialog.
        bridge.setOnJavaScriptListener(new WebViewBridge.JavaScriptListener() {
            @Override
            public void onBuyStallVip() {
                if (purchaseMemberEnable) {
                    checkPurchaseOrder();
                }
            }

            @Override
            public void onShare() {
                shareCurrentPage();
            }
        });
        webView.addJavascriptInterface(bridge, "android");
        webView.requestFocus();
        // Remote debugging of page content follows the app's debug flag.
        WebView.setWebContentsDebuggingEnabled(AppConfig.DEBUG_FLAG);
    }

    @Override
    protected int initTitleBar() {
        if (!TextUtils.isEmpty(title)) {
            mTitleBarTv.setText(title);
        }
        if (!TextUtils.isEmpty(titleBarColor)) {
            // titleBarColor must be in a format Color.parseColor accepts, such as "#RRGGBB".
            // Anything else throws IllegalArgumentException here.
            mTitleBarLayout.setBackgroundColor(Color.parseColor(titleBarColor));
        }
        if (titleBarRightIcon != 0) { // 显示titlebar右边图标按钮
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackgroundResource(titleBarRightIcon);
        }
        if (hideBackIcon) {
            ivLeft.setVisibility(View.GONE);
        } else {
            ivLeft.setVisibility(View.VISIBLE);
            if (titleBarLeftIcon != 0) {
                ivLeft.setImageResource(titleBarLeftIcon);
            }
        }
        mSkipTv.setVisibility(showSkip ? View.VISIBLE : View.GONE);

        // Turning the progress bar off also hides the divider under the title bar.
        if (!showProgressBar) {
            mProgressBar.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        if (titleColor != 0) {
            mTitleBarTv.setTextColor(titleColor);
        }

        // hideTitleBar hides the whole bar even when a color or icons were applied above.
        if (hideTitleBar) {
            mTitleBarLayout.setVisibility(View.GONE);
        }
        // The member tag and the visitor help icon both use the title's right drawable, so only
        // one is applied, and the member tag takes priority.
        if (showTitleMemberIcon) {
            updateMemberTitle();
        } else if (!TextUtils.isEmpty(businessType)) {
            setupVisitorTitle();
        }
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        if (TextUtils.isEmpty(linkUrl)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", linkUrl);
        return params;
    }

    @Override
    protected void initView() {
        // The layout must be inflated before ButterKnife binds views by id. The extras must be
        // injected before initTitleBar and initData read them.
        setContentView(R.layout.activity_common_webview);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onBackPressed() {
        // With backToFinishActivity set, web history is ignored and the activity handles back
        // itself.
        if (!backToFinishActivity && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_skip, R.id.cl_renew_member, R.id.cl_buy_member})
    public void onClickAction(View view) {
        // Each bound click arrives here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.iv_right:
                UdeskChatHelper.openChat(this, "143831");
                break;
            // Opens MainActivity on top of this page without finishing it.
            case R.id.tv_skip:
                startActivity(new Intent(this, MainActivity.class));
                break;
            // cl_buy_member has no break and falls into cl_renew_member, so both panels start the
            // same purchase check.
            case R.id.cl_buy_member:
                //购买档口会员
            case R.id.cl_renew_member:
                //续费档口会员
                checkPurchaseOrder();
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // This listener is set only on the share icon in initData. Each click shares the current
        // page and is then reported through SensorsDataAutoTrackHelper.
        shareCurrentPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void shareCurrentPage() {
        // 获取分享图标
        if (!TextUtils.isEmpty(shareImageUrl)) {// 如果存在网络图片则先下载图片
            // The network check guards only the image download path. Without an image URL, the
            // dialog opens even when offline.
            if (!NetworkUtils.isNetworkConnected(this)) {
                ToastUtils.showText("网络异常，请稍后重试！");
                return;
            }
            prepareShare();
        } else {
            showShareDialog(null);
        }
    }

    private void prepareShare() {
        // 下载分享图片后弹出分享框
        showLoading(getString(R.string.loading_dialog_loading), true);
        // The bitmap is fetched on the io scheduler and delivered on the main thread.
        // bindUntilEvent drops the result if the activity is destroyed first. An error still opens
        // the dialog, just without an image.
        Observable.<Bitmap>create(this::downloadShareImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onShareImageReady, error -> onShareImageReady(null));
    }

    /**
     * Emits one bitmap and never completes. Under RxJava 3, emitting a null bitmap becomes an
     * error, which the subscriber also turns into a share with no image.
     */
    private void downloadShareImage(ObservableEmitter<Bitmap> emitter) throws Throwable {
        Bitmap image = BitmapUtils.downloadBitmap(shareImageUrl);
        emitter.onNext(image);
    }

    /**
     * Both the success and the error path end here, so each prepareShare opens the dialog once.
     */
    private void onShareImageReady(Bitmap bitmap) throws Throwable {
        onDataReady();
        showShareDialog(bitmap);
    }

    @Override
    protected void onDestroy() {
        // Cookie and cache clearing run before the WebView is torn down.
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        // The load timeout is cancelled before the WebView goes away. onLoadTimeout also returns
        // early once webView is null.
        if (pageClient != null) {
            pageClient.cancelTimeout();
        }
        if (webView != null) {
            try {
                // The WebView is detached from its parent first, then hidden, stopped, emptied and
                // destroyed.
                mContainerLayout.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                LogUtils.debug(e.getMessage());
            } finally {
                webView = null;
                mContainerLayout = null;
            }
        }
        // isRegistered covers the case where initData never ran and so registered nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(CookieSyncEvent event) {
        // Re-syncs cookies for the original link and reloads, so the page picks up the new
        // cookies.
        if (event != null) {
            logCookieResult(linkUrl);
            webView.reload();
        }
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // Without the handoff, cookies for the original link are synced each time the page stops.
        // With the handoff, the cookies come from the handoff response instead.
        setPageName(linkUrl);
        if (!useH5Handoff) {
            logCookieResult(linkUrl);
        }
    }

    @Subscribe
    public void onEventMainThread(PageRefreshEvent event) {
        if (webView != null && event != null) {
            // A reload that throws closes the page, and the member views are not refreshed in that
            // case.
            try {
                webView.reload();
            } catch (Exception e) {
                ToastUtils.showText(getString(R.string.common_webview_load_failure));
                finish();
                return;
            }
        }
        // The member title and footer are refreshed after the reload, because membership may have
        // changed.
        if (showTitleMemberIcon) {
            updateMemberTitle();
        }
        if (showFooterPurchaseIcon) {
            requestMemberCard();
        }
    }

    /**
     * Extends a client that watches for slow loads. cancelTimeout and onLoadTimeout are the hooks
     * this activity uses.
     */
    private class PageClient extends PageLoadTimeoutClient {

        public PageClient() {
            super(CommonWebViewActivity.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The app flag is set again when the page finishes, so the finished document has it
            // even if the value set at page start did not carry over.
            if (useH5Handoff) {
                injectAppFlag(view);
            }
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            mShareIv.setVisibility(canShare ? View.VISIBLE : View.GONE);
            // On shareindex pages pageUrl keeps the launch URL. Elsewhere it becomes the last
            // finished URL, so after navigating to a detail page that detail page is what gets
            // shared.
            if (!shareIndexPage) { // 详情页，则保存pageurl
                pageUrl = url;
            }
            // injectJs
            if (canShare && view != null) {
                // Only pages that can be shared send their HTML back. The script passes the
                // innerHTML of the first html element to JsBridge.getSource.
                JSHookAop.loadUrl(view, "javascript:window.java_obj.getSource"
                        + "(document.getElementsByTagName('html')[0].innerHTML);");
                view.loadUrl("javascript:window.java_obj.getSource"
                        + "(document.getElementsByTagName('html')[0].innerHTML);");
            }

            // hideTitleBar wins. Otherwise, with hideTitleBarByUrl, the bar is shown only while
            // the URL contains the auth host in that check and is hidden on every other page.
            if (hideTitleBar) {
                mTitleBarLayout.setVisibility(View.GONE);
            } else if (hideTitleBarByUrl) {
                if (url.contains("auth.1688.com")) {
                    mTitleBarLayout.setVisibility(View.VISIBLE);
                } else {
                    mTitleBarLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The flag is injected as soon as a page starts, so scripts running during the load
            // can see it.
            if (useH5Handoff) {
                injectAppFlag(view);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Cookies are synced for each navigated URL before the base client decides, unless the
            // handoff supplies the cookies.
            if (!TextUtils.isEmpty(url) && !useH5Handoff) {
                logCookieResult(url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        protected void onLoadTimeout() {
            // The timeout can arrive after onDestroy has cleared webView, and then nothing is
            // touched.
            if (webView == null) {
                return;
            }
            // A timeout hides the progress bar, stops the load and shows a toast. The page itself
            // stays open.
            mProgressBar.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception e) {
                LogUtils.debug(e.getMessage());
            }
            ToastUtils.showText(getString(R.string.common_wv_time_out));
        }

    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view == null) {
                return;
            }
            mProgressBar.setProgress(newProgress);
            // Progress of 100 hides the bar, and any lower value shows it again. For example, a
            // second navigation reporting 10 makes the bar visible.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // The grant or deny happens on the UI thread, and grantPermission decides by the
            // requesting origin's host.
            runOnUiThread(() -> grantPermission(request));
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                filePathCallback, FileChooserParams fileChooserParams) {

            // A chooser still pending from an earlier request is answered with null first, closing
            // that request before the new callback replaces it.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = filePathCallback;

            // Below API 33 the storage read permission is requested along with the camera. From 33
            // on, only the camera is requested.
            String[] permissions = Build.VERSION.SDK_INT < 33
                    ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.CAMERA};
            if (DensityUtils.hasPermissions(CommonWebViewActivity.this, permissions)) {
                launchImageChooser();
            } else {
                permissionLauncher.launch(permissions);
            }
            // Returning true tells the WebView this activity owns the callback. It is answered
            // later in onPictureChosen or onPermissionsResult.
            return true;
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public void getSource(final String html) {
            // Empty HTML gives nothing to read, so the title and share data keep their previous
            // values.
            if (TextUtils.isEmpty(html)) {
                return;
            }
            final Document document = Jsoup.parse(html);

            if (document == null) {
                return;
            }

            String getShareTitle = titleOf(document);
            // The page title is shown only when no title extra was given, with the fixed text used
            // when the HTML has no title. The update is posted through TitleUpdater because views
            // may only be changed on the UI thread.
            if (TextUtils.isEmpty(title)) {
                String titleText = TextUtils.isEmpty(getShareTitle) ? "示例商城" : getShareTitle;
                runOnUiThread(new TitleUpdater(titleText, CommonWebViewActivity.this));
            }
            if (canShare) {
                // On shareindex pages the first non-empty share title is kept for the life of the
                // activity. Other pages overwrite it on every load, falling back to the fixed
                // text.
                if (shareIndexPage) {
                    if (TextUtils.isEmpty(shareTitle)) {
                        shareTitle = TextUtils.isEmpty(getShareTitle) ?
                                "示例商城APP：真实档口，一手货源" : getShareTitle;
                    }
                } else {
                    shareTitle = TextUtils.isEmpty(getShareTitle) ?
                            "示例商城APP：真实档口，一手货源" : getShareTitle;
                }

                // 获取分享描述
                String getShareDescription = descriptionOf(document);

                // The description follows the same rule: it is set once on shareindex pages and
                // replaced on each load elsewhere.
                if (shareIndexPage) {
                    if (TextUtils.isEmpty(shareDescription)) {
                        shareDescription = TextUtils.isEmpty(getShareDescription) ?
                                "我通过示例商城选款、上款、进货、代发，服装采购效率高，来试试吧" : getShareDescription;
                    }
                } else {
                    shareDescription = TextUtils.isEmpty(getShareDescription) ?
                            "我通过示例商城选款、上款、进货、代发，服装采购效率高，来试试吧" : getShareDescription;
                }

                // 获取分享图标
                String target = shareImageOf(document);
                // An empty result keeps the previous image URL, so a page without an appShareImage
                // img still shares the last image found.
                if (!TextUtils.isEmpty(target)) {
                    shareImageUrl = target;
                }
            }
        }
    }

    /**
     * Holds the activity weakly so a queued update does not keep a finished activity alive, and
     * skips the update once the activity is finishing or destroyed.
     */
    private static class TitleUpdater implements Runnable {
        private String title;
        private WeakReference<CommonWebViewActivity> activityRef;

        public TitleUpdater(String title, CommonWebViewActivity activity) {
            this.title = title;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            final CommonWebViewActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.setTitleText(title);
            }
        }
    }

    private void resolveRedirect(final String redirectUrl, final String fallbackUrl) {
        // The request runs on the io scheduler and the chosen URL is loaded on the main thread. An
        // error loads fallbackUrl instead.
        Observable.<String>create(emitter -> followRedirects(redirectUrl, fallbackUrl, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> onRedirectResolved(url), error -> onRedirectFailed(fallbackUrl, error));
    }

    /**
     * Sends a single GET to initialUrl and stores the cookies from that one response. It always
     * emits fallbackUrl, so the page that loads is the original URL with the new cookies in place.
     */
    private void followRedirects(String initialUrl, String fallbackUrl, ObservableEmitter<String> emitter)
            throws Throwable {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(initialUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Redirects are not followed, so the Set-Cookie and Location headers of the first
            // response can be read directly.
            connection.setInstanceFollowRedirects(false);
            // Connect and read timeouts are 30000 ms each, that is, 30 seconds.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("GET");
            applyRequestHeaders(connection);
            connection.connect();

            // Reading the response code waits for the response, so the headers are complete before
            // they are read.
            connection.getResponseCode();
            Map<String, List<String>> headers = connection.getHeaderFields();
            String location = connection.getHeaderField("Location");
            saveCookiesFromHeaders(fallbackUrl, initialUrl, location, headers);
            emitter.onNext(fallbackUrl);
        } catch (Exception exception) {
            // A failure also emits the fallback, so the page still loads, just without the handoff
            // cookies.
            emitter.onNext(fallbackUrl);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Completes in every case, after exactly one value has been emitted.
            emitter.onComplete();
        }
    }

    private void onRedirectResolved(String resolvedUrl) throws Throwable {
        loadPage(resolvedUrl);

    }

    private void onRedirectFailed(String fallbackUrl, Throwable error) throws Throwable {
        loadPage(fallbackUrl);
    }

    private void applyRequestHeaders(HttpURLConnection connection) {
        // Null account and device values are sent as empty strings, and the device id is sent
        // under two header names.
        connection.setRequestProperty("token", nullToEmpty(AccountManager.getInstance().getToken()));
        connection.setRequestProperty("device-id", nullToEmpty(ScreenMetrics.deviceId));
        connection.setRequestProperty("deviceId", nullToEmpty(ScreenMetrics.deviceId));
        connection.setRequestProperty("app-version", nullToEmpty(ScreenMetrics.appVersion));
        connection.setRequestProperty("userid", AccountManager.getInstance().getUserId() + "");
        // Both cache headers ask any cache along the way for a fresh response.
        connection.setRequestProperty("Cache-Control", "no-cache");
        connection.setRequestProperty("Pragma", "no-cache");
    }


    private boolean onImageLongClick(View view) {
        WebView.HitTestResult result = webView.getHitTestResult();
        // Only image hits, plain or inside a link, open the save dialog, and getExtra then holds
        // the image URL. Returning false leaves the long press unconsumed.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String url = result.getExtra();
            showSaveImageDialog(url);
        }
        return false;
    }

    private void showSaveImageDialog(String url) {
        // A new dialog is built unless one is already showing. Its buttons get fresh listeners
        // bound to this URL, so confirming saves the image that was long-pressed last.
        if (saveImageDialog == null || !saveImageDialog.isShowing()) {
            ScreenWidthDialog dialog = new ScreenWidthDialog();
            saveImageDialog = dialog.createDialog(this,
                    R.style.lib_ui_confirm_dialog,
                    R.layout.product_detail_save_pic_dialog, true, false);
        }
        TextView tvSave = saveImageDialog.findViewById(R.id.tv_cancel);
        TextView tvSure = saveImageDialog.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(this::onSaveImageCancel);
        tvSure.setOnClickListener(v -> onSaveImageConfirm(url, v));
    }


    private void setupVisitorTitle() {
        if (TextUtils.isEmpty(businessType)) {
            return;
        }
        // Only the visitor list type gets the help icon, and tapping the title then opens the tips
        // sheet.
        if (TYPE_SHOP_VISITOR_LIST.equals(businessType)) {
            // Sets an 8 dp gap between the text and the icon, converted to pixels for this screen.
            int drawablePadding = DensityUtils.dp2px(this, 8.0F);
            Drawable drawableRight = getResources().getDrawable(R.drawable.advanced_package_help);
            mTitleBarTv.setCompoundDrawablePadding(drawablePadding);
            mTitleBarTv.setGravity(Gravity.CENTER);
            mTitleBarTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            mTitleBarTv.setOnClickListener(this::onVisitorTitleClick);
        }
    }

    /**
     * 访客授权列表提示框
     */
    private void showVisitorListTips() {
        // The sheet is built once and reused until it is closed or dismissed. Both of those set
        // the field back to null, so the next tap builds a new sheet.
        if (visitorTipsDialog == null) {
            visitorTipsDialog = CustomDialog.Builder.withContext(this)
                    .setLayoutId(R.layout.dialog_visitor_list_tips)
                    .setWidth(ScreenMetrics.screenWidth)
                    .setBackgroundColor(Color.WHITE)
                    .setCornerRadius(0)
                    .setFullWidth()
                    .setGravity(Gravity.BOTTOM) // 控制显示在底部
                    .setOnClickListener(R.id.tv_close, this::onVisitorTipsClose)
                    .setOnDismissListener(this::onVisitorTipsDismiss)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }
        // The sheet is not shown again while it is already visible or while the activity is
        // finishing.
        if (visitorTipsDialog != null && !visitorTipsDialog.isShowing() && !isFinishing()) {
            visitorTipsDialog.show();
        }
    }

    private void downloadImage(String url) {
        File dir;
        // From API 30 the scoped image folder is used; below it, the legacy folder.
        if (Build.VERSION.SDK_INT >= 30) {
            dir = StorageUtils.getScopedImageDir(this);
        } else {
            dir = StorageUtils.getLegacyImageDir(this);
        }
        FileDownloadManager manager = new FileDownloadManager(this, dir, url);
        manager.setOnDownloadListener(new FileDownloadManager.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            // Only completion and cancellation produce a message; start and progress are ignored.
            @Override
            public void onComplete() {
                ToastUtils.showRes(R.string.str_img_download_success_to_check);
            }

            @Override
            public void onCancel() {
                ToastUtils.showRes(R.string.str_img_download_fail);
            }
        });
        manager.start();
    }


    private void grantPermission(PermissionRequest request) {
        Uri origin = request.getOrigin();
        // A missing origin or host is denied.
        String host = origin == null ? null : origin.getHost();
        if (TextUtils.isEmpty(host)) {
            request.deny();
            return;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        // The host is compared in lower case. "m.shop.example" and "shop.example" pass, while
        // "myshop.example" fails because the match needs a dot before the domain. When the host
        // passes, every resource the page asked for is granted.
        if (!lowerHost.equals("shop.example") && !lowerHost.endsWith(".shop.example")) {
            request.deny();
            return;
        }
        request.grant(request.getResources());
    }

    private String normalizePath(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        Uri uri = Uri.parse(value);
        String path = TextUtils.isEmpty(uri.getPath()) ? value : uri.getPath();
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return path;
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    private void setCookieIfValid(CookieManager manager, String url, String cookie) {
        // Skips empty URLs, such as a missing Location header, so CookieManager is never given an
        // empty target.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        manager.setCookie(url, cookie);
    }

    private void setTitleText(String text) {
        // Called later through TitleUpdater, so the bound view is checked for null first.
        if (mTitleBarTv != null) {
            mTitleBarTv.setText(text);
        }
    }

    private void updateMemberTitle() {
        // Member shops (value 1) get the tag icon, an 8 dp drawable gap and 100 px of left
        // padding. Any other value clears both, so a refresh after membership ends removes the
        // tag.
        if (AccountManager.getInstance().getIsMemberShop() == 1) {
            int drawablePadding = DensityUtils.dp2px(this, 8.0F);
            Drawable drawableRight = getResources().getDrawable(R.drawable.ic_member_tag_sc_head_on);
            mTitleBarTv.setCompoundDrawablePadding(drawablePadding);
            mTitleBarTv.setGravity(Gravity.CENTER);
            mTitleBarTv.setPadding(100, 0, 0, 0);
            mTitleBarTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        } else {
            mTitleBarTv.setPadding(0, 0, 0, 0);
            mTitleBarTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void logCookieResult(String url) {
        // Runs CookieUtils.syncCookies for the URL and logs whatever it returns, so each call
        // performs the sync and not only the logging.
        LogUtils.debug("设置 cookie 结果： " + CookieUtils.syncCookies(this, url));
    }

    private void showShareDialog(Bitmap bitmap) {
        // The helper and its QqShareListener are created on the first share and reused afterwards.
        // The bitmap may be null.
        if (shareHelper == null) {
            shareHelper = new ShareDialogHelper2(this);
            shareListener = new QqShareListener();
            shareHelper.setQqListener(shareListener);
        }
        shareHelper.showShareDialog("分享", pageUrl, shareTitle, shareDescription, bitmap);
    }

    private String titleOf(Document document) {
        Elements titleElements = document.getElementsByTag("title");
        String title = "";
        // Returns the text of the first title element, or "" when there is none. Later title
        // elements are walked but ignored.
        if (titleElements != null) {    // 获取title
            Element tmp;
            for (int i = 0; i < titleElements.size(); i++) {
                tmp = titleElements.get(i);
                if (i == 0) {
                    title = tmp.text();
                }
            }
        }
        return title;
    }

    private String descriptionOf(Document document) {
        Elements descriptionElements = document.getElementsByTag("meta");
        if (descriptionElements != null) {
            String description = "";
            Element tmp;
            for (int i = 0; i < descriptionElements.size(); i++) {
                tmp = descriptionElements.get(i);
                // Returns the content of the first meta whose name is exactly "description"
                // (case-sensitive), or "" when none matches.
                if (tmp != null && "description".equals(tmp.attr("name"))) {
                    description = tmp.attr("content");
                    return description;
                }
            }
        }
        return "";
    }

    private String shareImageOf(Document document) {
        // 获取分享图标
        Elements imgElements = document.getElementsByTag("img");
        if (imgElements == null) {
            return "";
        }
        Element tmp;
        for (Iterator<Element> itr = imgElements.iterator(); itr.hasNext(); ) {
            tmp = itr.next();
            // Returns the src attribute exactly as written in the first img with id appShareImage,
            // so a relative path stays relative.
            if (tmp != null && "appShareImage".equals(tmp.attr("id"))) {
                return tmp.attr("src");
            }
        }
        return "";
    }

    /**
     * 请求档口会员卡信息
     */
    private void requestMemberCard() {
        // Errors and loading events are ignored, so a failed request leaves the footer as it was.
        // memberScene from the extras selects the scene.
        new MemberCardInfoPresenter(null, new ResultCallback<ShopMemberCardInfoEntity>() {
            @Override
            public void onSuccess(ShopMemberCardInfoEntity entity) {
                bindMemberCard(entity);
            }

            @Override
            public void onError(ApiError2 apiError2) {

            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }
        }).requestMemberCardInfo(memberScene);
    }

    private void bindMemberCard(ShopMemberCardInfoEntity memberCardInfoEntity) {
        // Without memberShopLogo nothing changes, not even purchaseEnabled or sensorData.
        if (memberCardInfoEntity.memberShopLogo == null) {
            return;
        }
        sensorData = memberCardInfoEntity.memberShopLogo.sensorData;
        // A purchaseButton value of 1 allows purchases. Any other value makes checkPurchaseOrder
        // return without doing anything.
        purchaseEnabled = memberCardInfoEntity.memberShopLogo.purchaseButton == 1;
        //1代表会员店
        if (memberCardInfoEntity.isMemberShop == 1) {
            // Member shops see the renew panel only for status 2.
            if (memberCardInfoEntity.memberShopLogo.status == 2) {
                mClRenewMember.setVisibility(View.VISIBLE);
                // When both the tips and the operation text are empty, only the centered button
                // text shows. Otherwise each text line shows when non-empty, alongside the normal
                // button text.
                if (TextUtils.isEmpty(memberCardInfoEntity.memberShopLogo.logoTips) && TextUtils.isEmpty(memberCardInfoEntity.memberShopLogo.operationContent)) {
                    mTvRenewImmediatelyCenter.setVisibility(View.VISIBLE);
                    mTvRenewImmediatelyCenter.setText(memberCardInfoEntity.memberShopLogo.purchaseButtonText);
                } else {
                    if (!TextUtils.isEmpty(memberCardInfoEntity.memberShopLogo.logoTips)) {
                        mTvExpire.setVisibility(View.VISIBLE);
                        mTvExpire.setText(memberCardInfoEntity.memberShopLogo.logoTips);
                    } else {
                        mTvExpire.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(memberCardInfoEntity.memberShopLogo.operationContent)) {
                        mTvRenewTips.setVisibility(View.VISIBLE);
                        mTvRenewTips.setText(memberCardInfoEntity.memberShopLogo.operationContent);
                    } else {
                        mTvRenewTips.setVisibility(View.GONE);
                    }
                    mTvRenewImmediately.setVisibility(View.VISIBLE);
                    mTvRenewImmediately.setText(memberCardInfoEntity.memberShopLogo.purchaseButtonText);
                }
                // An exposure event is tracked each time a panel is shown, as long as sensor data
                // came with the card.
                if (sensorData != null) {
                    AnalyticsTracker.trackEvent(sensorData.exposureData);
                }
            }
        } else {
            // Non-member shops see the buy panel for any positive status. For example, status 0
            // shows nothing and tracks nothing.
            if (memberCardInfoEntity.memberShopLogo.status > 0) {
                mClBuyMember.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(memberCardInfoEntity.memberShopLogo.logoTips) && TextUtils.isEmpty(memberCardInfoEntity.memberShopLogo.operationContent)) {
                    mTvBuyContentCenter.setVisibility(View.VISIBLE);
                    mTvBuyContentCenter.setText(memberCardInfoEntity.memberShopLogo.purchaseButtonText);
                } else {
                    if (!TextUtils.isEmpty(memberCardInfoEntity.memberShopLogo.logoTips)) {
                        mTvExpireData.setVisibility(View.VISIBLE);
                        mTvExpireData.setText(memberCardInfoEntity.memberShopLogo.logoTips);
                    } else {
                        mTvExpireData.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(memberCardInfoEntity.memberShopLogo.operationContent)) {
                        mTvBuyTips.setVisibility(View.VISIBLE);
                        mTvBuyTips.setText(memberCardInfoEntity.memberShopLogo.operationContent);
                    } else {
                        mTvBuyTips.setVisibility(View.GONE);
                    }
                    mTvBuyContent.setVisibility(View.VISIBLE);
                    mTvBuyContent.setText(memberCardInfoEntity.memberShopLogo.purchaseButtonText);
                }
                if (sensorData != null) {
                    AnalyticsTracker.trackEvent(sensorData.exposureData);
                }
            }
        }
    }

    private void checkPurchaseOrder() {
        // Both the launch extra and the server switch must allow purchases.
        if (!purchaseMemberEnable) {
            return;
        }
        if (!purchaseEnabled) {
            return;
        }
        if (unpayOrderHelper != null) {
            // The helper checks for an unpaid order. If there is none, its listener from initData
            // opens the buy-member page. The click event is tracked only when the helper exists.
            unpayOrderHelper.checkUnPayOrder(true);
            if (sensorData != null) {
                AnalyticsTracker.trackEvent(sensorData.clickData);
            }
        }
    }

    private void injectAppFlag(WebView view) {
        // Repeats the useH5Handoff check so callers need not make it. The script's result is
        // discarded.
        if (!useH5Handoff || view == null) {
            return;
        }
        view.evaluateJavascript(APP_FLAG_SCRIPT, null);
    }

    private boolean shouldUseH5Handoff(String url) {
        // Requires the handoff extra, a logged-in token and a non-empty URL.
        if (!useH5Handoff || !AccountManager.getInstance().hasToken() || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // 仅允许主域名及其子域名，避免把登录凭证交给相似域名
        String lowerHost = host.toLowerCase(Locale.ROOT);
        if (!lowerHost.equals("shop.example") && !lowerHost.endsWith(".shop.example")) {
            return false;
        }
        return TextUtils.equals(uri.getQueryParameter("entry"), "app") && !TextUtils.equals(uri.getPath(), HANDOFF_PATH);
    }

    private void loadUrlWithHandoff(final String url) {
        // The currency cookie is written before either branch, so it is present on the first
        // request.
        setCurrencyCookie(url);
        if (!shouldUseH5Handoff(url)) {
            loadPage(url);
            return;
        }
        final String validatedScene = sceneOf(url);
        final String validatedPath = pathOf(url);
        final String redirectParams = encodedQueryOf(url);
        new H5HandoffTicketPresenter(null, new ResultCallback<H5HandoffTicketEntity>() {
            @Override
            public void onSuccess(H5HandoffTicketEntity ticketEntity) {
                // Without a ticket, the URL is loaded as is.
                if (ticketEntity == null || TextUtils.isEmpty(ticketEntity.ticket)) {
                    loadPage(url);
                    return;
                }
                // A scene or target sent by the server overrides the value derived from the URL,
                // and the target is reduced to a path.
                String scene = TextUtils.isEmpty(ticketEntity.scene) ? validatedScene : ticketEntity.scene;
                String targetUrl = TextUtils.isEmpty(ticketEntity.targetUrl) ?
                        validatedPath : normalizePath(ticketEntity.targetUrl);
                String handoffUrl = buildH5HandoffUrl(url, ticketEntity.ticket,
                        scene, targetUrl, redirectParams);
                // The handoff URL is fetched only for its cookies; resolveRedirect then loads url
                // itself.
                resolveRedirect(handoffUrl, url);
            }

            @Override
            public void onError(ApiError2 apiError2) {
                loadPage(url);
            }
        }, null).requestTicket(validatedScene, validatedPath);
    }

    private void loadPage(String url) {
        // Any exception from either load call shows a failure toast and closes the page.
        try {
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        } catch (Exception e) {
            ToastUtils.showText(getString(R.string.common_webview_load_failure));
            finish();
        }
    }

    private String buildH5HandoffUrl(String originUrl, String ticket, String scene,
                                     String targetUrl, String redirectParams) {
        if (TextUtils.isEmpty(ticket) || TextUtils.isEmpty(targetUrl)) {
            return originUrl;
        }
        StringBuilder builder = new StringBuilder(baseUrlOf(originUrl));
        builder.append(HANDOFF_PATH);
        // Each value is form-encoded, so "/" becomes %2F, "=" becomes %3D and "&" becomes %26.
        // Values must be non-null.
        builder.append("?ticket=").append(urlEncode(ticket));
        builder.append("&scene=").append(urlEncode(scene));
        builder.append("&targetUrl=").append(urlEncode(targetUrl));
        if (!TextUtils.isEmpty(redirectParams)) {
            builder.append("&redirectParams=").append(urlEncode(redirectParams));
        }
        if (!TextUtils.isEmpty(ScreenMetrics.deviceId)) {
            builder.append("&deviceId=").append(urlEncode(ScreenMetrics.deviceId));
        }
        return builder.toString();
    }

    private String baseUrlOf(String url) {
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getHost())) {
            return "https://m.shop.example/".replaceAll("/+$", "");
        }
        return "https://" + uri.getHost()
                + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
    }

    private String encodedQueryOf(String url) {
        // Keeps the query still percent-encoded, or returns "" when there is none, before it is
        // encoded again as redirectParams.
        String query = Uri.parse(url).getEncodedQuery();
        return query == null ? "" : query;
    }

    private String sceneOf(String url) {
        String path = Uri.parse(url).getPath();
        // The check ignores case, so "/Order/Confirm/9" is checkout. Any other path, or an empty
        // one, is app_h5.
        return !TextUtils.isEmpty(path) && path.toLowerCase(Locale.ROOT).contains("/order/confirm") ? SCENE_CHECKOUT : SCENE_APP_H5;
    }

    private String pathOf(String url) {
        String path = Uri.parse(url).getPath();
        return TextUtils.isEmpty(path) ? "/" : path;
    }

    private String toHttps(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    private String urlEncode(String value) {
        try {
            // UTF-8 is always supported, so the catch is not reached in practice.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private void setCurrencyCookie(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String currencyCode = LanguageManager.getCurrencyCode();
        if (TextUtils.isEmpty(currencyCode)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // A Max-Age of 31536000 seconds is 365 days. The cookie is set for the URL and its https
        // form, then flushed to storage.
        String cookie = "vvic_currency=" + currencyCode + "; Path=/; Max-Age=31536000";
        setCookieIfValid(cookieManager, url, cookie);
        setCookieIfValid(cookieManager, toHttps(url), cookie);
        cookieManager.flush();
    }

    private int saveCookiesFromHeaders(String fallbackUrl, String requestUrl,
                                       String location, Map<String, List<String>> headers) {
        if (headers == null) {
            return 0;
        }
        int count = 0;
        CookieManager cookieManager = CookieManager.getInstance();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // HttpURLConnection reports the status line under a null key, which this skips.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            if (!"Set-Cookie".equalsIgnoreCase(entry.getKey())) {
                continue;
            }
            for (String value : entry.getValue()) {
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                // Each cookie is stored for the fallback URL, its https form, the request URL and
                // the Location, skipping empty ones. The count is the number of cookie values, not
                // the number of stores.
                setCookieIfValid(cookieManager, fallbackUrl, value);
                setCookieIfValid(cookieManager, toHttps(fallbackUrl), value);
                setCookieIfValid(cookieManager, requestUrl, value);
                setCookieIfValid(cookieManager, location, value);
                count++;
            }
        }
        // Flushes once, after all cookies have been set.
        cookieManager.flush();
        return count;
    }


    private File createImageFile() throws IOException {
        // The name looks like "IMG_<yyyyMMdd_HHmmss>_", followed by a random number from
        // createTempFile and ".jpg", in the app-specific pictures storage.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        String name = "IMG_" + timeStamp + "_";
        File storage = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(name, ".jpg", storage);
    }


    private void dismissLoadingDialog() {
        // The reference is dropped only after a dialog that was showing has been dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void dismissSaveImageDialog() {
        if (saveImageDialog != null && saveImageDialog.isShowing()) {
            saveImageDialog.dismiss();
            saveImageDialog = null;
        }
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        boolean allGranted = true;
        // One denied permission is enough to cancel. An empty result map counts as all granted.
        for (Boolean granted : result.values()) {
            if (!granted) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            launchImageChooser();
        } else {
            // A denial answers the pending chooser with null, so the page's file input is
            // released.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        }
    }

    private void onPictureChosen(ActivityResult result) {
        Uri[] uris = null;
        // Any result other than RESULT_OK answers null.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A camera capture written to EXTRA_OUTPUT returns no data URI, so cameraImageUri is
            // used. A picked file returns its own content URI.
            if (data == null || data.getData() == null) {
                uris = new Uri[]{cameraImageUri};
            } else {
                uris = new Uri[]{data.getData()};
            }
        }
        // The callback is answered once and then cleared.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(uris);
            fileCallback = null;
        }
    }

    private void launchImageChooser() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is offered only when some app can handle the capture intent.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                File photoFile = createImageFile();
                // The authority must match a FileProvider declared as the package name plus
                // ".fileprovider", or getUriForFile throws IllegalArgumentException.
                cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Intent getImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getImageIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getImageIntent.setType("image/*");

        // The chooser opens a gallery picker limited to images, and the camera is added as an
        // extra option when available.
        Intent chooserIntent = Intent.createChooser(getImageIntent, "Select image");

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[]{takePictureIntent});
        }

        pictureLauncher.launch(chooserIntent);
    }


    @SensorsDataInstrumented
    private void onSaveImageCancel(View view) {
        dismissSaveImageDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSaveImageConfirm(String url, View view) {
        dismissSaveImageDialog();
        // The dialog closes first, then storage permission is requested. The image downloads only
        // when permission is granted.
        PermissionHelper.requestStoragePermissions(this, new SaveImagePermissionCallback(this, url));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVisitorTitleClick(View view) {
        showVisitorListTips();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 访客授权列表提示框 关闭按钮
     */
    @SensorsDataInstrumented
    private void onVisitorTipsClose(View view) {
        if (visitorTipsDialog != null && visitorTipsDialog.isShowing() && !isFinishing()) {
            visitorTipsDialog.dismiss();
            // dismiss also triggers onVisitorTipsDismiss, which clears the same field.
            visitorTipsDialog = null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 访客授权列表提示框消失回调
     */
    private void onVisitorTipsDismiss(DialogInterface dialog) {
        // Runs for back, outside taps and the close button alike, so the next tap always builds a
        // new sheet.
        if (visitorTipsDialog != null) {
            visitorTipsDialog = null;
        }
    }

    /**
     * Only a grant is handled, and the download uses the URL captured when the save was confirmed.
     */
    static class SaveImagePermissionCallback implements PermissionHelper.PermissionCallback {

        final CommonWebViewActivity activity;
        final String url;

        SaveImagePermissionCallback(CommonWebViewActivity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onSuccess() {
            activity.downloadImage(url);
        }
    }

}
