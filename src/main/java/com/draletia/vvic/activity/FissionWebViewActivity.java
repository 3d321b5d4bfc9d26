/*
 * Shows a page in a WebView that is built at runtime and driven by launch extras. `initView` sets
 * the layout, binds the views and injects the extras; `initData` relies on both, then adds the
 * WebView to the container, attaches the JS bridges and clients, and loads the link. When a page
 * finishes loading and sharing is allowed, a script sends the page HTML back through `java_obj`.
 * `getSource` parses that HTML with Jsoup to fill the title bar and the shared title, description
 * and image fields. Page file-chooser requests are held as pending callbacks and answered in
 * `onActivityResult`, and back navigation walks the WebView history unless `backToFinishActivity`
 * is set.
 */
package com.draletia.vvic.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.lib.base.utils.CookieUtils;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.webview.WebViewBridge;
import com.draletia.vvic.business.UdeskChatHelper;
import logging.LogUtils;
import toast.ToastUtils;
import bi.BiPage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

@Route(path = "/app/FissionWebViewActivity")
@BiPage(biPageName = "web_view")
public class FissionWebViewActivity extends AppModuleActivity {
    /**
     * View fields are filled by the ViewBinder in `initView` and must not be used before it runs.
     */
    @Bind(R.id.pb_common_wv)
    ProgressBar mProgressBar;
    @Bind(R.id.fl_container)
    FrameLayout mContainerLayout;
    @Bind(R.id.tv_center)
    TextView mTitleBarTv;
    @Bind(R.id.iv_share)
    ImageView mShareIv;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;
    @Bind(R.id.view_divider)
    View viewDivider;
    /**
     * Injected from intent extras under the key in `name`; an absent String extra leaves the field
     * null.
     */
    @Autowired(name = "mLinkUrl")
    String linkUrl;
    @Autowired(name = "mTitle")
    String title;
    @Autowired(name = "mHideTitleBarByUrl")
    boolean hideTitleBarByUrl;
    @Autowired(name = "mCanShare")
    boolean canShare;
    //标题栏背景色
    @Autowired(name = "titleBarColor")
    String titleBarColor;
    //右侧图标
    @Autowired(name = "ivTitleBarRightIcon")
    int titleBarRightIcon;
    //左侧图标
    @Autowired(name = "ivTitleBarLeftIcon")
    int titleBarLeftIcon;
    //标题色值
    @Autowired(name = "titleColor")
    int titleColor;
    // 是否展示进度条
    @Autowired(name = "isProssBar")
    boolean showProgressBar = true;
    /**
     * When true, both the back key and the left icon close the activity instead of stepping back
     * through WebView history.
     */
    @Autowired(name = "isBackToFinishActivity")
    boolean backToFinishActivity;
    /**
     * Handed to the JS bridge as its invite URL in `initWebView`.
     */
    @Autowired(name = "mFissionWxShareUrl")
    String wxShareUrl;
    private Dialog loadingDialog;
    private WebViewBridge jsBridge;
    private WebView webView;
    private String pageUrl;
    /**
     * True when the link contains "shareindex"; the share title and description then keep their
     * first non-empty value, and `pageUrl` is not updated.
     */
    private boolean shareIndex;
    private String shareTitle;
    private String shareDescription;
    /**
     * Starts empty and is replaced only by a non-empty `appShareImage` src.
     */
    private String shareImageUrl = "";
    /**
     * Single-Uri callback used by the `openFileChooser` overloads; the array callback below comes
     * from `onShowFileChooser`. Each is set to null once it has been answered.
     */
    private ValueCallback<Uri> uriCallback;
    private ValueCallback<Uri[]> uriArrayCallback;
    /**
     * Identifies the chooser result in `onActivityResult`.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 63942;
    private FissionWebViewClient webViewClient;

    @Override
    protected void initData() {
        // Registration comes before the empty-link check, so even the early-finish path stays
        // registered until `onDestroy` unregisters.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(linkUrl)) {
            finish();
            return;
        }
        if (!linkUrl.startsWith("http")) {
            linkUrl = "http://" + linkUrl;
        }
        shareIndex = (linkUrl.contains("shareindex"));
        // The WebView gets the application context rather than the activity, and it is destroyed
        // by hand in `onDestroy`.
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerLayout.addView(webView);
        // Runs after the WebView exists, because the bridge constructor and the JS interfaces need
        // it.
        initWebView();
        webViewClient = new FissionWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new ProgressChromeClient());
        // On key-down of back, the key steps back in history if possible; returning false
        // otherwise lets the activity's `onBackPressed` handle the key.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && !backToFinishActivity && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        try {
            // The analytics hook gets the same URL before the real load.
            JSHookAop.loadUrl(webView, linkUrl);
            webView.loadUrl(linkUrl);
        } catch (Exception e) {
            // Any exception from loading shows a failure toast and closes the screen.
            ToastUtils.show(getString(R.string.common_webview_load_failure));
            finish();
        }
    }

    /**
     * Each extra styles the title bar only when it was supplied; empty strings and 0 ints leave
     * the layout defaults in place.
     */
    @Override
    protected int initTitleBar() {
        if (!TextUtils.isEmpty(title)) {
            mTitleBarTv.setText(title);
        }

        if (!TextUtils.isEmpty(titleBarColor)) {
            // `Color.parseColor` accepts forms such as "#FF6600" and throws for text it cannot
            // parse; the exception is not caught here.
            mTitleBarLayout.setBackgroundColor(Color.parseColor(titleBarColor));
        }

        // An icon value of 0 means the extra was absent, so the right icon stays in its layout
        // state; a non-zero value is applied as the background, not as the image.
        if (titleBarRightIcon != 0) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackgroundResource(titleBarRightIcon);
        }

