/*
 * Shows a router-supplied URL in a WebView that is built at runtime, with a configurable title
 * bar, a progress bar and an optional share icon. initData normalises the link, creates the
 * WebView and its clients, and loads the page. On each finished page, script sends the HTML to
 * JsSourceBridge, which parses it with Jsoup to fill the title and the share fields that onClick
 * and showShareDialog read. Page file uploads park a callback that onActivityResult later answers.
 * onDestroy tears the WebView down.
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
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.lorlavik.lib.base.utils.BitmapUtils;
import com.lorlavik.lib.base.utils.CookieUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.base.utils.WebViewUtils;
import com.lorlavik.module.base.eventbus.LoginCompletedEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.business.ShareDialogHelper2;
import com.draletia.vvic.business.UdeskChatHelper;
import com.draletia.vvic.ui.widget.PageLoadTimeoutClient;
import com.draletia.vvic.webview.WebViewBridge;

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

import share.qq.QqShareListener;

import logging.LogUtils;
import toast.ToastUtils;
import bi.BiPage;

@Route(path = "/app/DirectTrainActivity")
@BiPage(biPageName = "web_view")
public class DirectTrainActivity extends AppModuleActivity implements View.OnClickListener {

    private WebView webView;

    @Autowired
    boolean isBackToFinishActivity;
    /**
     * Shared by launchFileChooser and onActivityResult so the picker's result can be recognised
     * among other results.
     */
    final static private int FILE_CHOOSER_REQUEST_CODE = 63942;
    private Dialog loadingDialog;
    @Autowired
    String mLinkUrl;
    /**
     * When non-empty, JsSourceBridge leaves the title bar text as it is instead of replacing it
     * with the page title.
     */
    @Autowired
    String mTitle;
    @Bind(R.id.fl_container)
    FrameLayout mContainerLayout;

    /**
     * When true, every finished page hides the title bar unless its URL contains one specific host
     * string.
     */
    @Autowired
    boolean mHideTitleBarByUrl;

    /**
     * Decides the share icon's visibility after each page load, and whether the page HTML is
     * pulled in to build the share data.
     */
    @Autowired
    boolean mCanShare;
    /**
     * Parsed with Color.parseColor in initTitleBar, so it needs a form like #RRGGBB; an
     * unparseable string throws IllegalArgumentException there.
     */
    @Autowired
    String titleBarColor;
    /**
     * Drawable resource ids for the title icons; zero, the value when the extra is absent, keeps
     * the layout's own icon.
     */
    @Autowired
    int ivTitleBarRightIcon;
    @Autowired
    int ivTitleBarLeftIcon;
    /**
     * A colour value rather than a resource id; zero leaves the title text colour from the layout.
     */
    @Autowired
    int titleColor;

    /**
     * Starts as true and keeps that value when the extra is missing; false hides the progress bar
     * and divider in initTitleBar.
     */
    @Autowired
    boolean isProssBar = true;
    /**
     * True when the link contains shareindex. In that case onPageFinished does not put the URL
     * into shareTitle, and the page's title and text only fill share fields that are still empty.
     */
    private boolean isShareIndex;

    @Bind(R.id.tv_center)
    TextView mTitleBarTv;
    @Bind(R.id.pb_common_wv)
    ProgressBar mProgressBar;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.view_divider)
    View viewDivider;
    @Bind(R.id.rl_title_bar)
    RelativeLayout mTitleBarLayout;

    @Bind(R.id.iv_share)
    ImageView mShareIv;

    private ShareDialogHelper2 shareDialogHelper;

    /**
     * Returns the link under the key id, or null when mLinkUrl is null or empty.
     */
    @Override
    protected Map<String, String> getMinerixParams() {
        if (TextUtils.isEmpty(mLinkUrl)) {
            return null;
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", mLinkUrl);
            return params;
        }
    }

    @OnClick(com.draletia.vvic.R.id.iv_left)
    public void back() {
        onBackPressed();
    }

    @Override
    protected void initView() {
        // The layout must be in place before ButterKnife.bind looks up the view ids.
        setContentView(R.layout.activity_common_webview);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

    }

    @Override
    protected void initData() {
        // Registration comes before the empty-link check, and onDestroy unregisters, so the early
        // finish() path stays balanced.
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(mLinkUrl)) {
            finish();
            return;
        }
        if (!mLinkUrl.startsWith("http")) {
            mLinkUrl = "http://" + mLinkUrl;
        }
        if (mLinkUrl.contains("shareindex")) {
            isShareIndex = true;
        }
        // The share link is the normalised start URL, and it does not follow later navigation
        // inside the page.
        shareUrl = mLinkUrl;

        // The WebView is created in code with the application context and added to the container
        // here, not declared in the layout.
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContainerLayout.addView(webView);
        // Hidden until a page finishes; onPageFinished then shows it only if mCanShare is set.
        mShareIv.setVisibility(View.GONE);
        mShareIv.setOnClickListener(this);
        setupWebView();
        pageClient = new PageWebViewClient();
        webView.setWebViewClient(pageClient);
        webView.setWebChromeClient(new FileChooserChromeClient());
        // Back on the WebView steps through its history first; returning false when there is no
        // history lets the key event continue to the activity.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // If loadUrl throws, a failure toast is shown and the screen closes.
        try {
            webView.loadUrl(mLinkUrl);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.common_webview_load_failure));
            finish();
        }

    }

    @Override
    protected int initTitleBar() {
        // Starts as a fixed string; JsSourceBridge may later swap in the page title.
        mTitleBarTv.setText(getString(R.string.shop_center_tools_ad_hosting));
        if (!TextUtils.isEmpty(titleBarColor)) {
            mTitleBarLayout.setBackgroundColor(Color.parseColor(titleBarColor));
        }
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
        if (titleColor != 0) {
            mTitleBarTv.setTextColor(titleColor);
        }
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the Tencent SDK first, whatever the request code, so QQ share
        // results reach qqListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // Nothing is waiting for a picker result when neither callback is set.
            if (fileUploadCallback == null && filePathCallback == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback takes precedence and gets multi-select handling. The single-Uri
            // callback gets data.getData(), or null on cancel. Each callback is nulled after use.
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(result);
                fileUploadCallback = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With isBackToFinishActivity set, back closes the screen at once. Otherwise it walks the
        // WebView history and only falls through to the default when there is nothing to go back
        // to.
        if (!isBackToFinishActivity) {
            if (null != webView) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    private String shareContent;
    private String shareImageUrl = "";
    private QqShareListener qqListener;
    private String shareUrl;
    private String shareTitle;
    private ValueCallback<Uri> fileUploadCallback;
    private ValueCallback<Uri[]> filePathCallback;


    @Override
    public void onClick(View v) {
        // A share image found in the page means a bitmap must be downloaded first, which needs a
        // network; with no image URL the dialog opens without a bitmap.
        if (!TextUtils.isEmpty(shareImageUrl)) {
            boolean netWorkIsAvailable = NetworkUtils.isNetworkAvailable(this);
            if (!netWorkIsAvailable) {
                ToastUtils.show("网络异常，请稍后重试！");
                return;
            }
            loadBitmapAndShare();
        } else {
            showShareDialog(null);
        }
    }

    private void loadBitmapAndShare() {
        showLoading(getString(R.string.loading_dialog_loading), true);
        // Downloads on the IO scheduler and opens the dialog on the main thread. Binding to
        // DESTROY disposes the stream if the activity is destroyed, so no dialog opens afterwards.
        // An error hides the loading dialog and logs the message.
        Observable.create(this::downloadBitmapSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onBitmapReady, throwable -> {
                    hideLoading();
                    LogUtils.log(throwable.getMessage());
                });
    }

    /**
     * Runs on the IO thread; anything thrown here, including a null bitmap rejected by RxJava's
     * emitter, ends in the error handler of loadBitmapAndShare.
     */
    private void downloadBitmapSource(ObservableEmitter<Bitmap> emitter) throws Throwable {
        Bitmap bitmap = BitmapUtils.downloadBitmap(shareImageUrl);
        emitter.onNext(bitmap);
    }

    private void onBitmapReady(Bitmap bitmap) throws Throwable {
        hideLoading();
        showShareDialog(bitmap);
    }

    @Override
    protected void onDestroy() {
        // The page timeout is cancelled early so onLoadTimeout has nothing left to do during
        // teardown.
        EventBus.getDefault().unregister(this);
        WebViewUtils.clearCookiesIfNeeded(this);
        WebViewUtils.clearWebViewCache(this);
        if (null != pageClient) {
            pageClient.cancelTimeout();
        }
        if (null != webView) {
            try {
                // The WebView is detached from the container before destroy(). Failures are only
                // logged, and the finally block drops both references either way.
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
        super.onDestroy();
    }

    /**
     * Handle callback for Lollipop and higher devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Repeats the caller's checks, so a call for another request, or with nothing waiting,
        // changes nothing.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();

            // Multiple picks arrive as ClipData, one Uri per item. A data string then replaces
            // that array with its single Uri. For example, three clip items and no data string
            // give three Uris; one pick with a data string gives one.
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
        // A null array reports a cancelled pick to the page. Clearing the field lets the page open
        // the chooser again.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Open file chooser via starting an activity with an intent.
     */
    private void launchFileChooser() {
        // Always asks for openable image content, whatever accept type the page requested.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, "文件选择器");
        startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebViewUtils.configureWebView(webView, -1);
        // The name java_obj is what onPageFinished's script calls to deliver the page HTML;
        // android exposes WebViewBridge to page scripts.
        webView.addJavascriptInterface(new JsSourceBridge(), "java_obj");
        webView.addJavascriptInterface(new WebViewBridge(this, webView), "android");
        webView.requestFocus();
    }

    private PageWebViewClient pageClient;

    /**
     * The timeout client whose page-finished and URL-override callbacks drive the share icon, the
     * share title and the title-bar visibility.
     */
    private class PageWebViewClient extends PageLoadTimeoutClient {
        public PageWebViewClient() {
            super(DirectTrainActivity.this);
        }

        @Override
        protected void onLoadTimeout() {
            // onDestroy nulls webView, so a timeout arriving after teardown does nothing.
            if (webView == null) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            try {
                webView.stopLoading();
            } catch (Exception e) {
                LogUtils.log(e.getMessage());
            }
            ToastUtils.show(getString(R.string.common_wv_time_out));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            mShareIv.setVisibility(mCanShare ? View.VISIBLE : View.GONE);
            // For ordinary links the finished URL becomes the provisional share title;
            // JsSourceBridge replaces it with the page title once the HTML arrives.
            if (!isShareIndex) {
                shareTitle = url;
            }
            if (mCanShare) {
                // Script that passes the inner HTML of the html element to
                // JsSourceBridge.getSource.
                view.loadUrl("javascript:window.java_obj.getSource(document.getElementsByTagName('html')[0].innerHTML);");
            }
            if (mHideTitleBarByUrl) {
                // Pages whose URL contains this host show the title bar; every other page hides
                // it.
                if (url.contains("auth.1688.com")) {
                    mTitleBarLayout.setVisibility(View.VISIBLE);
                } else {
                    mTitleBarLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL is left to the WebView's default handling.
            if (url == null) {
                return false;
            }

            try {
                // mqqwpa links are handed to an external app through ACTION_VIEW. If that throws,
                // the URL is still reported as handled, so the WebView never loads that scheme
                // itself.
                if (url.startsWith("mqqwpa://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // Every other URL is loaded in this same WebView, and true tells the WebView the call
            // took care of it.
            view.loadUrl(url);
            return true;
        }
    }

    private void setTitleText(String title) {
        mTitleBarTv.setText(title);
    }

    private void setCookieAndLog(String url) {
        LogUtils.log("设置 cookie 结果： " + CookieUtils.syncCookies(this, url));

    }

    /**
     * Methods here are invoked from page script on a WebView background thread. The title change
     * is therefore posted with runOnUiThread, while the share fields are written directly.
     */
    public class JsSourceBridge {
        @JavascriptInterface
        public void getSource(String html) {
            if (!TextUtils.isEmpty(html)) {
                Document document = Jsoup.parse(html);
                if (document != null) {
                    String pageTitle = getPageTitle(document);
                    // An explicit mTitle keeps the title bar unchanged. Otherwise the page title
                    // is shown, or a fixed fallback when the page has none.
                    if (TextUtils.isEmpty(mTitle)) {
                        String displayTitle = TextUtils.isEmpty(pageTitle) ? "示例商城" : pageTitle;
                        runOnUiThread(new TitleUpdater(displayTitle, DirectTrainActivity.this));
                    }
                    if (mCanShare) {
                        // For shareindex links the title and text are only filled while still
                        // empty, so the first page's values stick. Other links take each new
                        // page's values.
                        if (isShareIndex) {
                            if (TextUtils.isEmpty(shareTitle)) {
                                shareTitle = TextUtils.isEmpty(pageTitle) ? "示例商城APP：真实档口，一手货源" : pageTitle;
                            }
                        } else {
                            shareTitle = TextUtils.isEmpty(pageTitle) ? "示例商城APP：真实档口，一手货源" : pageTitle;
                        }
                        String metaDescription = getMetaDescription(document);
                        if (isShareIndex) {
                            if (TextUtils.isEmpty(shareContent)) {
                                shareContent = TextUtils.isEmpty(metaDescription) ? "我通过示例商城选款、上款、进货、代发，服装采购效率高，来试试吧" : metaDescription;
                            }
                        } else {
                            shareContent = TextUtils.isEmpty(metaDescription) ? "我通过示例商城选款、上款、进货、代发，服装采购效率高，来试试吧" : metaDescription;
                        }
                        String shareImageUrl = getShareImageUrl(document);
                        // An empty result keeps any earlier image URL, so a page without the
                        // tagged image does not clear it.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            DirectTrainActivity.this.shareImageUrl = shareImageUrl;
                        }
                    }

                }
            }
        }

    }

    /**
     * Holds the activity weakly so a queued update does not keep a closed screen alive; run does
     * nothing once the activity is gone.
     */
    private static class TitleUpdater implements Runnable {

        private String title;
        private WeakReference<DirectTrainActivity> activityRef;

        public TitleUpdater(String title, DirectTrainActivity activity) {
            this.title = title;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            DirectTrainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.setTitleText(title);
        }


    }

    /**
     * Returns the src of the first img whose id is appShareImage, or an empty string, which makes
     * onClick share without a bitmap.
     */
    private String getShareImageUrl(Document document) {
        Elements elements = document.getElementsByTag("img");
        if (elements != null) {
            for (Element element : elements) {
                if (element != null && "appShareImage".equals(element.attr("id"))) {
                    return element.attr("src");
                }
            }
        }
        return "";
    }

    /**
     * Only index 0 is ever read, so the first title element's text wins; a page with no title
     * element gives an empty string.
     */
    private String getPageTitle(Document document) {
        Elements elements = document.getElementsByTag("title");
        String title = "";
        if (elements != null) {
            for (int i = 0; i < elements.size(); i++) {
                if (i == 0) {
                    title = elements.get(0).text();
                }
            }
        }
        return title;
    }

    /**
     * The first meta tag named description wins. An empty content attribute is treated as missing
     * by JsSourceBridge and replaced with the fallback text.
     */
    private String getMetaDescription(Document document) {
        Elements elements = document.getElementsByTag("meta");
        if (elements != null) {
            for (int i = 0; i < elements.size(); i++) {
                Element element = elements.get(i);
                if (element != null) {
                    if ("description".equals(element.attr("name"))) {
                        return element.attr("content");
                    }
                }
            }
        }
        return "";
    }


    /**
     * Each time the screen stops, cookies for the start link are synced and the result is logged.
     */
    @Override
    protected void onAfterStop() {
        super.onAfterStop();
        setCookieAndLog(mLinkUrl);
    }


    /**
     * Reloads the current page when a login completes; a null event or an already destroyed
     * WebView is ignored.
     */
    @Subscribe
    public void onEventMainThread(LoginCompletedEvent event) {
        if (null != event && null != webView) {
            webView.reload();
        }
    }

    /**
     * The helper and the QQ listener are created once and reused. The listener is the same object
     * onActivityResult hands to Tencent. The bitmap may be null.
     */
    private void showShareDialog(Bitmap bitmap) {
        if (null == shareDialogHelper) {
            shareDialogHelper = new ShareDialogHelper2(this);
            qqListener = new QqShareListener();
            shareDialogHelper.setQqListener(qqListener);
        }
        shareDialogHelper.showShareDialog("分享", shareUrl, shareTitle, shareContent, bitmap);
    }

    private class FileChooserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress of 100 hides the bar and anything lower shows it. For example, 40 shows the
            // bar at 40, and 100 hides it.
            if (view == null) {
                return;
            }
            mProgressBar.setProgress(newProgress);
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            super.onProgressChanged(view, newProgress);
        }

        /**
         * Each openFileChooser overload stores the single-Uri callback, which onActivityResult
         * answers with one Uri or null.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            fileUploadCallback = uploadMsg;
            launchFileChooser();
        }


        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Stores the array callback for handleFileChooserResult; returning true commits to
            // calling it later, even when the pick is cancelled.
            DirectTrainActivity.this.filePathCallback = filePathCallback;
            launchFileChooser();
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            fileUploadCallback = uploadMsg;
            launchFileChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fileUploadCallback = uploadMsg;
            launchFileChooser();
        }
    }


    @OnClick(com.draletia.vvic.R.id.iv_right)
    public void rightClick() {
        // Passes a fixed id string to UdeskChatHelper.openChat when the right title icon is
        // tapped.
        UdeskChatHelper.openChat(this, "143831");
    }


}
