/*
 * Shows a web page in a WebView created in code and styles its title bar from launch extras
 * injected by ARouter. initView binds views and injects extras, and initTitleBar and initData read
 * those fields. initData then builds the WebView, installs the page and chrome clients, and loads
 * the link. When sharing is on, each finished page sends its HTML through a JavaScript bridge, and
 * Jsoup fills the title, share text and image URL from it. The share button then downloads the
 * image if one was found and opens the share dialog. File-chooser callbacks are kept in fields
 * until onActivityResult answers them, and onDestroy tears down the WebView, timeout and event
 * bus.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.manager.StatusBarHelper;
import com.lorlavik.lib.base.utils.AppUtils;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.CookieUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ShareDialogHelper2;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.webview.WebViewBridge;
import share.qq.QqShareListener;
import toast.ToastUtils;
import logging.LogUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@Route(path = "/app/BigMemberWebViewActivity")
@BiPage(biPageName = "web_view")
public class BigMemberWebViewActivity extends AppModuleActivity implements View.OnClickListener {

    /**
     * Links the picker started in openFilePicker to the branch in onActivityResult that answers
     * the pending upload callback.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 63942;
    /**
     * Single-file callback from the openFileChooser overloads; it is set to null once answered.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-file callback from onShowFileChooser; onActivityResult prefers it over uploadMessage
     * when both are set.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    private WebView webView;
    private BigMemberWebViewClient webClient;
    private Dialog loadingDialog;
    private QqShareListener shareListener;
    private ShareDialogHelper2 shareHelper;

    /**
     * 地址是否包含shareindex
     */
    private boolean shareIndexPage;

    /**
     * URL handed to the share dialog; it starts as mLinkUrl and follows each finished page unless
     * shareIndexPage is set.
     */
    private String pageUrl;
    /**
     * Share title and description are filled from page HTML in SourceJsInterface.getSource; on
     * shareindex pages only the first non-empty values are kept.
     */
    private String shareTitle;
    private String shareDescription;

    @Bind(R.id.tv_center)
    TextView mTitleBarTv;
    @Bind(R.id.pb_common_wv)
    ProgressBar mProgressBar;
    @Bind(R.id.fl_container)
    FrameLayout mContainerLayout;
    @Bind(R.id.iv_share)
    ImageView mShareIv;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;
    @Bind(R.id.rl_title_bar_group)
    RelativeLayout rlTitleBarGroup;
    @Bind(R.id.view_divider)
    View viewDivider;

    @Autowired
    String mLinkUrl;
    @Autowired
    String mTitle;
    @Autowired
    boolean mHideTitleBarByUrl;
    @Autowired
    boolean mCanShare;
    @Autowired
    String titleBarColor;
    @Autowired
    int ivTitleBarRightIcon;
    @Autowired
    int ivTitleBarLeftIcon;
    @Autowired
    int titleColor;
    /**
     * Defaults to true so the progress bar shows unless the caller explicitly passes false.
     */
    @Autowired
    boolean isProssBar = true;
    @Autowired
    boolean isFullScreen = false;
    @Autowired
    boolean isBackToFinishActivity;

    //分享内容相关
    private String shareImageUrl = "";

    @Override
    protected void initView() {
        // Views must be bound and extras injected here before initTitleBar and initData, which
        // read both.
        setContentView(R.layout.activity_big_member_web_view);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int initTitleBar() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTitleBarTv.setText(mTitle);
        }
        if (!TextUtils.isEmpty(titleBarColor)) {
            // The string must be something Color.parseColor accepts, such as "#FF0000"; anything
            // else makes it throw IllegalArgumentException.
            mTitleBarLayout.setBackgroundColor(Color.parseColor(titleBarColor));
        }
        // 0 is the injected default and means no icon; the right icon stays hidden unless a
        // drawable id is given.
        if (ivTitleBarRightIcon != 0) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackgroundResource(ivTitleBarRightIcon);
        }
        if (ivTitleBarLeftIcon != 0) {
            ivLeft.setImageResource(ivTitleBarLeftIcon);
        }
        if (!isProssBar) {
            mProgressBar.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        // This is a color int, not a resource id, so 0 means unset and fully transparent black
        // cannot be requested.
        if (titleColor != 0) {
            mTitleBarTv.setTextColor(titleColor);
        }

        if (isFullScreen) {
            rlTitleBarGroup.setFitsSystemWindows(true);
            return 3;
        }
        return 1;
    }

    @Override
    protected Map<String, String> getMinerixParams() {
        // Reports the link under key "id", or null when there is none.
        if (TextUtils.isEmpty(mLinkUrl)) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", mLinkUrl);
        return map;
    }

    @Override
    protected void initData() {
        // Registering before the empty-link check keeps the unconditional unregister in onDestroy
        // matched when the activity finishes early.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(mLinkUrl)) {
            finish();
            return;
        }
        if (!this.mLinkUrl.startsWith("http")) {
            this.mLinkUrl = "http://" + this.mLinkUrl;
        }
        shareIndexPage = this.mLinkUrl.contains("shareindex");
        pageUrl = mLinkUrl;

        // The WebView is created in code rather than inflated, so onDestroy removes it from
        // mContainerLayout before destroying it.
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);//禁止边沿效果
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerLayout.addView(webView);
        mShareIv.setVisibility(View.GONE);
        // The share icon stays hidden until onPageFinished, which reveals it only when mCanShare
        // is true.
        mShareIv.setOnClickListener(this);
        initWebView();

        if (isFullScreen) {
            // In full-screen mode the title bar is transparent and the container is aligned to the
            // top, so the page draws underneath the bar and status bar.
            mTitleBarLayout.setBackgroundColor(Color.TRANSPARENT);
            ((RelativeLayout.LayoutParams) mContainerLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            new StatusBarHelper(this).setTranslucentStatusBar(0, false);
        }

        webClient = new BigMemberWebViewClient();
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new BigMemberWebChromeClient());
        // The hardware back key steps back through page history first, and only reaches
        // onBackPressed when there is no history.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        // Any exception from loading shows a failure toast and closes the screen.
        try {
            JSHookAop.loadUrl(webView, mLinkUrl);
            webView.loadUrl(mLinkUrl);
        } catch (Exception ex) {
            ToastUtils.show(getString(R.string.common_webview_load_failure));
            finish();
        }
    }


    @OnClick(R.id.iv_left)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.iv_right)
    public void rightClick() {
        UdeskChatHelper.openChat(this, "143831");
    }

    /**
     * 加载超时处理、标题栏显示及店铺链接拦截
     */
    private class BigMemberWebViewClient extends PageLoadTimeoutClient {

        /**
         * Passes this activity to PageLoadTimeoutClient, whose timer ends in onLoadTimeout;
         * onDestroy cancels it through cancelTimeout.
         */
        public BigMemberWebViewClient() {
            super(BigMemberWebViewActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // webView is null after onDestroy, so a timeout that fires late does nothing.
            if (webView == null) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception ex) {
                LogUtils.log(ex.getMessage());
            }
            ToastUtils.show(BigMemberWebViewActivity.this.getString(R.string.common_wv_time_out));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mShareIv.setVisibility(mCanShare ? View.VISIBLE : View.GONE);
            // On shareindex pages pageUrl stays the entry link, so sharing after in-page
            // navigation still shares the first page.
            if (!shareIndexPage) {
                pageUrl = url;
            }
            if (mCanShare) {
                if (view != null) {
                    // The script passes the page's html innerHTML to SourceJsInterface.getSource,
                    // which initWebView registers under the name java_obj.
                    JSHookAop.loadUrl(view, "javascript:window.java_obj.getSource(document.getElementsByTagName('html')[0].innerHTML);");
                    view.loadUrl("javascript:window.java_obj.getSource(document.getElementsByTagName('html')[0].innerHTML);");
                }
            }
            // With this flag the title bar is visible only on pages whose URL contains
            // auth.1688.com and hidden on all others.
            if (mHideTitleBarByUrl) {
                if (url.contains("auth.1688.com")) {
                    mTitleBarLayout.setVisibility(View.VISIBLE);
                } else {
                    mTitleBarLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) && url.contains("m.shop.example") && url.contains("shop/")) {
                String[] split = url.split("[?]");
                if (split.length > 1) {
                    String[] params = split[1].split("&");
                    if (params.length > 0) {
                        String id = "";
                        for (String param : params) {
                            String[] split1 = param.split("=");
                            if ("id".equals(split1[0])) {
                                id = split1[1];
                            }
                        }
                        if (!TextUtils.isEmpty(id)) {
                            long mId = Long.parseLong(id);
                            StallHomeActivity.startStallHome(BigMemberWebViewActivity.this, mId);
                        }
                    }
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    private class BigMemberWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view == null) {
                return;
            }
            // At 100 the bar is hidden, and below 100 it is shown again, so a later navigation
            // brings the bar back.
            mProgressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openFilePicker();
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            openFilePicker();
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            openFilePicker();
        }

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true means this activity must call filePathCallback itself, which
            // handleFileChooserResult does, passing null on cancel.
            uploadMessageArray = filePathCallback;
            openFilePicker();
            return true;
        }
    }


    public class SourceJsInterface {
        @JavascriptInterface
        public void getSource(String html) {
            if (TextUtils.isEmpty(html)) {
                return;
            }
            Document doc = Jsoup.parse(html);
            if (doc == null) {
                return;
            }
            String title = extractTitle(doc);
            // A caller-supplied mTitle always wins; otherwise the page's title is used, with a
            // fixed fallback when the page has none.
            if (TextUtils.isEmpty(BigMemberWebViewActivity.this.mTitle)) {
                String titleText = TextUtils.isEmpty(title) ? "示例商城" : title;
                BigMemberWebViewActivity.this.runOnUiThread(new TitleUpdateTask(titleText, BigMemberWebViewActivity.this));
            }
            if (mCanShare) {
                String shareTitle = "";
                // On shareindex pages the first non-empty share title is kept across later page
                // loads; on other pages each load replaces it.
                if (shareIndexPage) {
                    if (TextUtils.isEmpty(BigMemberWebViewActivity.this.shareTitle)) {
                        if (TextUtils.isEmpty(title)) {
                            shareTitle = "示例商城APP：真实档口，一手货源";
                        } else {
                            shareTitle = title;
                        }
                        BigMemberWebViewActivity.this.shareTitle = shareTitle;
                    }
                } else {
                    if (TextUtils.isEmpty(title)) {
                        shareTitle = "示例商城APP：真实档口，一手货源";
                    } else {
                        shareTitle = title;
                    }
                    BigMemberWebViewActivity.this.shareTitle = shareTitle;
                }
                String description = extractDescription(doc);
                String defaultDescription = "我通过示例商城选款、上款、进货、代发，服装采购效率高，来试试吧";
                if (shareIndexPage) {
                    if (TextUtils.isEmpty(shareDescription)) {
                        if (TextUtils.isEmpty(description)) {
                            BigMemberWebViewActivity.this.shareDescription = defaultDescription;
                        } else {
                            BigMemberWebViewActivity.this.shareDescription = description;
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(description)) {
                        BigMemberWebViewActivity.this.shareDescription = defaultDescription;
                    } else {
                        BigMemberWebViewActivity.this.shareDescription = description;
                    }
                }
                // The image URL is only replaced when the page provides one, so a page without an
                // appShareImage keeps the previous page's image.
                String shareImage = extractShareImage(doc);
                if (!TextUtils.isEmpty(shareImage)) {
                    BigMemberWebViewActivity.this.shareImageUrl = shareImage;
                }
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebViewUtils.configureWebView(webView, -1);
        // The name java_obj must match the script in onPageFinished; the name android exposes
        // WebViewBridge to page scripts.
        webView.addJavascriptInterface(new SourceJsInterface(), "java_obj");
        webView.addJavascriptInterface(new WebViewBridge(this, webView), "android");
        webView.requestFocus();
    }

    @Subscribe
    public void onEventMainThread(LoginCompletedEvent loginEvent2) {
        // After a LoginCompletedEvent the current page is requested again.
        if (loginEvent2 != null && webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // isBackToFinishActivity makes back close the screen directly, skipping WebView history.
        if (!isBackToFinishActivity && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With an image URL the device must be online before the download-then-share path starts;
        // without one the dialog opens at once with no bitmap. Both paths record the click for
        // tracking.
        if (!TextUtils.isEmpty(shareImageUrl)) {
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.show("网络异常，请稍后重试！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            loadShareImageAndShare();
        } else {
            shareToPlatform(null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 下载网络图片用来分享
     */
    private void loadShareImageAndShare() {
        showLoading(getString(R.string.loading_dialog_loading), true);
        // The download runs on an io thread and the result arrives on the main thread, and the
        // work is disposed when the activity is destroyed. On error only onDataReady runs, so no
        // share dialog appears.
        Observable.create(this::decodeShareImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onShareImageLoaded, throwable -> onDataReady());
    }

    private void decodeShareImage(ObservableEmitter<Bitmap> subscriber) throws Throwable {
        // Emits one bitmap and never completes; an exception thrown by the download goes to the
        // error handler in loadShareImageAndShare.
        subscriber.onNext(BitmapUtils.downloadBitmap(shareImageUrl));
    }

    private void onShareImageLoaded(Bitmap bitmap) throws Throwable {
        onDataReady();
        shareToPlatform(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the QQ SDK; shareListener stays null until shareToPlatform
        // has run once.
        super.onActivityResult(requestCode, resultCode, data);
        //qq分享
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (uploadMessage == null && uploadMessageArray == null) {
                return;
            }
            // The result is null when the picker was cancelled or returned no intent, and the
            // WebView still receives that null.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageArray != null) {//发送多张图片
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {//发送一张图片
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER || uploadMessageArray == null) {
            return;
        }
        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            // A multi-select result fills one entry per ClipData item.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // When the intent also carries a data URI, that single URI replaces the ClipData
            // results.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered even with null, so the page's next file request gets a fresh
        // chooser; the callback is then cleared.
        uploadMessageArray.onReceiveValue(results);
        uploadMessageArray = null;
    }

    private void openFilePicker() {
        // Asks for any openable image; the chosen item comes back under REQUEST_CODE_FILE_CHOOSER.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "文件选择器"), REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    protected void onDestroy() {
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        // Cancelling the timer first stops onLoadTimeout from touching views during teardown.
        if (webClient != null) {
            webClient.cancelTimeout();
        }
        if (webView != null) {
            try {
                // The WebView is detached from its parent and stopped before destroy(); the
                // finally block nulls both fields even if a step throws, so later callbacks see
                // null.
                mContainerLayout.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                LogUtils.log(e.getMessage());
            } finally {
                webView = null;
                mContainerLayout = null;
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns the text of the first title element, or "" when the page has none.
     */
    private String extractTitle(Document document) {
        String title = "";
        Elements titles = document.getElementsByTag("title");
        if (titles != null) {
            for (int i = 0, len = titles.size(); i < len; i++) {
                if (i == 0) {
                    title = titles.get(0).text();
                }
            }
        }
        return title;
    }

    /**
     * Returns the content of the first meta tag named "description", or "" when there is none.
     */
    private String extractDescription(Document document) {
        Elements elements = document.getElementsByTag("meta");
        if (elements != null) {
            for (int i = 0, len = elements.size(); i < len; i++) {
                Element element = elements.get(i);
                if (element == null) {
                    continue;
                }
                String name = element.attr("name");
                if ("description".equals(name)) {
                    return element.attr("content");
                }
            }
        }
        return "";
    }

    /**
     * Returns the raw src of the first img whose id is appShareImage, or "" when there is none;
     * the src is not resolved against the page URL.
     */
    private String extractShareImage(Document document) {
        Elements elements = document.getElementsByTag("img");
        if (elements != null) {
            for (Element element : elements) {
                if (element == null) {
                    continue;
                }
                String id = element.attr("id");
                if ("appShareImage".equals(id)) {
                    return element.attr("src");
                }
            }
        }
        return "";
    }

    /**
     * Holds the activity only weakly, so a queued title update neither keeps a finished activity
     * alive nor runs once the activity has been collected.
     */
    private static class TitleUpdateTask implements Runnable {

        private String text;
        private WeakReference<BigMemberWebViewActivity> activityRef;

        public TitleUpdateTask(String text, BigMemberWebViewActivity activity) {
            this.text = text;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            BigMemberWebViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.setTitleText(text);
        }
    }

    private void setTitleText(String title) {
        mTitleBarTv.setText(title);
    }

    /**
     * 拨号确认对话框
     */
    private void showCancelCallDialog(final String phoneNumber) {
        // A new dialog is built only when none is showing, so repeated calls while one is open
        // create no second dialog.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new DialogFactory().createConfirmDialog(this,
                    phoneNumber,
                    "取消",
                    "呼叫",
                    new DialogActionListener() {
                        @Override
                        public void onCancel() {
                            dismissDialog();
                        }

                        @Override
                        public void onConfirm() {
                            dismissDialog();
                            //打开电话拨号
                            AppUtils.callPhone(BigMemberWebViewActivity.this, phoneNumber);
                        }
                    });
        }
    }

    private void dismissDialog() {
        // Clearing the field after dismissing lets the next showCancelCallDialog build a fresh
        // dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 同步cookie
     */
    private void syncCookie(String url) {
        // Logs the value returned by CookieUtils.syncCookies for the given URL.
        LogUtils.log("设置 cookie 结果： " + CookieUtils.syncCookies(this, url));
    }

    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        // Cookies are synced for the original link, not for pageUrl.
        syncCookie(mLinkUrl);
    }

    private void shareToPlatform(Bitmap bitmap) {
        // The helper and its QQ listener are created once on the first share and reused;
        // onActivityResult passes this same listener to Tencent.
        if (shareHelper == null) {
            shareHelper = new ShareDialogHelper2(this);
            shareListener = new QqShareListener();
            shareHelper.setQqListener(shareListener);
        }
        // bitmap is null when there is no share image, so the dialog shares only the page URL and
        // text.
        shareHelper.showShareDialog("分享", pageUrl, shareTitle, shareDescription, bitmap);
    }
}