        if (titleBarLeftIcon != 0) {
            ivLeft.setImageResource(titleBarLeftIcon);
        }

        // The progress bar and the divider are hidden together.
        if (!showProgressBar) {
            mProgressBar.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }

        if (titleColor != 0) {
            mTitleBarTv.setTextColor(titleColor);
        }

        return 1;
    }

    /**
     * Returns a one-entry map {"id": linkUrl}, or null when there is no link.
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        if (TextUtils.isEmpty(linkUrl)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", linkUrl);
        return params;
    }

    /**
     * The reference is cleared only after a showing dialog is dismissed.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @OnClick(R.id.iv_left)
    public void back() {
        onBackPressed();
    }

    /**
     * Order matters: the layout must exist before binding, and injection fills the fields that
     * `initTitleBar` and `initData` read.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_fissicon_web_view);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Routes the chooser result to whichever callback is pending, preferring the array callback.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uriCallback == null && uriArrayCallback == null) {
                return;
            }
            // A cancelled pick or missing data gives null, which still answers the WebView's
            // pending request.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (uriArrayCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uriCallback != null) {
                uriCallback.onReceiveValue(result);
                uriCallback = null;
            }
        }
    }

    /**
     * Exposes `jsBridge` to page scripts as `window.android`, and SourceJsInterface as
     * `window.java_obj`, which the script in `onPageFinished` calls.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebViewUtils.configureWebView(webView, -1);
        jsBridge = new WebViewBridge(this, webView);
        jsBridge.setInviteUrl(wxShareUrl);
        webView.addJavascriptInterface(jsBridge, "android");
        webView.addJavascriptInterface(new SourceJsInterface(), "java_obj");
        webView.requestFocus();
    }

    /**
     * Builds the Uri array from ClipData for multi-select, then replaces it with a single parsed
     * Uri when the data string is non-null. For example, 3 picked images with a null data string
     * give 3 Uris, and a cancelled pick gives null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uriArrayCallback == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uriArrayCallback.onReceiveValue(results);
        uriArrayCallback = null;
    }

    /**
     * Asks for any openable image; the result returns under FILE_CHOOSER_REQUEST_CODE.
     */
    private void launchFileChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "文件选择器"), FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * Same rule as the key listener: step back through history unless `backToFinishActivity` is
     * set or there is no history.
     */
    @Override
    public void onBackPressed() {
        if (!this.backToFinishActivity) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: unregister, clear cookies and cache, and cancel the load timeout so
        // `onLoadTimeout` cannot fire later.
        EventBus.getDefault().unregister(this);
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        if (webViewClient != null) {
            webViewClient.cancelTimeout();
        }
        if (webView != null) {
            try {
                // The WebView is detached from the container before it is stopped and destroyed.
                mContainerLayout.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                LogUtils.debug(e.getMessage());
            } finally {
                // The fields are nulled even if teardown threw, so later callbacks such as
                // `onLoadTimeout` see a null WebView and return.
                webView = null;
                mContainerLayout = null;
            }
        }

        super.onDestroy();
    }

    /**
     * After a login completes, the current page is reloaded.
     */
    @Subscribe
    public void onEventMainThread(final LoginCompletedEvent event) {
        if (event != null) {
            webView.reload();
        }
    }

    @OnClick(R.id.iv_right)
    public void rightClick() {
        // Opens the chat screen with a fixed id string.
        UdeskChatHelper.openChat(this, "143831");
    }

    /**
     * Holds the activity weakly, so a queued title update does not keep a finished activity alive;
     * it does nothing once the activity has been collected.
     */
    private static class TitleUpdateRunnable implements Runnable {
        private String title;
        private WeakReference<FissionWebViewActivity> activityRef;

        public TitleUpdateRunnable(String title, FissionWebViewActivity activity) {
            this.title = title;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            final FissionWebViewActivity activity = activityRef.get();
            if (activity == null) return;
            activity.setTitleText(title);
        }
    }

    /**
     * After stop, logs the result of setting the cookie for the launch link.
     */
    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        logCookieResult(linkUrl);
    }

    private void logCookieResult(String url) {
        LogUtils.debug("设置 cookie 结果： " + CookieUtils.setCookie(this, url));
    }

    public class SourceJsInterface {
        @JavascriptInterface
        public void getSource(String html) {
            if (TextUtils.isEmpty(html)) {
                return;
            }
            Document document = Jsoup.parse(html);
            if (document != null) {
                String title = extractPageTitle(document);
                // The page's own title is used only when no `mTitle` extra was given, with a fixed
                // fallback when the page has none.
                if (TextUtils.isEmpty(FissionWebViewActivity.this.title)) {
                    String titleText = TextUtils.isEmpty(title) ? "示例商城" : title;
                    runOnUiThread(new TitleUpdateRunnable(titleText,
                            FissionWebViewActivity.this));
                }
                // With shareIndex, the first non-empty value sticks: a first page titled "A" sets
                // shareTitle to "A", and a later page titled "B" keeps "A". Without it, every page
                // overwrites the field and falls back to the default text when the page has no
                // title.
                if (canShare) {
                    if (shareIndex) {
                        if (TextUtils.isEmpty(shareTitle)) {
                            if (TextUtils.isEmpty(title)) {
                                title = "示例商城APP：真实档口，一手货源";
                            }
                            shareTitle = title;
                        }
                    } else {
                        if (TextUtils.isEmpty(title)) {
                            title = "示例商城APP：真实档口，一手货源";
                        }
                        shareTitle = title;
                    }
                    String description = extractMetaDescription(document);
                    // The description follows the same first-wins versus overwrite rule, using the
                    // page's meta description.
                    if (shareIndex) {
                        if (TextUtils.isEmpty(shareDescription)) {
                            if (TextUtils.isEmpty(description)) {
                                description = "我通过示例商城选款、上款、进货、代发，服装采购效率高，来试试吧";
                            }
                            shareDescription = description;
                        }
                    } else {
                        if (TextUtils.isEmpty(description)) {
                            description = "我通过示例商城选款、上款、进货、代发，服装采购效率高，来试试吧";
                        }
                        shareDescription = description;
                    }
                    if (jsBridge != null) {
                        jsBridge.setShareImageUrl(shareDescription);
                    }
                    // Only a non-empty image src replaces the stored share image.
                    String shareImageUrl = extractShareImage(document);
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        FissionWebViewActivity.this.shareImageUrl = shareImageUrl;
                    }
                }
            }
        }
    }

    /**
     * Returns the src of the first `<img>` whose id is "appShareImage", or "" when there is none.
     */
    private String extractShareImage(Document doc) {
        String shareImageUrl = "";
        org.jsoup.select.Elements imgs = doc.getElementsByTag("img");
        if (imgs != null) {
            for (org.jsoup.nodes.Element img : imgs) {
                if (img != null) {
                    String klass = img.attr("id");
                    if ("appShareImage".equals(klass)) {
                        shareImageUrl = img.attr("src");
                        break;
                    }
                }
            }
        }
        return shareImageUrl;
    }

    /**
     * The loop only acts at index 0, so this returns the first `<title>` text, or "" when there is
     * no title tag.
     */
    private String extractPageTitle(Document doc) {
        String title = "";
        org.jsoup.select.Elements titles = doc.getElementsByTag("title");
        if (titles != null) {
            for (int index = 0; index < titles.size(); index++) {
                if (index == 0) {
                    title = titles.get(0).text();
                }
            }
        }
        return title;
    }

    /**
     * Returns the content of the first `<meta name="description">`, or "" when there is none.
     */
    private String extractMetaDescription(Document doc) {
        String metaDescription = "";
        org.jsoup.select.Elements metas = doc.getElementsByTag("meta");
        if (metas != null) {
            for (int index = 0; index < metas.size(); index++) {
                Element meta = metas.get(index);
                if (meta != null && "description".equals(meta.attr("name"))) {
                    metaDescription = meta.attr("content");
                    break;
                }
            }
        }
        return metaDescription;
    }

    /**
     * Adds timeout handling, page-finish processing and shop-link interception on top of
     * PageLoadTimeoutClient.
     */
    private class FissionWebViewClient extends PageLoadTimeoutClient {

        FissionWebViewClient() {
            super(FissionWebViewActivity.this);
        }

        /**
         * Returns early when `onDestroy` has already nulled the WebView; otherwise hides the
         * progress bar, stops loading and shows a timeout toast.
         */
        @Override
        protected void onLoadTimeout() {
            if (webView == null) return;
            mProgressBar.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception e) {
                LogUtils.debug(e.getMessage());
            }
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Records the finished URL unless shareIndex is set.
            if (!shareIndex) {
                pageUrl = url;
            }
            // The script passes the html element's innerHTML to `java_obj.getSource`, which fills
            // the title and share fields.
            if (canShare && view != null) {
                JSHookAop.loadUrl(view, "javascript:window.java_obj.getSource" +
                        "(document.getElementsByTagName('html')[0].innerHTML);");
                view.loadUrl("javascript:window.java_obj.getSource" +
                        "(document.getElementsByTagName('html')[0].innerHTML);");
            }
            // In this mode the title bar is visible only on URLs containing "auth.1688.com" and
            // hidden on every other page.
            if (hideTitleBarByUrl) {
                if (url.contains("auth.1688.com")) {
                    mTitleBarLayout.setVisibility(View.VISIBLE);
                } else {
                    mTitleBarLayout.setVisibility(View.GONE);
                }

            }
        }

        /**
         * Shop links open the native stall screen instead of loading. For example,
         * "…m.market.example/shop/x?id=123&f=2" yields id "123" and calls `startStallHome` with
         * 123L.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("m.market.example") && url.contains("shop/")) {
                    String[] sp = url.split("[?]");
                    if (sp.length > 1) {
                        String[] p = sp[1].split("&");
                        if (p.length > 0) {
                            String id = "";
                            for (String paramItem : p) {
                                String[] param = paramItem.split("=");
                                // "id=" splits into a single part and is skipped; if id appears
                                // more than once, the last value wins.
                                if (param.length > 1 && "id".equals(param[0])) {
                                    id = param[1];
                                }
                            }
                            if (!TextUtils.isEmpty(id)) {
                                try {
                                    StallHomeActivity.startStallHome(FissionWebViewActivity.this, Long.parseLong(id));
                                } catch (NumberFormatException e) {
                                    LogUtils.debug(e.getMessage());
                                }
                            }
                        }
                    }
                    // Every matching shop link is consumed, even when no id is found or the id is
                    // not a number (the NumberFormatException is logged), so the WebView never
                    // loads it.
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    private void setTitleText(String titleText) {
        mTitleBarTv.setText(titleText);
    }

    private class ProgressChromeClient extends WebChromeClient {

        /**
         * The bar shows below 100 percent and hides at 100 or above.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view == null) return;

            mProgressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            super.onProgressChanged(view, newProgress);
        }

        // For Android 5.0
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true means the WebView waits for this callback to be answered, which
            // `handleFileChooserResult` does and then clears it.
            uriArrayCallback = filePath;
            launchFileChooser();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            uriCallback = filePathCallback;
            launchFileChooser();
        }

        public void openFileChooser(ValueCallback filePathCallback, String fileType) {
            uriCallback = filePathCallback;
            launchFileChooser();
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String fileType, String capture) {
            uriCallback = filePathCallback;
            launchFileChooser();
        }
    }

}
